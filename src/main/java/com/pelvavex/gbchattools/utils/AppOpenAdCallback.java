package com.pelvavex.gbchattools.utils;

public final class AppOpenAdCallback extends k.c_2 {
    public final CustomAdsManager.AppOpenManager.AppOpenAdListener owner;

    @Override
    public final void b() {
        CustomAdsManager.skipAppOpenAd = false;
        // The held ad is dropped and isLoading is reset before loadAd runs.
        owner.appOpenManager.appOpenAd = null;
        CustomAdsManager.AppOpenManager.isLoading = false;
        owner.appOpenManager.loadAd();
    }

    @Override
    public final void f() {
        // skipAppOpenAd and isLoading are set together here. b() clears both, and d() clears only
        // the skip flag.
        CustomAdsManager.skipAppOpenAd = true;
        CustomAdsManager.AppOpenManager.isLoading = true;
    }

    public AppOpenAdCallback(CustomAdsManager.AppOpenManager.AppOpenAdListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void d() {
        CustomAdsManager.skipAppOpenAd = false;
    }

}
