/*
 * Shows a three-column grid of images for one category, fetched page by page over Retrofit.
 * onViewCreated builds the grid, requests the current page, and wires a scroll listener and a
 * load-more button. loadImages sends each request with a new CategoryImagesCallback, which appends
 * results to the adapter and hides the button again. The scroll listener and the button share the
 * page counter: reaching the end bumps page and shows the button, and a click requests whatever
 * page then holds.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.ImageListActivity;
import com.pelvavex.gbchattools.apiUtils.APIInterface;

import java.net.URLEncoder;

import app.network.RetrofitClient;
import app.ui2.ImageDetailsAdapter;

public class CategoryImageFragment extends Fragment {

    public Button loadMoreButton;
    public TextView statusText;
    public ImageDetailsAdapter adapter;
    public ProgressBar progressBar;

    public RecyclerView recyclerView;
    /**
     * Next page to request, starting at 1. Only the scroll listener increments it, so after a
     * failed or empty page the next click asks for the same number again.
     */
    public int page = 1;

    public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
        public final LinearLayoutManager layoutManager;

        public EndlessScrollListener(GridLayoutManager gridLayoutManager) {
            this.layoutManager = gridLayoutManager;
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager manager = this.layoutManager;
            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            // Example: with 30 items, 9 children attached and the first visible at 21, 9 + 21 >=
            // 30 means the end is in view. The second test excludes position -1, which is reported
            // while no item is visible.
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            // The page goes up once per end reached: while the load button shows, the next page
            // is already asked for.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0
                    && CategoryImageFragment.this.loadMoreButton.getVisibility() != View.VISIBLE) {
                CategoryImageFragment categoryImageFragment = CategoryImageFragment.this;
                categoryImageFragment.page++;
                categoryImageFragment.loadMoreButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lay_frag_image_post, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.progressBar = view.findViewById(R.id.progress_bar);
        this.statusText = view.findViewById(R.id.pixabay_tv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView = this.recyclerView;
        // The decoration spacing is 3dp converted to pixels and rounded, for example 6 px on a
        // screen of density 2.
        Context context = getContext();
        // 3dp spacing between grid items
        int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()));
        recyclerView.addItemDecoration(new ImageListActivity.GridSpacingDecoration(spacing));
        this.loadMoreButton = (Button) view.findViewById(R.id.loadMoreButton);
        FragmentActivity activity = getActivity();
        // The arguments must carry this flag and a CATEGORY string. Without arguments, or with
        // CATEGORY absent, the calls below throw.
        boolean getImageForStatus = getArguments().getBoolean("get_image_for_status");
        this.adapter = new ImageDetailsAdapter(activity, getImageForStatus);
        this.recyclerView.setAdapter(this.adapter);
        // The listener class declares no abstract method, so this empty anonymous subclass exists
        // only to instantiate it.
        this.recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
        });
        // The category is trimmed before encoding, so " sunset beach " is sent as "sunset+beach".
        loadImages(this.page, URLEncoder.encode(getArguments().getString("CATEGORY").trim()));

        this.loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                loadImages(page, URLEncoder.encode(getArguments().getString("CATEGORY").trim()));
            }
        });
    }

    /**
     * page is the page number and category the already encoded category. Progress and status stay visible
     * until a non-empty page arrives.
     */
    public final void loadImages(int page, String category) {
        // Both indicators are shown at the start of every request, and only CategoryImagesCallback
        // hides them.
        this.progressBar.setVisibility(View.VISIBLE);
        this.statusText.setVisibility(View.VISIBLE);
        RetrofitClient.getClient().create(APIInterface.class).getCategoryImages(category, page).enqueue(new CategoryImagesCallback(this));
    }
}
