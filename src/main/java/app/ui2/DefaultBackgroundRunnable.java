/*
 * Resets a sticker row's image to the plain adapter background when run, getting the drawable
 * through the adapter's activity; SelectedBackgroundRunnable applies the selected background the
 * same way.
 */
package app.ui2;

import com.savestatus.downloadstatus.videosaver.directchat.R;

public final class DefaultBackgroundRunnable implements Runnable {
    public final StickerAdapter adapter;
    public final StickerAdapter.StickerViewHolder holder;

    public DefaultBackgroundRunnable(StickerAdapter stickerAdapter, StickerAdapter.StickerViewHolder stickerViewHolder) {
        this.adapter = stickerAdapter;
        this.holder = stickerViewHolder;
    }

    @Override
    public final void run() {
        this.holder.stickerImage.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.adapter_background));
    }
}
