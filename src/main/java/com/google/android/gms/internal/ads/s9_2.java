package com.google.android.gms.internal.ads;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * The app's do-nothing ad continuation (kept under the name its caller uses): after the interstitial
 * of a Download nothing more runs.
 */
public final class s9_2 implements CustomAdsManager.AdContinueCallback {
    @Override
    public void onProceed() {
    }
}
