/*
 * Inflates activity_image_list without a parent and finds its seven child views under the root
 * once, keeping them in final fields for the image search screen. inflate is the only way to build
 * one; its cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.savestatus.downloadstatus.videosaver.directchat.R;

/** View binding of activity_image_list (the web image search). */
public final class ActivityImageListBinding {
    public final LinearLayout root;
    public final ImageView imgBack;
    public final EditText searchField;
    public final ImageView imgSearch;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    /**
     * An id absent from the layout makes findViewById return null, and that null is stored in the
     * field.
     */
    private ActivityImageListBinding(LinearLayout root) {
        this.root = root;
        imgBack = root.findViewById(R.id.imgBack);
        searchField = root.findViewById(R.id.search_field);
        imgSearch = root.findViewById(R.id.imgSearch);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        recyclerView = root.findViewById(R.id.recycler_view);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    public static ActivityImageListBinding inflate(LayoutInflater inflater) {
        return new ActivityImageListBinding((LinearLayout) inflater.inflate(R.layout.activity_image_list, null, false));
    }
}
