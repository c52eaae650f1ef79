/*
 * Continues a back press once the back ad has finished: with kind 1 it hands the stored viewer to
 * FullScreenImageActivity's static helper, which carries out the real back press; any other kind
 * does nothing.
 */
package callbacks;

import com.pelvavex.gbchattools.activities.FullScreenImageActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/** After the back ad. Kind 1: the viewer (target) goes back. */
public final class BackPressCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Object target;

    public BackPressCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProceed() {
        if (kind == 1) {
            // When kind is 1, target must be a FullScreenImageActivity, or this cast throws
            // ClassCastException.
            FullScreenImageActivity.callSuperOnBackPressed((FullScreenImageActivity) target);
        }
    }
}
