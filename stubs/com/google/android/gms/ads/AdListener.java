package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): events of a banner or native ad request. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
