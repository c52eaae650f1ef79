package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Arguments come as header, image, viewPager2, then mainTop, which differs from the field order.
 */
public final class ViewPager2LayoutBinding {
  public final LinearLayout header;

  public final ImageView image;

  public final LinearLayout mainTop;

  public final ViewPager2 viewPager2;

  public ViewPager2LayoutBinding(RelativeLayout rootView, LinearLayout header,
      ImageView image, ViewPager2 viewPager2, LinearLayout mainTop) {
    this.header = header;
    this.image = image;
    this.viewPager2 = viewPager2;
    this.mainTop = mainTop;
  }
}
