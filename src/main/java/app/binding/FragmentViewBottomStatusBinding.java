/*
 * Holds the Status tab's views as passed, with no lookup of its own: a RelativeLayout row and a
 * TextView label for each of the two tabs, plus the ViewPager.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Views of fragment_view_bottom_status (the Status tab: two tabs over a pager).
 */
public final class FragmentViewBottomStatusBinding {
    public final RelativeLayout root;
    public final RelativeLayout tabLeft;
    public final RelativeLayout tabRight;
    public final TextView tabLeftText;
    public final TextView tabRightText;
    /**
     * The fields are final, so a binding keeps the views of the one inflation it was built from.
     */
    public final ViewPager viewPager;

    public FragmentViewBottomStatusBinding(RelativeLayout root, RelativeLayout tabLeft, RelativeLayout tabRight,
            TextView tabLeftText, TextView tabRightText, ViewPager viewPager) {
        this.root = root;
        this.tabLeft = tabLeft;
        this.tabRight = tabRight;
        this.tabLeftText = tabLeftText;
        this.tabRightText = tabRightText;
        this.viewPager = viewPager;
    }
}
