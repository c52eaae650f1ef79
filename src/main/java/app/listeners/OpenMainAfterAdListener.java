/*
 * Ad callback for the language screen: when the ad flow calls onProceed, it starts the main screen
 * and finishes the language activity, so that activity is not left in the back stack.
 */
package app.listeners;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.LanguageActivity;
import com.pelvavex.gbchattools.activities.MainActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class OpenMainAfterAdListener implements CustomAdsManager.AdContinueCallback {
    public final LanguageActivity activity;

    @Override
    public final void onProceed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public OpenMainAfterAdListener(LanguageActivity activity) {

        this.activity = activity;

    }
}
