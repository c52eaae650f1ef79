package com.pelvavex.gbchattools.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdContainerListener extends AdListener {
    public final ViewGroup container;
    public final AdView adView;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failed load takes the container out of the layout.
        container.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        // The ad gets full width and its own height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = android.view.Gravity.CENTER;

        // Ensure only this ad view is in the container
        container.removeAllViews();
        container.addView(adView, layoutParams);
    }

    public BannerAdContainerListener(ViewGroup container, AdView adView) {
        super();
        this.container = container;
        this.adView = adView;
    }

}
