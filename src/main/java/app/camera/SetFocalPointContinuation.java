package app.camera;

import bc.a_2;
import pd.d_2;
import rd.c_2;
import rd.e_2;

/* compiled from: CameraDevice.kt */
@e_2(c = "io/fotoapparat/hardware/CameraDevice", f = "CameraDevice.kt", l = {248, 252, 254}, m = "setFocalPoint$suspendImpl")
public final class SetFocalPointContinuation extends c_2 {
    // Saved state for suspended setFocalPoint calls; the fields keep the device, request and step
    // across suspensions.
    public CameraDevice savedDevice;
    public a_2 focalRequest;
    public Object result;
    public int label;
    public final CameraDevice this$0;

    public SetFocalPointContinuation(CameraDevice cameraDevice, d_2 completion) {
        super(completion);
        this.this$0 = cameraDevice;
    }

    @Override
    public final Object h(Object $result) {
        Object obj;
        this.result = $result;
        // The sign bit marks a resumption, so setFocalPoint$suspendImpl continues from the stored
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        obj = CameraDevice.setFocalPoint$suspendImpl(this.this$0, null, this);
        return obj;
    }
}
