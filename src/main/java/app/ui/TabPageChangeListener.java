package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TemplateFragment templateFragment;

    public TabPageChangeListener(TemplateFragment templateFragment) {
        this.templateFragment = templateFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Keeps the tab header in step with swipes; the other two take no action.
        this.templateFragment.selectTab(i);
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }
}
