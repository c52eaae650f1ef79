/*
 * A Glide target for a bitmap load: when the bitmap arrives, it wraps it in a BitmapDrawable built
 * with the activity's resources and adds it as a new DrawableSticker to the editing activity's
 * sticker view, which it reaches through the listener's activity field.
 */
package com.pelvavex.gbchattools.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * Puts a loaded back sticker (category 26) onto the sticker view behind the avatar.
 */
public final class BackStickerTarget extends CustomTarget<Bitmap> {
    public final MainEditAvatarActivity.ChildItemsListener listener;

    public BackStickerTarget(MainEditAvatarActivity.ChildItemsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        MainEditAvatarActivity activity = listener.activity;
        // Each delivered bitmap adds one more sticker, and stickers added earlier stay in place.
        activity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(activity.getResources(), resource)));
    }

    /**
     * This target keeps no reference to the bitmap once it has been handed to the sticker, so
     * there is nothing to release when Glide clears the load.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
