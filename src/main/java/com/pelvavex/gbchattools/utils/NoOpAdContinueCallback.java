package com.pelvavex.gbchattools.utils;

/**
 * The app's do-nothing ad continuation: after the interstitial
 * of a Download nothing more runs.
 */
public final class NoOpAdContinueCallback implements CustomAdsManager.AdContinueCallback {
    @Override
    public void onProceed() {
    }
}
