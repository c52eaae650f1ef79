package app.callbacks;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.ShareVideoActivity;
import com.pelvavex.gbchattools.activities.VideoTrimmerActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * After the ad of the trimmer's Split: a video no longer than one part (kind 3) goes to the share
 * screen whole, and the trimmer closes.
 */
public final class TrimAdCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final VideoTrimmerActivity activity;

    public TrimAdCallback(int kind, VideoTrimmerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onProceed() {
        Intent intent = new Intent(activity, ShareVideoActivity.class);
        intent.putParcelableArrayListExtra("file", VideoTrimmerActivity.splitUris);
        activity.startActivity(intent);
        activity.finish();
    }
}
