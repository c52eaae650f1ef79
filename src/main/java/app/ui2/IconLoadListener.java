package app.ui2;

import android.graphics.drawable.Drawable;

import app.image.ImageLoadListener;

public final class IconLoadListener implements ImageLoadListener<Drawable> {
    public IconLoadListener() {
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
