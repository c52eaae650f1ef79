package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** Stand-in for Google Mobile Ads (not served): a banner's size in dp. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner: 50 dp per 320 dp of width, at most 15% of the screen height (and 90 dp), at least 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int cap = Math.min(90, Math.round(screenHeight * 0.15f));
        return new AdSize(width, Math.max(50, Math.min(Math.round(width * 50f / 320f), cap)));
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
