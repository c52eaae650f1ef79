/*
 * Turns a click into a fixed page request on the captions activity given to the constructor; the
 * clicked view is never read.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

/**
 * Click handler that opens caption page 0 through showCaptionPage.
 */
public final class CaptionsTab0Listener implements View.OnClickListener {
    public final CaptionsViewPagerActivity activity;

    @Override
    public final void onClick(View view) {

        // The page is the constant 0, so every view sharing this listener opens the same page.
        this.activity.showCaptionPage(0);

    }

    public CaptionsTab0Listener(CaptionsViewPagerActivity captionsViewPagerActivity) {
        this.activity = captionsViewPagerActivity;
    }
}
