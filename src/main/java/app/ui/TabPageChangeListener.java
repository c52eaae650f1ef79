package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TemplateFragment templateFragment;

    public TabPageChangeListener(TemplateFragment templateFragment) {
        this.templateFragment = templateFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Keeps the tab header in step with swipes; the other two take no action.
        this.templateFragment.selectTab(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
