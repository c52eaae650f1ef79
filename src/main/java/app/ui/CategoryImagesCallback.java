/*
 * Handles the answer to one category-page request for a CategoryImageFragment, working directly on
 * the fragment's views and adapter. A non-empty page hides the progress bar, status text and
 * load-more button and appends the hits to the adapter. An empty page only shows a toast. A
 * missing body and a failed call both end in onFailure, which hides the two indicators and shows
 * the same toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import app.ui2.ImageDetailsAdapter;
import com.pelvavex.gbchattools.model.ImageHit;
import com.pelvavex.gbchattools.model.ImageSearchResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryImagesCallback implements Callback<ImageSearchResponse> {
    public final CategoryImageFragment fragment;

    public CategoryImagesCallback(CategoryImageFragment categoryImageFragment) {
        this.fragment = categoryImageFragment;
    }

    @Override
    public final void onFailure(Call<ImageSearchResponse> call, Throwable t) {
        // A failed request (no connection, say) ends the loading state and says so.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.statusText.setVisibility(View.GONE);
        Toast.makeText(this.fragment.progressBar.getContext(), "No Result found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<ImageSearchResponse> call, Response<ImageSearchResponse> response) {
        // A null response or body (an error answer, e.g. for a page past the last) counts as a
        // failed request.
        if (response != null && response.body() != null) {
            List<ImageHit> imageModelList = response.body().getImageModelList();
            CategoryImageFragment categoryImageFragment = this.fragment;
            if (imageModelList != null && imageModelList.size() > 0) {
                categoryImageFragment.progressBar.setVisibility(View.GONE);
                categoryImageFragment.statusText.setVisibility(View.GONE);
                categoryImageFragment.loadMoreButton.setVisibility(View.GONE);
                ImageDetailsAdapter imageDetailsAdapter = categoryImageFragment.adapter;
                // New hits are appended to the adapter's own list, which loadModels then receives
                // whole, followed by a full refresh.
                imageDetailsAdapter.models.addAll(imageModelList);
                imageDetailsAdapter.loadModels(imageDetailsAdapter.models);
                categoryImageFragment.adapter.notifyDataSetChanged();
                return;
            }
            // An empty or null hit list leaves the progress bar, status text and load-more button
            // as they were, so a click retries the same page.
            Toast.makeText(categoryImageFragment.getContext(), "No Result found", Toast.LENGTH_SHORT).show();
        } else {
            onFailure(call, null);
        }
    }
}
