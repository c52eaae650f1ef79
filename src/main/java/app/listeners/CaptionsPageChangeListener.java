package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;

/**
 * Page-change listener. Only onPageSelected forwards the page index to showCaptionPage, and the
 * other two callbacks are empty.
 */
public final class CaptionsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CaptionsViewPagerActivity activity;

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    public CaptionsPageChangeListener(CaptionsViewPagerActivity captionsViewPagerActivity) {
        this.activity = captionsViewPagerActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        this.activity.showCaptionPage(i);
    }
}
