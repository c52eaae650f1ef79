package com.pelvavex.gbchattools.utils;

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
        // 8 is View.GONE, so a failed load takes the container out of the layout.
        container.setVisibility(8);
    }

    @Override
    public final void onAdLoaded() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the ad gets full width and its own
        // height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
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
