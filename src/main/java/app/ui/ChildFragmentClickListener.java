package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.actions.AvatarMakerAdCallback;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class ChildFragmentClickListener implements View.OnClickListener {
    public final ArchiveAvatarFragment parentFragment;

    @Override
    public final void onClick(final View v) {
        ArchiveAvatarFragment fragment = this.parentFragment;
        AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
        // Routes the click through showIconInterstitial, with AvatarMakerAdCallback holding the
        // parent fragment. The activity must be an AppCompatActivity.
        CustomAdsManager.AdLoader.showIconInterstitial(activity, new AvatarMakerAdCallback(fragment));
    }

    public ChildFragmentClickListener(ArchiveAvatarFragment parentFragment) {
        super();
        this.parentFragment = parentFragment;
    }
}
