/*
 * Animator listener that applies each animated value to both the X and Y scale of the fragment's
 * permission button, reaching it through its PulseRunnable; a value of 1.05 draws the button 5
 * percent larger.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PulseRunnable runnable;

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        this.runnable.fragment.binding.btnPermission.setScaleX((Float) animation.getAnimatedValue());
        this.runnable.fragment.binding.btnPermission.setScaleY((Float) animation.getAnimatedValue());
    }

    public ScaleUpdateListener(PulseRunnable runnable) {
        super();
        this.runnable = runnable;
    }
}
