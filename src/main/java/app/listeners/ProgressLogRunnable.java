/*
 * When run, logs at debug level, under the tag TAG111, the progress value it was built with.
 */
package app.listeners;

import android.util.Log;

public final class ProgressLogRunnable implements Runnable {
    public final double progress;
    public ProgressLogRunnable(double progress) {
        this.progress = progress;
    }

    @Override
    public final void run() {
        Log.d("TAG111", "onProgress = " + progress);
    }
}
