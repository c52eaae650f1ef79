package app.listeners;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.LanguageActivity;
import com.pelvavex.gbchattools.activities.MainActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

/**
 * Ad-continue callback that opens MainActivity and finishes the language screen, so back does not
 * return to it.
 */
public final class OpenMainAfterAdListener implements CustomAdsManager.AdContinueCallback {
    public final LanguageActivity activity;

    @Override
    public final void onProceed() {
        LanguageActivity languageActivity = this.activity;
        int i = LanguageActivity.FIRST_ITEM_INDEX;
        languageActivity.startActivity(new Intent(languageActivity, MainActivity.class));
        languageActivity.finish();
    }

    public OpenMainAfterAdListener(LanguageActivity languageActivity) {

        this.activity = languageActivity;

    }
}
