/*
 * Called after the back-press ad. When kind is 2 it finishes target, which must then be an
 * Activity; any other kind does nothing.
 */
package callbacks;

import android.app.Activity;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

/** After the back ad. Kind 2: the photo editor (target) closes. */
public final class BackAdCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Object target;

    public BackAdCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProceed() {
        if (kind == 2) {
            ((Activity) target).finish();
        }
    }
}
