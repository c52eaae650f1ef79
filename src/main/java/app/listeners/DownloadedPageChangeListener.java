/*
 * Keeps DownloadedActivity.currentPosition equal to the page the pager last selected, and ignores
 * scroll events.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.gbchattools.activities.DownloadedActivity;

public final class DownloadedPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DownloadedActivity activity;

    public DownloadedPageChangeListener(DownloadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onPageSelected(int position) {
        // ShareFileClickListener reads this index to pick which downloaded file to share.
        activity.currentPosition = position;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
