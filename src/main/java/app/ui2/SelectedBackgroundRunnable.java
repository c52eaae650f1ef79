/*
 * Gives a sticker row's image the selected-state background when run, getting the drawable through
 * the adapter's activity; DefaultBackgroundRunnable restores the plain background the same way.
 */
package app.ui2;

import com.savestatus.downloadstatus.videosaver.directchat.R;

public final class SelectedBackgroundRunnable implements Runnable {
    public final StickerAdapter adapter;
    public final StickerAdapter.StickerViewHolder holder;

    public SelectedBackgroundRunnable(StickerAdapter stickerAdapter, StickerAdapter.StickerViewHolder stickerViewHolder) {
        this.adapter = stickerAdapter;
        this.holder = stickerViewHolder;
    }

    @Override
    public final void run() {
        this.holder.stickerImage.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.adapter_background_select));
    }
}
