/*
 * Handles a tap on a status media row. It records the tapped file in
 * StatusSaverAdapter.currentFile, then shows an interstitial with a FullScreenAdOpener that opens
 * the viewer at the tapped position.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class ItemClickAdListener implements View.OnClickListener {
    public final StatusSaverAdapter.MediaViewHolder holder;

    public ItemClickAdListener(StatusSaverAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        StatusSaverAdapter.currentFile = holder.adapter.mediaFiles.get(holder.getAdapterPosition());
        CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) holder.adapter.activity,
                new FullScreenAdOpener(holder, position));
    }
}
