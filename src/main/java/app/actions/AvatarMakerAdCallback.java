package app.actions;

import android.content.Intent;

import app.ui.ArchiveAvatarFragment;

import com.pelvavex.gbchattools.activities.MainEditAvatarActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * After the ad gate of an Avatar tab style tile: opens the avatar maker on that cartoon set.
 */
public final class AvatarMakerAdCallback implements CustomAdsManager.AdContinueCallback {
    public final ArchiveAvatarFragment fragment;

    public AvatarMakerAdCallback(ArchiveAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProceed() {
        Intent intent = new Intent(fragment.getActivity(), MainEditAvatarActivity.class);
        intent.putExtra("CARTOONPOS", fragment.cartoonPos);
        fragment.startActivity(intent);
    }
}
