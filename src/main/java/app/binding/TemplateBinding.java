/*
 * Holds the template page's views as passed, with no lookup. Each of the four tabs (All, Festival,
 * Greetings and Sales) has a LinearLayout row, an ImageView and a TextView, named ll, iv and tv
 * plus the tab name. The tab views sit alongside rlControl and the ViewPager.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


/**
 * View references for fragment_template: the banner, the four tabs (indicator, label, row) and the
 * pager.
 */
public final class TemplateBinding {
    public final LinearLayout rootView;
    /**
     * A nested binding, so the banner goes into banner.bannerFrame, not into a field of this
     * class.
     */
    public final ContainerBannerBinding banner;
    public final ImageView ivAll;
    /**
     * Named ivFestivals while its row and label are llFestival and tvFestival; search for both
     * spellings when changing this tab.
     */
    public final ImageView ivFestivals;
    public final ImageView ivGreetings;
    public final ImageView ivSales;
    public final LinearLayout llAll;
    public final LinearLayout llFestival;
    public final LinearLayout llGreetings;
    public final LinearLayout llSales;
    public final RelativeLayout rlControl;
    public final TextView tvAll;
    public final TextView tvFestival;
    public final TextView tvGreetings;
    public final TextView tvSales;
    public final ViewPager viewPager;

    public TemplateBinding(LinearLayout rootView, ContainerBannerBinding banner, ImageView ivAll, ImageView ivFestivals,
            ImageView ivGreetings, ImageView ivSales, LinearLayout llAll, LinearLayout llFestival,
            LinearLayout llGreetings, LinearLayout llSales, RelativeLayout rlControl, TextView tvAll,
            TextView tvFestival, TextView tvGreetings, TextView tvSales, ViewPager viewPager) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivAll = ivAll;
        this.ivFestivals = ivFestivals;
        this.ivGreetings = ivGreetings;
        this.ivSales = ivSales;
        this.llAll = llAll;
        this.llFestival = llFestival;
        this.llGreetings = llGreetings;
        this.llSales = llSales;
        this.rlControl = rlControl;
        this.tvAll = tvAll;
        this.tvFestival = tvFestival;
        this.tvGreetings = tvGreetings;
        this.tvSales = tvSales;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView, the page's top LinearLayout, for use as the page's view.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
