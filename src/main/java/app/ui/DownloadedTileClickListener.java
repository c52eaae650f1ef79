/*
 * Click listener for the downloaded tile on the home screen. It shows an interstitial through
 * CustomAdsManager and passes a MultiActionHandler, built with 5 and the home fragment, as the
 * follow-up callback.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.metrics.MultiActionHandler;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class DownloadedTileClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;


    @Override
    public final void onClick(final View v) {
        CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) this.homeFragment.getActivity(), new MultiActionHandler(5,homeFragment));
    }

    public DownloadedTileClickListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
