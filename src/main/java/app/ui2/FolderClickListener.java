/*
 * Opens a folder on tap unless the adapter is in selection mode. It gives an interstitial ad
 * helper a SplitVideoOpener to continue with.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class FolderClickListener implements View.OnClickListener {

        public final FolderAdapter.FolderViewHolder holder;

        public FolderClickListener(FolderAdapter.FolderViewHolder holder) {
    this.holder = holder;
}

        @Override
        public final void onClick(View view) {

        if (!this.holder.adapter.selectionMode) {

            // The position is read now, at tap time, and kept in the opener for use after the ad.
            CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) this.holder.adapter.activity, new SplitVideoOpener(this.holder, this.holder.getAdapterPosition()));

        }
    }
}
