package app.ui2;

import android.graphics.drawable.Drawable;
import android.view.View;

import q3.g_2;

/**
 * Both callbacks hide the sticker's progress view, so it is hidden whichever one arrives.
 */
public final class ThumbnailLoadCallback implements g_2<Drawable> {
    public final StickerAdapter.StickerViewHolder holder;

    public ThumbnailLoadCallback(final StickerAdapter.StickerViewHolder stickerViewHolder) {
        this.holder = stickerViewHolder;
    }

    @Override
    public final void b(final Drawable bitmap) {
        this.holder.stickerProgress.setVisibility(View.GONE);
    }

    @Override
    public final void a() {
        this.holder.stickerProgress.setVisibility(View.GONE);
    }
}
