package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Arguments come as image, viewPager, then menu, which differs from the field order.
 */
public final class ViewPagerLayoutBinding {
  public final ImageView image;

  public final LinearLayout menu;

  public final ViewPager viewPager;

  public ViewPagerLayoutBinding(RelativeLayout rootView, ImageView image,
      ViewPager viewPager, LinearLayout menu) {
    this.image = image;
    this.viewPager = viewPager;
    this.menu = menu;
  }
}
