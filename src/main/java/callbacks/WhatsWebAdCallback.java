/*
 * Opens HomeMenuOpenActivity from the stored HomeFragment once the interstitial has finished, so
 * the next screen appears only after the ad.
 */
package callbacks;

import android.content.Intent;

import app.ui.HomeFragment;
import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * Runs after the WhatsApp Web tile's interstitial: opens WhatsApp Web (WhatsWebFragment).
 */
public final class WhatsWebAdCallback implements CustomAdsManager.AdContinueCallback {
    public final HomeFragment homeFragment;

    public WhatsWebAdCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onProceed() {
        Intent intent = new Intent(homeFragment.getContext(), HomeMenuOpenActivity.class);
        // HomeMenuOpenActivity reads isFrom and maps 10 to WhatsWebFragment.
        intent.putExtra("isFrom", 10);
        homeFragment.startActivity(intent);
    }
}
