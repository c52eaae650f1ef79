/*
 * Click handler on a home tile that shows an icon interstitial over the hosting activity, which
 * must be an AppCompatActivity. It passes an AdCompletionAction with code 1 and the fragment.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.listeners.AdCompletionAction;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class TextStyleTileClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public TextStyleTileClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        CustomAdsManager.AdLoader.showIconInterstitial(
                (AppCompatActivity) fragment.getActivity(),
                new AdCompletionAction(1, fragment)
        );
    }
}
