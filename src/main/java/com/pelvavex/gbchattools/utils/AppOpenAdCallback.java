/*
 * Handles the full-screen events of an app-open ad. It toggles the static flags shared through
 * CustomAdsManager. After a dismissal it drops the spent ad from its AppOpenManager and starts
 * loading the next one.
 */
package com.pelvavex.gbchattools.utils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final CustomAdsManager.AppOpenManager.AppOpenAdListener owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        CustomAdsManager.skipAppOpenAd = false;
        // The shown ad is cleared from the manager, and isLoading is reset from the true it got on
        // showing, before loadAd is called.
        owner.appOpenManager.appOpenAd = null;
        CustomAdsManager.AppOpenManager.isLoading = false;
        owner.appOpenManager.loadAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // skipAppOpenAd and isLoading are set together here. Dismissal clears both, and a failure
        // to show clears only the skip flag.
        CustomAdsManager.skipAppOpenAd = true;
        CustomAdsManager.AppOpenManager.isLoading = true;
    }

    /**
     * The owner supplies the AppOpenManager whose ad slot is cleared and reloaded on dismissal.
     */
    public AppOpenAdCallback(CustomAdsManager.AppOpenManager.AppOpenAdListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        CustomAdsManager.skipAppOpenAd = false;
    }

}
