/*
 * When the recover-messages tile's ad step finishes, starts HomeMenuOpenActivity from the stored
 * fragment. The fragment must still be attached, because both the context and startActivity() go
 * through it.
 */
package app.actions;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * Runs after the recover-messages tile's interstitial: opens the recovered chats (RecoverChatFragment).
 */
public final class RecoverChatAdCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Fragment fragment;

    public RecoverChatAdCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onProceed() {
        Intent intent = new Intent(fragment.getContext(), HomeMenuOpenActivity.class);
        // The quick-reply (5) and create-status (9) callbacks build the same intent; only this
        // value tells them apart.
        intent.putExtra("isFrom", 7);
        fragment.startActivity(intent);
    }
}
