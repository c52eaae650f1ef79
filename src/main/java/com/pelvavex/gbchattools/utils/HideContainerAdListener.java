/*
 * Sets the given container to GONE on a failed load, so it takes no layout space. A successful
 * load leaves its visibility as it was, and the container must be non-null when the failure
 * arrives.
 */
package com.pelvavex.gbchattools.utils;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * It only hides the container when the load fails.
 */
public final class HideContainerAdListener extends AdListener {
    public final ViewGroup container;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        container.setVisibility(View.GONE);
    }

    public HideContainerAdListener(ViewGroup container) {
        super();
        this.container = container;
    }

}
