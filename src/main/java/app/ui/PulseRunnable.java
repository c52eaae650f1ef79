/*
 * Runnable that pulses the fragment's permission button. Each run animates a value from 1.0 to 1.1
 * over 1000 ms and back once (one REVERSE repeat, 2000 ms in all), feeding ScaleUpdateListener. It
 * then reposts itself on the same handler 2000 ms later, so a new pulse starts as each ends.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.os.Handler;

public final class PulseRunnable implements Runnable {
    public final RecoverChatFragment fragment;
    public final Handler handler;

    @Override
    public final void run() {
        ValueAnimator scaleUp = ValueAnimator.ofFloat(1.0F, 1.1F);
        scaleUp.setDuration(1000);
        scaleUp.addUpdateListener(new ScaleUpdateListener(this));
        scaleUp.setRepeatCount(1);
        scaleUp.setRepeatMode(ValueAnimator.REVERSE);
        scaleUp.start();
        this.handler.postDelayed(this, 2000);
    }

    public PulseRunnable(RecoverChatFragment fragment, Handler handler) {
        super();
        this.fragment = fragment;
        this.handler = handler;
    }
}
