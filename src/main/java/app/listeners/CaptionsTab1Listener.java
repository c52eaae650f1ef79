/*
 * Turns a click into a fixed page request on the captions activity given to the constructor; the
 * clicked view is never read.
 */
package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

/**
 * Click handler that opens caption page 1 through showCaptionPage.
 */
public final class CaptionsTab1Listener implements View.OnClickListener {
    public final CaptionsViewPagerActivity activity;

    @Override
    public final void onClick(View view) {

        // The page is the constant 1, whichever view was clicked.
        this.activity.showCaptionPage(1);

    }

    public CaptionsTab1Listener(CaptionsViewPagerActivity captionsViewPagerActivity) {
        this.activity = captionsViewPagerActivity;
    }
}
