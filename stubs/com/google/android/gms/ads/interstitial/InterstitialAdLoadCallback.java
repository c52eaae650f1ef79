package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for Google Mobile Ads (not served): the answer to an interstitial request. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
