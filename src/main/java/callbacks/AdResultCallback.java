package callbacks;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelvavex.gbchattools.activities.ImageListActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import app.ui.TrendingImageClickListener;

/**
 * After the ad. Kind 3: the create-status page behind the trending-images button (target) asks
 * the web image search for an image; it comes back as "url".
 */
public final class AdResultCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Object target;

    public AdResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProceed() {
        if (kind == 3) {
            Fragment host = ((TrendingImageClickListener) target).host;
            host.startActivityForResult(new Intent(host.getContext(), ImageListActivity.class).putExtra("get_image_for_status", true), 54);
        }
    }
}
