package app.camera;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each executor has one thread, so its tasks run in submission order, while focus, picture and
 * other work do not block each other.
 */
public final class CameraExecutors {
    public static final ExecutorService workerExecutor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService focusExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService pictureExecutor = Executors.newSingleThreadExecutor();
}
