package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

/**
 * Click handler that opens caption page 12 through showCaptionPage.
 */
public final class CaptionTabListener12 implements View.OnClickListener {
    public final CaptionsViewPagerActivity activity;

    @Override
    public final void onClick(View view) {

        this.activity.showCaptionPage(12);

    }

    public CaptionTabListener12(CaptionsViewPagerActivity captionsViewPagerActivity) {
        this.activity = captionsViewPagerActivity;
    }
}
