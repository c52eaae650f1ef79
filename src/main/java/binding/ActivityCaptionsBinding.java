/*
 * Inflates activity_captions without a parent and looks up its child views once, keeping them in
 * final fields. The inflate method is the only way to build one, and its cast requires the layout
 * root to be a LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.savestatus.downloadstatus.videosaver.directchat.R;

/** View binding of activity_captions (the captions screen). */
public final class ActivityCaptionsBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final EditText searchField;
    public final ImageView clearSearchButton;
    public final HorizontalScrollView tabLayout;
    public final LinearLayout tabStrip;
    public final ViewPager pagerView;
    public final RecyclerView searchRecycler;

    /**
     * findViewById returns null for any id missing from the layout, and that null is stored in the
     * field.
     */
    private ActivityCaptionsBinding(LinearLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        searchField = root.findViewById(R.id.search_field);
        clearSearchButton = root.findViewById(R.id.clearSearchButton);
        tabLayout = root.findViewById(R.id.tab_layout);
        tabStrip = root.findViewById(R.id.tab_strip);
        pagerView = root.findViewById(R.id.pagerView);
        searchRecycler = root.findViewById(R.id.search_recycler);
    }

    /**
     * With a null root and attachToRoot false, the view is not attached anywhere and the root's
     * own layout parameters are not resolved against a parent. The caller must set binding.root as
     * the content view itself.
     */
    public static ActivityCaptionsBinding inflate(LayoutInflater inflater) {
        return new ActivityCaptionsBinding((LinearLayout) inflater.inflate(R.layout.activity_captions, null, false));
    }
}
