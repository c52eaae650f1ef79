/*
 * A Glide target that, once the bitmap arrives, sets it on the edit screen's profileIcon and tints
 * it with the over colour of the item at position. The listener, list and index are captured when
 * the request is made and read only when the load completes.
 */
package com.pelvavex.gbchattools.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvavex.gbchattools.model.ItemModel;

import java.util.List;

/**
 * Shows the loaded profile texture (category 0) in the colour of the tapped skin item.
 */
public final class ProfileTextureTarget extends CustomTarget<Bitmap> {
    public final MainEditAvatarActivity.ChildItemsListener listener;
    public final List<ItemModel> items;
    public final int position;

    public ProfileTextureTarget(MainEditAvatarActivity.ChildItemsListener listener, List<ItemModel> items, int position) {
        this.listener = listener;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        MainEditAvatarActivity activity = listener.activity;
        activity.profileIcon.setImageBitmap(resource);
        // MULTIPLY keeps the texture's shading under the tint: white areas take the item's colour,
        // and dark areas stay dark. Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        activity.profileIcon.setColorFilter(Color.parseColor(items.get(position).getOverColor()), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
