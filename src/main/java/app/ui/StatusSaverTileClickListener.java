/*
 * Click listener for the status tile on the home screen. It shows an interstitial through
 * CustomAdsManager and passes an ActivityAdCallback, built with 3 and the home fragment, as the
 * follow-up callback.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActivityAdCallback;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class StatusSaverTileClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    @Override
    public final void onClick(final View v) {
        CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) this.homeFragment.getActivity(), new ActivityAdCallback(3,homeFragment));
    }

    public StatusSaverTileClickListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }
}
