package app.camera;

import android.hardware.Camera;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class PictureResultCallback implements Camera.PictureCallback {
    public final AtomicReference reference;
    public final int index;
    public final CountDownLatch done;

    public PictureResultCallback(AtomicReference reference, int index, CountDownLatch done) {
        this.reference = reference;
        this.index = index;
        this.done = done;
    }

    /**
     * Publishes the captured bytes and index, then releases the waiter.
     */
    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        Object companion = kc.h_2.c;
        yd.h_2.b(data, "data");
        kc.h_2 pictureData = new kc.h_2(data, index);
        // The reference is set before countDown, so a thread returning from done.await() sees the
        // result.
        reference.set(pictureData);
        done.countDown();
    }
}
