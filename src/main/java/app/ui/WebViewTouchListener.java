package app.ui;

import android.view.MotionEvent;
import android.view.View;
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
        whatsWebFragment.getActivity();
        whatsWebFragment.getClass();
        whatsWebFragment.lastUpdateTime = System.currentTimeMillis();
        whatsWebFragment.scrollOffset = motionEvent.getX();
        motionEvent.getY();
        // Acts only when webContainer blocks descendant focus (393216 is FOCUS_BLOCK_DESCENDANTS),
        // the action is ACTION_DOWN (0), and y lies within 160 px of the WebView height.
        if (!(((RelativeLayout) whatsWebFragment.binding.webContainer).getDescendantFocusability() != 393216 || motionEvent.getAction() != 0 || Math.abs(motionEvent.getY() - ((WebView) whatsWebFragment.binding.webView).getHeight()) >= 160.0f)) {
            // Within 1300 ms and 180 px in x of the recorded touch, lastUpdateTime resets to 0;
            // otherwise both values are recorded anew.
            if (System.currentTimeMillis() - whatsWebFragment.lastUpdateTime < 1300 && Math.abs(whatsWebFragment.scrollOffset - motionEvent.getX()) < 180.0f) {
                whatsWebFragment.lastUpdateTime = 0;
            } else {
                whatsWebFragment.lastUpdateTime = System.currentTimeMillis();
                whatsWebFragment.scrollOffset = motionEvent.getX();
                motionEvent.getY();
            }
        }
        return false;
    }
}
