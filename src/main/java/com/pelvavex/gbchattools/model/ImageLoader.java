/*
 * Loads images into views with Glide. The two network methods prefix the given path with
 * AppConfig.imageBaseUrl, fetch a Bitmap asynchronously, and on arrival size the target views from
 * the bitmap's pixel size through convertPixelsToDp and show it. loadBitmapFromAssets decodes a
 * bundled asset synchronously instead. The two network methods return null at once, before any
 * image arrives.
 */
package com.pelvavex.gbchattools.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.InputStream;

import share.AppConfig;

public final class ImageLoader {

    /**
     * imageView must have non-null layout params by the time the bitmap arrives, since their width
     * and height are overwritten then. Glide.with(activity) ties the request to that activity's
     * lifecycle.
     */
    public static Void loadSizedImage(final Activity context, String url, final ImageView imageView) {

        RequestBuilder<Bitmap> request = Glide.with(context)
                .asBitmap()
                .load(AppConfig.imageBaseUrl + url);
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    // Width and height use the same factor, so proportions hold apart from int
                    // truncation. Above API 28, on a density-3 screen, a 300x150 bitmap stays
                    // 300x150.
                    imageView.getLayoutParams().width = (int) convertPixelsToDp(resource.getWidth(), context);
                    imageView.getLayoutParams().height = (int) convertPixelsToDp(resource.getHeight(), context);
                    imageView.requestLayout();

                    imageView.setImageBitmap(resource);
                } else {
                    imageView.setImageBitmap(null); // Handle the case where resource is null
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return null;
    }


    /**
     * Same sizing as loadSizedImage, applied to both imgView and profileLayout, so both need layout
     * params.
     */
    public static Void loadProfileImage(Activity context, String url, ImageView imgView, RelativeLayout profileLayout) {
        RequestBuilder<Bitmap> request = Glide.with(context)
                .asBitmap()
                .load(AppConfig.imageBaseUrl + url);

        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Set image size
                imgView.getLayoutParams().width = (int) convertPixelsToDp(resource.getWidth(), context);
                imgView.getLayoutParams().height = (int) convertPixelsToDp(resource.getHeight(), context);
                imgView.requestLayout();
                imgView.setImageBitmap(resource);

                // Set relative layout size
                profileLayout.getLayoutParams().width = (int) convertPixelsToDp(resource.getWidth(), context);
                profileLayout.getLayoutParams().height = (int) convertPixelsToDp(resource.getHeight(), context);
                profileLayout.requestLayout();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return null;
    }


    /**
     * Above API 28 it treats px as dp, multiplying by display density, then divides by 3. At API
     * 28 and below it just divides px by 3. So 300 at density 2.75 gives 275 on newer devices and
     * 100 on older ones.
     */
    public static float convertPixelsToDp(float px, Context context) {
        int unit = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX;

        return TypedValue.applyDimension(unit, px, context.getResources().getDisplayMetrics()) / 3.0F;
    }


    /**
     * Returns null when the asset cannot be opened, on any other exception, or when BitmapFactory
     * cannot decode it, so callers must check the result.
     */
    public static Bitmap loadBitmapFromAssets(Context context, String filename) {
        try {
            InputStream stream = context.getAssets().open(filename);

            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();

            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
