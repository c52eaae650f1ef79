/*
 * Runs when the language screen's ad flow is done. It opens the next screen and finishes the
 * language screen, so back does not return to it.
 */
package app.listeners;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.IntroActivity;
import com.pelvavex.gbchattools.activities.LanguageActivity;
import com.pelvavex.gbchattools.activities.MainActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class LanguageAdCallback implements CustomAdsManager.AdContinueCallback
{
    public final LanguageActivity activity;

    public LanguageAdCallback( LanguageActivity languageActivity )
    {
        activity = languageActivity;
    }

    @Override
    public final void onProceed()
    {
        // The intro screen opens only when the isShowIntro flag is not yet set and the stored
        // key_show_intro_screens_454 value is true, which defaults to false. Otherwise the main
        // screen opens.
        activity.startActivity(!activity.prefs.isFlagSet("isShowIntro") && CustomAdsManager.PrefsHelper.readBoolean(activity, "key_show_intro_screens_454", false) ? new Intent(activity, IntroActivity.class) : new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
