package app.ui2;

import android.graphics.drawable.Drawable;

import app.image.ImageLoadListener;

/**
 * Takes no action when a load finishes or is cleared.
 */
public final class ThumbnailLoadListener implements ImageLoadListener<Drawable> {
    public ThumbnailLoadListener() {
    }

    @Override
    public final void onResourceReady(Object model) {
        // The cast throws ClassCastException if the model is not a Drawable.
        Drawable drawable = (Drawable) model;
    }

    @Override
    public final void onLoadCleared() {
    }
}
