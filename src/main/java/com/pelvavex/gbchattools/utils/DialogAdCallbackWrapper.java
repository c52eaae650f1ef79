/*
 * Handles the full-screen events of an interstitial whose dialog and continue callback live in the
 * AdLoadDialogCallback holder. Showing sets skipAppOpenAd and adds one to the shared
 * interstitialCount. Dismissal and a failure to show both clear the flag, close the holder's
 * dialog if it is still up, and call onProceed, so the caller moves on in either case.
 */
package com.pelvavex.gbchattools.utils;

import android.app.Dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DialogAdCallbackWrapper extends FullScreenContentCallback {
    public final AdLoadDialogCallback holder;

    @Override
    public final void onAdDismissedFullScreenContent() {
        CustomAdsManager.skipAppOpenAd = false;
        Dialog dialog = this.holder.dialog;
        // A null dialog or one already closed is left alone, and a null callback simply means
        // nothing is resumed.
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
        // The count only grows here; three shows in a session leave it three higher.
        CustomAdsManager.interstitialCount = CustomAdsManager.interstitialCount + 1;
    }

    public DialogAdCallbackWrapper(AdLoadDialogCallback holder) {
        super();
        this.holder = holder;
    }

}
