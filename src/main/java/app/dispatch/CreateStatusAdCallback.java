package app.dispatch;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * Runs after the create-status tile's interstitial: opens the status maker (StatusListFragment3).
 */
public final class CreateStatusAdCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Fragment fragment;

    public CreateStatusAdCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onProceed() {
        Intent intent = new Intent(fragment.getContext(), HomeMenuOpenActivity.class);
        intent.putExtra("isFrom", 9);
        fragment.startActivity(intent);
    }
}
