package callbacks;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.HomeFragment;
import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * Runs after the WhatsApp Web tile's interstitial: opens WhatsApp Web (WhatsWebFragment).
 */
public final class AvatarFragmentCallback implements CustomAdsManager.AdContinueCallback {
    public final HomeFragment homeFragment;

    public AvatarFragmentCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onProceed() {
        Fragment fragment = homeFragment;
        Intent intent = new Intent(fragment.getContext(), HomeMenuOpenActivity.class);
        intent.putExtra("isFrom", 10);
        fragment.startActivity(intent);
    }
}
