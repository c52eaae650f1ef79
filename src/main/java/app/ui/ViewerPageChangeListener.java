package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class ViewerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final StatusTabsFragment owner;

    public ViewerPageChangeListener(StatusTabsFragment messageEditDialog) {
        this.owner = messageEditDialog;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Forwards the new index to the tabs; the other two take no action.
        this.owner.selectTab(i);
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }
}
