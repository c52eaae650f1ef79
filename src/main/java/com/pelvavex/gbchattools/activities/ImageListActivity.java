/*
 * Sets the image API base URL if it is not yet set, then shows either category pages or search
 * results. A FragmentPagerAdapter creates one CategoryImageFragment for each name in
 * R.array.image_categories. onSearchClick hides the tabs and pager, shows the grid and a progress
 * bar, and sends the API search with an ImageSearchCallback. The get_image_for_status flag goes
 * both to the search adapter and into every category fragment's arguments.
 */
package com.pelvavex.gbchattools.activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.gbchattools.apiUtils.APIInterface;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import app.listeners.BackClickListener;
import app.listeners.ImageSearchCallback;
import app.listeners.ImageSearchClickListener;
import app.listeners.SearchEditorActionListener;
import app.network.RetrofitClient;
import app.ui.CategoryImageFragment;
import app.ui2.ImageDetailsAdapter;
import binding.ActivityImageListBinding;

/**
 * Web image search: a search field over the image API, and one CategoryImageFragment page per
 * category. Started with "get_image_for_status" (for a result) a tap returns the image's "url".
 */
public class ImageListActivity extends AppCompatActivity {
    public ActivityImageListBinding binding;
    public ImageDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base URL is static and is set only while it is still null, so a value set earlier is
        // kept.
        if (RetrofitClient.baseUrl == null) {
            RetrofitClient.baseUrl = getString(R.string.image_api_base_url);
        }
        binding = ActivityImageListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        boolean forResult = getIntent().getBooleanExtra("get_image_for_status", false);
        binding.imgBack.setOnClickListener(new BackClickListener(this));
        binding.imgSearch.setOnClickListener(new ImageSearchClickListener(this));
        binding.searchField.setOnEditorActionListener(new SearchEditorActionListener(this));

        adapter = new ImageDetailsAdapter(this, forResult);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid has three columns and a 3 dp gap converted to pixels; for example, at density
        // 2.0 the gap is 6 px.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()))));
        binding.recyclerView.setAdapter(adapter);

        String[] categories = getResources().getStringArray(R.array.image_categories);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED; the
        // other pages stop at STARTED.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return categories.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets its category name and the result flag as fragment arguments, so a
                // fragment recreated by the system still has them.
                Bundle args = new Bundle();
                args.putString("CATEGORY", categories[position]);
                args.putBoolean("get_image_for_status", forResult);
                Fragment fragment = new CategoryImageFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories[position];
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /** Searches the web images for the typed words; the hits replace the category pages. */
    public void onSearchClick(View view) {
        String query = binding.searchField.getText().toString().trim();
        // The query is trimmed first, so one made only of spaces counts as empty and just shows
        // the toast.
        if (query.isEmpty()) {
            showMessage(getString(R.string.image_search_empty));
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // The category pages are hidden and the result grid is shown before the request is sent;
        // this method never shows the pages again.
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // enqueue returns at once; ImageSearchCallback receives the reply later on Android's main
        // thread.
        RetrofitClient.getClient().create(APIInterface.class).getSearchImages(query).enqueue(new ImageSearchCallback(this));
    }

    public void showMessage(String message) {
        // Also ends the loading state, so a call before any search has started is harmless.
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Even spacing of spacing px around the cells of an image grid. */
    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every side of every cell gets the same inset, so the gap between two cells is twice
            // spacing while the grid's outer edges get it once; for example, spacing 3 gives 6 px
            // between cells and 3 px at the edges.
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }
}
