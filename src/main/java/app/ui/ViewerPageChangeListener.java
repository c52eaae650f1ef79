package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class ViewerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final StatusTabsFragment owner;

    public ViewerPageChangeListener(StatusTabsFragment tabsFragment) {
        this.owner = tabsFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Forwards the new index to the tabs; the other two take no action.
        this.owner.selectTab(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
