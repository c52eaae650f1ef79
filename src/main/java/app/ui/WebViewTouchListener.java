package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public final class WebViewTouchListener implements View.OnTouchListener {
    public final WhatsWebFragment owner;

    public WebViewTouchListener(WhatsWebFragment whatsWebFragment) {
        this.owner = whatsWebFragment;
    }

    /**
     * Records the time and x of each touch on the owner. It always returns false, so the WebView
     * still handles the event.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WhatsWebFragment whatsWebFragment = this.owner;
        whatsWebFragment.lastTouchTime = System.currentTimeMillis();
        whatsWebFragment.lastTouchX = motionEvent.getX();
        // Acts only when webContainer blocks descendant focus, the action is ACTION_DOWN, and y
        // lies within 160 px of the WebView height.
        if (!(((RelativeLayout) whatsWebFragment.binding.webContainer).getDescendantFocusability() != ViewGroup.FOCUS_BLOCK_DESCENDANTS || motionEvent.getAction() != MotionEvent.ACTION_DOWN || Math.abs(motionEvent.getY() - ((WebView) whatsWebFragment.binding.webView).getHeight()) >= 160.0f)) {
            // Within 1300 ms and 180 px in x of the recorded touch, lastTouchTime resets to 0;
            // otherwise both values are recorded anew.
            if (System.currentTimeMillis() - whatsWebFragment.lastTouchTime < 1300 && Math.abs(whatsWebFragment.lastTouchX - motionEvent.getX()) < 180.0f) {
                whatsWebFragment.lastTouchTime = 0;
            } else {
                whatsWebFragment.lastTouchTime = System.currentTimeMillis();
                whatsWebFragment.lastTouchX = motionEvent.getX();
            }
        }
        return false;
    }
}
