/*
 * Runs once an ad lets the user go on, acting on a target whose type depends on kind. It either
 * hands a trimmer activity to VideoTrimmerActivity.finishTrimming or starts SavedVideoActivity
 * from the fragment held by a listener.
 */
package app.listeners;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.SavedVideosClickListener;

import com.pelvavex.gbchattools.activities.SavedVideoActivity;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class VideoAdCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Object target;

    public VideoAdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 finishes trimming on a VideoTrimmerActivity target. Any other kind needs a
     * SavedVideosClickListener, whose host fragment opens saved videos.
     */
    @Override
    public final void onProceed() {
        switch (kind) {
            case 0:
                VideoTrimmerActivity.finishTrimming((VideoTrimmerActivity) target);
                break;
            default:
                SavedVideosClickListener listener = (SavedVideosClickListener) target;

                // The host fragment supplies both the intent's context and the startActivity call.
                Fragment fragment = listener.host;
                fragment.startActivity(new Intent(fragment.getContext(), SavedVideoActivity.class));
                break;
        }
    }
}
