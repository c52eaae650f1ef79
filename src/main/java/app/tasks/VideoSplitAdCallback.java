package app.tasks;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.ContactAdClickListener;
import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * Runs after the split-long-video tile's interstitial: opens the video splitter (VideoSplitFragment).
 */
public final class VideoSplitAdCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final ContactAdClickListener listener;

    public VideoSplitAdCallback(int kind, ContactAdClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onProceed() {
        Fragment fragment = listener.homeFragment;
        Intent intent = new Intent(fragment.getContext(), HomeMenuOpenActivity.class);
        intent.putExtra("isFrom", 4);
        fragment.startActivity(intent);
    }
}
