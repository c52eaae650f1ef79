/*
 * Continues after the ad shown on a folder tap. It opens the split video list activity for the
 * folder at the stored position, passing the folder's name and path as extras.
 */
package app.ui2;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.SplitVideoListActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class SplitVideoOpener implements CustomAdsManager.AdContinueCallback {

        public final FolderAdapter.FolderViewHolder holder;
        public final int position;

        @Override
        public final void onProceed() {
        FolderAdapter folderAdapter = holder.adapter;
        Intent intent = new Intent(folderAdapter.activity, SplitVideoListActivity.class);
        // The folder is read when this runs, so the stored position must still be within folders
        // at that moment.
        intent.putExtra("name", folderAdapter.folders.get(this.position).getName());
        intent.putExtra("path", folderAdapter.folders.get(this.position).getPath());
        folderAdapter.activity.startActivity(intent);
    }

    public SplitVideoOpener(FolderAdapter.FolderViewHolder holder, int position) {
    this.holder = holder;
    this.position = position;
}
}
