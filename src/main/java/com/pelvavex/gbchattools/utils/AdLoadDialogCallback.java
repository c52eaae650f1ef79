package com.pelvavex.gbchattools.utils;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadDialogCallback extends InterstitialAdLoadCallback {
    public final Dialog dialog;
    public final CustomAdsManager.AdContinueCallback callback;
    public final AppCompatActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (callback != null) {
            callback.onProceed();
        }

    }

    public AdLoadDialogCallback(Dialog dialog, CustomAdsManager.AdContinueCallback callback, AppCompatActivity activity) {
        super();
        this.dialog = dialog;
        this.callback = callback;
        this.activity = activity;
    }

    // Attaches the show callback to the loaded ad and shows it
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The content callback is set before show, so the wrapper is in place first.

        interstitialAd.setFullScreenContentCallback(new DialogAdCallbackWrapper(this));

        interstitialAd.show(activity);
    }

}
