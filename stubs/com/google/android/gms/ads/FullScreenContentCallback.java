package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): events of a full-screen ad being shown. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
