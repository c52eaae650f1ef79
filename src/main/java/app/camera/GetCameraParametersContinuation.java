package app.camera;

import pd.d_2;
import rd.c_2;
import rd.e_2;
import camera.config.a_2;

/* compiled from: Device.kt */
@e_2(c = "io/fotoapparat/hardware/Device", f = "Device.kt", l = {143, 144}, m = "getCameraParameters$suspendImpl")
public final class GetCameraParametersContinuation extends c_2 {
    // Saved state for suspended getCameraParameters calls; the fields keep the argument and step
    // across suspensions.
    public a_2 savedArgument;
    public Object result;
    public int label;
    public final Device this$0;

    public GetCameraParametersContinuation(Device device, d_2 completion) {
        super(completion);
        this.this$0 = device;
    }

    @Override
    public final Object h(Object $result) {
        Object obj;
        this.result = $result;
        // The sign bit marks a resumption, so getCameraParameters$suspendImpl continues from the
        // stored label, not the start.
        this.label |= Integer.MIN_VALUE;
        obj = Device.getCameraParameters$suspendImpl(this.this$0, null, this);
        return obj;
    }
}
