package actions;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import com.pelvavex.gbchattools.activities.FullScreenImageActivity;

/**
 * After the ad. Kind 1: the saved file shown in the viewer (target), StatusSaverAdapter.currentFile,
 * opens in the photo editor.
 */
public final class ActionCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProceed() {
        if (kind == 1) {
            FullScreenImageActivity viewer = (FullScreenImageActivity) target;
            viewer.startActivity(new Intent(viewer, PhotoEditorImageActivity.class).putExtra("show", true));
        }
    }
}
