/*
 * Glide listener for a sticker thumbnail that hides the row's progress indicator whether the image
 * loads or fails.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadCallback implements RequestListener<Drawable> {
    public final StickerAdapter.StickerViewHolder holder;

    public ThumbnailLoadCallback(final StickerAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.stickerProgress.setVisibility(View.GONE);
        // Returning false lets Glide set the image on its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.holder.stickerProgress.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its normal failure handling on the target.
        return false;
    }
}
