package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.listeners.HomeMenuAdCallback;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * An avatar entry of a fragment (the Avatar tab's Create): behind the ad gate, HomeMenuAdCallback(1)
 * opens the avatar maker on its default set from this fragment.
 */
public final class AvatarCreateClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public AvatarCreateClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) fragment.getActivity(), new HomeMenuAdCallback(1, this));
    }
}
