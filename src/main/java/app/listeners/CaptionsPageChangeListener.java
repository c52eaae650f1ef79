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
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public CaptionsPageChangeListener(CaptionsViewPagerActivity captionsViewPagerActivity) {
        this.activity = captionsViewPagerActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.showCaptionPage(position);
    }
}
