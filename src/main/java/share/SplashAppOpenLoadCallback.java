package share;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/** The splash's app-open ad: shown once loaded; the start goes on when it closes or fails. */
public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Activity activity;

    public SplashAppOpenLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        ad.setFullScreenContentCallback(new FinishOnClose());
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        CustomAdsManager.callback.onFinish();
    }

    /** Goes on with the start once a splash ad is closed or could not show. */
    static final class FinishOnClose extends FullScreenContentCallback {
        @Override
        public void onAdDismissedFullScreenContent() {
            CustomAdsManager.callback.onFinish();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            CustomAdsManager.callback.onFinish();
        }
    }
}
