package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

/**
 * Page-change listener. Only b forwards the page index to showCaptionPage, and the other two
 * callbacks are empty.
 */
public final class CaptionsPageChangeListener implements ViewPager.i_2 {
    public final CaptionsViewPagerActivity activity;

    @Override
    public final void c(float f, int i) {
    }

    @Override
    public final void a(int i) {
    }

    public CaptionsPageChangeListener(CaptionsViewPagerActivity captionsViewPagerActivity) {
        this.activity = captionsViewPagerActivity;
    }

    @Override
    public final void b(int i) {
        this.activity.showCaptionPage(i);
    }
}
