package app.camera;

import android.hardware.Camera;

import java.util.concurrent.CountDownLatch;

public final class AutoFocusLatchCallback implements Camera.AutoFocusCallback {
    public final CountDownLatch latch;

    public AutoFocusLatchCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    /**
     * Counts down whether focus succeeded or not, so a waiter is released either way.
     */
    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        latch.countDown();
    }
}
