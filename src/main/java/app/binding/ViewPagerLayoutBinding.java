package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Arguments come as ivBack, viewPager, then llShare, which differs from the field order.
 */
public final class ViewPagerLayoutBinding {
  public final ImageView ivBack;

  public final LinearLayout llShare;

  public final ViewPager viewPager;

  public ViewPagerLayoutBinding(RelativeLayout rootView, ImageView ivBack,
      ViewPager viewPager, LinearLayout llShare) {
    this.ivBack = ivBack;
    this.viewPager = viewPager;
    this.llShare = llShare;
  }
}
