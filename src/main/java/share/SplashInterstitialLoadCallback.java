/*
 * Interstitial load callback for the splash: a loaded ad is shown over the activity, and the app
 * start resumes through CustomAdsManager.callback.onFinish after a load failure, a failed show or
 * a dismissal.
 */
package share;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/** The splash's interstitial: shown once loaded; the start goes on when it closes or fails. */
public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;

    public SplashInterstitialLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Set before show so the close and show-failure events reach FinishOnClose, shared with
        // the app-open path.
        ad.setFullScreenContentCallback(new SplashAppOpenLoadCallback.FinishOnClose());
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        CustomAdsManager.callback.onFinish();
    }
}
