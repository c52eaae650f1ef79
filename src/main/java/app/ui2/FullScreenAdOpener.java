/*
 * Opens FullScreenImageActivity when onProceed is called through
 * CustomAdsManager.AdContinueCallback. It passes the adapter's selectedPaths, the tapped position
 * and the adapter's deleteMode, so the viewer starts at that file.
 */
package app.ui2;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.FullScreenImageActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class FullScreenAdOpener implements CustomAdsManager.AdContinueCallback {
    public final StatusSaverAdapter.MediaViewHolder holder;
    /**
     * The index in selectedPaths where the viewer starts, captured when the row was tapped.
     */
    public final int position;

    public FullScreenAdOpener(StatusSaverAdapter.MediaViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onProceed() {
        StatusSaverAdapter adapter = holder.adapter;
        Intent intent = new Intent(adapter.activity, FullScreenImageActivity.class);
        intent.putStringArrayListExtra("FILE_LIST", adapter.selectedPaths);
        intent.putExtra("SHOW_SHARE_OPTION", true);
        intent.putExtra("CURRENT_POSITION", position);
        intent.putExtra("FULLSCREEN_FROM_SAVED_FOLDER", adapter.deleteMode);
        intent.putExtra("from", 1);
        intent.putExtra("SHOW_SLIDING", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
