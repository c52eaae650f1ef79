package app.listeners;

import android.view.View;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

/**
 * Click handler that opens caption page 0 through showCaptionPage.
 */
public final class CaptionTabListener0 implements View.OnClickListener {
    public final CaptionsViewPagerActivity activity;

    @Override
    public final void onClick(View view) {

        this.activity.showCaptionPage(0);

    }

    public CaptionTabListener0(CaptionsViewPagerActivity captionsViewPagerActivity) {
        this.activity = captionsViewPagerActivity;
    }
}
