package app.callbacks;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.IntroActivity;
import com.pelvavex.gbchattools.activities.MainActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * Runs after the interstitial of the intro's last page: opens MainActivity and closes the intro, so
 * back does not return to it.
 */
public final class IntroAdCallback implements CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final IntroActivity activity;

    public IntroAdCallback(int kind, IntroActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProceed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
