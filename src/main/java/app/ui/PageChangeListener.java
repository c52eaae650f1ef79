package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.i_2 {
    public PageChangeListener(StatusTabsFragment tabs) {
        this.tabs = tabs;
    }


    @Override
    public final void a(int state) {
    }


    @Override
    public final void c(float positionOffset, int position) {
    }


    @Override
    public final void b(int position) {
        StatusTabsFragment.selectedTab = position;
        tabs.selectTab(position);
    }

    public final StatusTabsFragment tabs;
}
