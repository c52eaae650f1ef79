package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TemplateFragment templateFragment;

    public TabPageChangeListener(TemplateFragment templateFragment) {
        this.templateFragment = templateFragment;
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i) {
        // Keeps the tab header in step with swipes; a and c take no action.
        this.templateFragment.selectTab(i);
    }

    @Override
    public final void c(float f, int i) {
    }
}
