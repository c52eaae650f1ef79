package app.metrics;

import android.content.Intent;

import app.ui.HomeFragment;

import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.activities.SendFileActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * The same class serves several ad continuations, and kind picks the branch. The runtime type
 * of target must match the kind, or the cast throws ClassCastException.
 */
public final class MultiActionHandler implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Object target;

    public MultiActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProceed() {
        switch (kind) {
            // Kind 4 only closes the activity. Every other kind treats target as a HomeFragment.
            case 4:
                ((SendFileActivity) target).finish();
                return;
            default:
                HomeFragment fragment = (HomeFragment) target;
                Intent intent = new Intent(fragment.getContext(), HomeMenuOpenActivity.class);
                // Value 6 marks this entry point. Other callers pass 2 or 8.
                intent.putExtra("isFrom", 6);
                fragment.startActivity(intent);
                return;
        }
    }
}
