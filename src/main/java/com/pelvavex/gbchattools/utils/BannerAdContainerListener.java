package com.pelvavex.gbchattools.utils;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BannerAdContainerListener extends b5.c_2 {
    public final ViewGroup container;
    public final b5.g_2 adView;

    @Override
    public final void c(b5.j_2 error) {
        // 8 is View.GONE, so a failed load takes the container out of the layout.
        container.setVisibility(8);
    }

    @Override
    public final void e() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the ad gets full width and its own
        // height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = android.view.Gravity.CENTER;

        // Ensure only this ad view is in the container
        container.removeAllViews();
        container.addView(adView, layoutParams);
    }

    public BannerAdContainerListener(ViewGroup container, b5.g_2 adView) {
        super();
        this.container = container;
        this.adView = adView;
    }

}
