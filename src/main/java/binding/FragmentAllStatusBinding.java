/*
 * Carries the views of the statuses page, handed in by the caller rather than looked up here.
 * These are the list, the progress bar, the message text and the permission, get-it and videos
 * containers, all final and set once.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of frag_all_status (the statuses page).
 */
public final class FragmentAllStatusBinding {
    public final LinearLayout root;
    public final TextView messageText;
    public final RelativeLayout permissionLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout getItLayout;
    public final ImageView getItImage;
    public final RelativeLayout videosContainer;

    /**
     * Three parameters are RelativeLayouts, so swapped arguments still compile. Keep to the
     * declared order.
     */
    public FragmentAllStatusBinding(LinearLayout root, TextView messageText, RelativeLayout permissionLayout,
            ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout getItLayout, ImageView getItImage,
            RelativeLayout videosContainer) {
        this.root = root;
        this.messageText = messageText;
        this.permissionLayout = permissionLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.getItLayout = getItLayout;
        this.getItImage = getItImage;
        this.videosContainer = videosContainer;
    }
}
