package app.camera;

import fc.a_2;
import pd.d_2;
import rd.c_2;
import rd.e_2;

/* compiled from: CameraDevice.kt */
@e_2(c = "io/fotoapparat/hardware/CameraDevice", f = "CameraDevice.kt", l = {163, 168}, m = "updateParameters$suspendImpl")
public final class UpdateParametersContinuation extends c_2 {
    // Saved state for suspended updateParameters calls; the fields keep the device and update
    // across suspensions.
    public CameraDevice savedDevice;
    public a_2 parametersUpdate;
    public Object result;
    public int label;
    public final CameraDevice this$0;

    public UpdateParametersContinuation(CameraDevice cameraDevice, d_2 completion) {
        super(completion);
        this.this$0 = cameraDevice;
    }

    @Override
    public final Object h(Object $result) {
        Object obj;
        this.result = $result;
        // The sign bit marks a resumption, so updateParameters$suspendImpl continues from the
        // stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        obj = CameraDevice.updateParameters$suspendImpl(this.this$0, null, this);
        return obj;
    }
}
