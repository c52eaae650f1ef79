/*
 * Click handler that, on any tap, has CustomAdsManager.AdLoader show an icon interstitial on the
 * host fragment's context. It hands over an AdResultCallback made with the value 3 and this
 * listener, and the cast needs that context to be an AppCompatActivity.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.AdResultCallback;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class TrendingImageClickListener implements View.OnClickListener {
    public final CreateStatusFragment host;

    public TrendingImageClickListener(CreateStatusFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {

        CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) host.getContext(), new AdResultCallback(3, this));
    }
}
