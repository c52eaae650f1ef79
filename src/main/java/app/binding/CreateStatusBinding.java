/*
 * Holds the create-status page's views exactly as the constructor receives them; it does no lookup
 * itself. The root is a RelativeLayout and is what getRoot() returns. The others are the
 * FrameLayout card, the three LinearLayout rows (llCamGal, llTextLayout, llTrendingImage),
 * notFoundLayout and the RecyclerView.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_create_status (the create-status page). */
public final class CreateStatusBinding {
    public final RelativeLayout rootView;
    public final FrameLayout card;
    public final LinearLayout llCamGal;
    public final LinearLayout llTextLayout;
    public final LinearLayout llTrendingImage;
    public final RelativeLayout notFoundLayout;
    public final RecyclerView recyclerView;

    public CreateStatusBinding(RelativeLayout rootView, FrameLayout card, LinearLayout llCamGal, LinearLayout llTextLayout,
                               LinearLayout llTrendingImage, RelativeLayout notFoundLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.card = card;
        this.llCamGal = llCamGal;
        this.llTextLayout = llTextLayout;
        this.llTrendingImage = llTrendingImage;
        this.notFoundLayout = notFoundLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same rootView field, so callers get the whole inflated page.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
