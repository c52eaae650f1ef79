/*
 * Retrofit callback for an image search made by ImageListActivity. A response with a non-empty hit
 * list fills the activity's adapter and hides the progress bar and keyboard. An empty list, a
 * missing body or a network failure each show "No Result found".
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.pelvavex.gbchattools.activities.ImageListActivity;
import com.pelvavex.gbchattools.model.ImageHit;
import com.pelvavex.gbchattools.model.ImageSearchResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import share.WhatsAppShareUtils;

public final class ImageSearchCallback implements Callback<ImageSearchResponse> {

    public final ImageListActivity activity;

    public ImageSearchCallback(ImageListActivity activity) {
        this.activity = activity;
    }



    @Override
    public final void onResponse(Call<ImageSearchResponse> call, Response<ImageSearchResponse> response) {
        // The progress bar is hidden only once a body with a list has arrived; other outcomes
        // leave it as it is.
        if (response != null && response.body() != null && response.body().getImageModelList()!=null){
            List<ImageHit > imageHits = response.body().getImageModelList();
            activity.binding.progressBar.setVisibility(View.GONE);
            if (imageHits!=null && imageHits.size()>0){
                // The adapter gets the list both as its models field and through loadModels before
                // it is refreshed.
                activity.adapter.models = imageHits;
                activity.adapter.loadModels(imageHits);
                activity.adapter.notifyDataSetChanged();
                EditText search_field = activity. binding.searchField;
                //Dismiss Keyboard
                WhatsAppShareUtils.hideKeyboard(activity.getApplicationContext(), search_field);
            }else {
                activity.showMessage("No Result found");
            }
        }else{
            activity.showMessage("No Result found");
        }

    }

    @Override
    public final void onFailure(Call<ImageSearchResponse> call, Throwable t) {
        activity.showMessage("No Result found");

    }
}
