/*
 * Keeps StatusTabsFragment in step with swipes: when the pager settles on a page, the index is
 * saved in the shared static selectedTab and the tab headers are repainted.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public PageChangeListener(StatusTabsFragment tabs) {
        this.tabs = tabs;
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
    }


    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public final void onPageSelected(int position) {
        StatusTabsFragment.selectedTab = position;
        tabs.selectTab(position);
    }

    public final StatusTabsFragment tabs;
}
