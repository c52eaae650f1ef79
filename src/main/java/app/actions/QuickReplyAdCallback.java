package app.actions;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * Runs after the quick-reply tile's interstitial: opens the quick replies (StatusListFragment2).
 */
public final class QuickReplyAdCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Fragment fragment;

    public QuickReplyAdCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onProceed() {
        Intent intent = new Intent(fragment.getContext(), HomeMenuOpenActivity.class);
        intent.putExtra("isFrom", 5);
        fragment.startActivity(intent);
    }
}
