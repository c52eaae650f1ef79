/*
 * Holds the views of the full-screen viewer, which are passed in already found rather than looked
 * up here. There is no inflating factory, so the caller supplies the root, the nested button bar
 * binding and each child view.
 */
package binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;


/** View binding of activity_full_screen_image (the full-screen viewer). */
public final class ActivityFullScreenImageBinding {
    public final RelativeLayout root;
    public final ButtonLayoutBinding buttonLayout;
    public final TextView currentPositionTextView;
    public final ImageView imgBack;
    public final RelativeLayout leftTouchView;
    public final ProgressBar progressBar;
    public final RelativeLayout rightTouchView;
    public final ViewPager2 viewPager;

    /**
     * Each field is final and set once. The constructor does no null checks, so whatever the
     * caller passes is stored as it is.
     */
    public ActivityFullScreenImageBinding(RelativeLayout root, ButtonLayoutBinding buttonLayout, TextView currentPositionTextView, ImageView imgBack,
                                          RelativeLayout leftTouchView, ProgressBar progressBar, RelativeLayout rightTouchView, ViewPager2 viewPager) {
        this.root = root;
        this.buttonLayout = buttonLayout;
        this.currentPositionTextView = currentPositionTextView;
        this.imgBack = imgBack;
        this.leftTouchView = leftTouchView;
        this.progressBar = progressBar;
        this.rightTouchView = rightTouchView;
        this.viewPager = viewPager;
    }
}
