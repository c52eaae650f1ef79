package com.pelvavex.gbchattools.utils;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

public final class AdLoadDialogCallback extends l5.b_2 {
    public final Dialog dialog;
    public final CustomAdsManager.AdContinueCallback callback;
    public final AppCompatActivity activity;

    @Override
    public final void c(b5.j_2 error) {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        CustomAdsManager.AdContinueCallback callback = this.callback;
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
    public final void e(Object rewardedAd) {
        // The cast throws unless the loaded object is an l5.a_2. ad.b is called before ad.d, so
        // the wrapper is in place first.
        l5.a_2 ad = (l5.a_2) rewardedAd;

        ad.b(new DialogAdCallbackWrapper(this));

        ad.d(activity);
    }

}
