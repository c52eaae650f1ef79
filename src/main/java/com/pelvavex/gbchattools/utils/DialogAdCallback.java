package com.pelvavex.gbchattools.utils;

import android.app.Dialog;

public final class DialogAdCallback extends k.c_2 {
    public final CustomAdsManager.InterstitialAdLoader.LoadCallback holder;

    /**
     * b() and d() run the same steps. They clear the skip flag, dismiss the dialog if it is still
     * showing, then let the caller proceed.
     */
    @Override
    public final void b() {
        CustomAdsManager.skipAppOpenAd = false;
        Dialog dialog = this.holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.holder.dialog.dismiss();
        }
        CustomAdsManager.AdContinueCallback dialogClick = this.holder.callback;
        if (dialogClick != null) {
            dialogClick.onProceed();
        }
    }

    @Override
    public final void d() {
        CustomAdsManager.skipAppOpenAd = false;
        Dialog dialog = this.holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.holder.dialog.dismiss();
        }
        CustomAdsManager.AdContinueCallback dialogClick = this.holder.callback;
        if (dialogClick != null) {
            dialogClick.onProceed();
        }

    }

    @Override
    public final void f() {
        CustomAdsManager.skipAppOpenAd = true;
        // Each run of f() adds one to the count, and skipAppOpenAd stays true until b() or d()
        // clears it.
        CustomAdsManager.interstitialCount = CustomAdsManager.interstitialCount + 1;
    }

    public DialogAdCallback(CustomAdsManager.InterstitialAdLoader.LoadCallback holder) {
        super();
        this.holder = holder;
    }

}
