package app.ui2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns true for every touch event, consuming it so the view's own touch and click handling
 * never runs.
 */
public final class TouchConsumeListener implements View.OnTouchListener {
    public TouchConsumeListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
