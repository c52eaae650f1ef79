package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.gbchattools.utils.NonSwipeableViewPager;

/**
 * Holds the image, the non-swipeable pager and the title of a pager menu layout.
 */
public final class PagerMenuBinding {
  public final ImageView image;

  public final NonSwipeableViewPager pager;

  public final TextView title;

  public PagerMenuBinding(LinearLayout rootView, ImageView image,
      NonSwipeableViewPager pager, TextView title) {
    this.image = image;
    this.pager = pager;
    this.title = title;
  }
}
