package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.actions.QuickReplyAdCallback;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class QuickReplyTileClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public QuickReplyTileClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // The cast needs the hosting activity to be an AppCompatActivity. The QuickReplyAdCallback carries
        // code 3 and this fragment.
        CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) fragment.getActivity(), new QuickReplyAdCallback(3, fragment));
    }
}
