/*
 * Runs once the interstitial ad is done. For kind 2 it treats target as a
 * PhotoEditorImageActivity, which must hold or the cast throws. It then starts ImageListActivity
 * with get_image_for_status set, awaiting the result under request code 54. Any other kind does
 * nothing.
 */
package callbacks;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.ImageListActivity;
import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/** After the ad. Kind 2: the photo editor (target) asks the web image search for an image (54). */
public final class AdActionCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Object target;

    public AdActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProceed() {
        if (kind == 2) {
            PhotoEditorImageActivity editor = (PhotoEditorImageActivity) target;
            editor.startActivityForResult(new Intent(editor, ImageListActivity.class).putExtra("get_image_for_status", true), 54);
        }
    }
}
