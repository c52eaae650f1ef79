package app.ui2;

import android.graphics.drawable.Drawable;
import android.view.View;

import q3.g_2;

/**
 * Both callbacks hide the progress view, so the spinner never stays up however the load ends.
 */
public final class ThumbnailLoadCallbackB implements g_2<Drawable> {
    public final StickerAdapter.StickerViewHolder holder;

    public ThumbnailLoadCallbackB(StickerAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void b(final Drawable resource) {
        this.holder.stickerProgress.setVisibility(View.GONE);
    }

    @Override
    public final void a() {
        this.holder.stickerProgress.setVisibility(View.GONE);
    }
}
