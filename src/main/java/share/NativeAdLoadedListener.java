/*
 * Native ad load listener: inflates the large or small template into a NativeAdView, lets
 * CustomAdsManager.AdLoader fill it from the ad, then makes it the container's only child.
 */
package share;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.savestatus.downloadstatus.videosaver.directchat.R;

/** Shows a freshly loaded native ad in its container, large or small. */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ViewGroup container;
    public final AppCompatActivity activity;
    /**
     * True picks the ads_unified layout and large population; false picks the small template.
     */
    public final boolean fullSize;

    public NativeAdLoadedListener(ViewGroup container, AppCompatActivity activity, boolean fullSize) {
        this.container = container;
        this.activity = activity;
        this.fullSize = fullSize;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView;
        if (fullSize) {
            // Inflating with a null parent drops the layout root's layout_ attributes; addView
            // then gives it the container's default parameters. The root must be a NativeAdView or
            // the cast throws.
            adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_unified, null);
            CustomAdsManager.AdLoader.populateLargeNativeView(nativeAd, adView);
        } else {
            adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.gnt_small_template_view, null);
            CustomAdsManager.AdLoader.populateSmallNativeView(nativeAd, adView);
        }
        // Clears earlier children so a reloaded ad replaces the old one instead of stacking beside
        // it.
        container.removeAllViews();
        container.addView(adView);
    }
}
