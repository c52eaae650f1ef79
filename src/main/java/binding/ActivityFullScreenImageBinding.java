package binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.ai2;

/** View binding of activity_full_screen_image (the full-screen viewer). */
public final class ActivityFullScreenImageBinding {
    public final RelativeLayout root;
    public final ai2 buttonLayout;
    public final TextView currentPositionTextView;
    public final ImageView imgBack;
    public final RelativeLayout leftTouchView;
    public final ProgressBar progressBar;
    public final RelativeLayout rightTouchView;
    public final ViewPager2 viewPager;

    public ActivityFullScreenImageBinding(RelativeLayout root, ai2 buttonLayout, TextView currentPositionTextView, ImageView imgBack,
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
