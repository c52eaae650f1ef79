/*
 * Click handler that, on any tap, has CustomAdsManager.AdLoader show an icon interstitial on the
 * host fragment's context, handing it a CaptionsLaunchCallback built around this listener. The
 * cast needs that context to be an AppCompatActivity.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class TextStatusClickListener implements View.OnClickListener {
    public final CreateStatusFragment host;

    public TextStatusClickListener(CreateStatusFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {

        CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) host.getContext(), new CaptionsLaunchCallback(this));
    }
}
