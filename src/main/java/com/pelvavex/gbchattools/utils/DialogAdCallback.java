package com.pelvavex.gbchattools.utils;

import android.app.Dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DialogAdCallback extends FullScreenContentCallback {
    public final AdLoadDialogCallback holder;

    /**
     * Dismissal and a failure to show run the same steps. They clear the skip flag, dismiss the
     * dialog if it is still showing, then let the caller proceed.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        CustomAdsManager.skipAppOpenAd = false;
        Dialog dialog = this.holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.holder.dialog.dismiss();
        }
        CustomAdsManager.AdContinueCallback callback = this.holder.callback;
        if (callback != null) {
            callback.onProceed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        CustomAdsManager.skipAppOpenAd = false;
        Dialog dialog = this.holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.holder.dialog.dismiss();
        }
        CustomAdsManager.AdContinueCallback callback = this.holder.callback;
        if (callback != null) {
            callback.onProceed();
        }

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        CustomAdsManager.skipAppOpenAd = true;
        // Each showing adds one to the count, and skipAppOpenAd stays true until it is dismissed
        // or fails to show.
        CustomAdsManager.interstitialCount = CustomAdsManager.interstitialCount + 1;
    }

    public DialogAdCallback(AdLoadDialogCallback holder) {
        super();
        this.holder = holder;
    }

}
