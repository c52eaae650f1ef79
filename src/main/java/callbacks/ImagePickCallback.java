/*
 * Continues once an ad has finished: with kind 2 it starts PhotoEditorImageActivity from the
 * stored CreateStatusFragment and passes the first picked image as the extra
 * "get_image_for_status"; any other kind does nothing.
 */
package callbacks;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import app.ui.CreateStatusFragment;

/** After the ad. Kind 2: the image picked on the create-status page (target) opens in the editor. */
public final class ImagePickCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Object target;

    public ImagePickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProceed() {
        if (kind == 2) {
            CreateStatusFragment fragment = (CreateStatusFragment) target;
            // Only the first entry of imageResults is sent, so the list must hold at least one
            // image when this runs.
            fragment.startActivity(new Intent(fragment.getContext(), PhotoEditorImageActivity.class)
                    .putExtra("get_image_for_status", fragment.imageResults.get(0)));
        }
    }
}
