/*
 * Confirms the language chosen on the language screen and moves on. When the screen was opened
 * from settings, it applies the selected index and opens the main screen after an icon
 * interstitial. On first run it marks the language as chosen and applies it. It then either shows
 * an interstitial whose callback continues, or goes straight to the intro or the main screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.pelvavex.gbchattools.activities.IntroActivity;
import com.pelvavex.gbchattools.activities.LanguageActivity;
import com.pelvavex.gbchattools.activities.MainActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import share.AppPreferences;

public final class LanguageSelectListener implements View.OnClickListener {
    public final LanguageActivity activity;

    @Override
    public final void onClick(View view) {


        if (activity.fromSettings) {

            Log.i("POS==>", "onClick: " + activity.selectedIndex);
            activity.selectLanguage(activity.selectedIndex);
            CustomAdsManager.AdLoader.showIconInterstitial(activity, new OpenMainAfterAdListener(activity));

        } else {
            // prefs gets a fresh AppPreferences before the isShowIntro check below reads it.
            activity.prefs = new AppPreferences(activity);
            SharedPreferences.Editor editor = activity.getSharedPreferences("PESASEND_PREFS", Context.MODE_PRIVATE).edit();
            editor.putBoolean("isLanguageSelect", true);
            editor.apply();
            activity.selectLanguage(activity.selectedIndex);
            if (CustomAdsManager.PrefsHelper.readBoolean(activity, "key_show_language_inter_intro_454", false)) {
                CustomAdsManager.showInterstitialAd(activity, new LanguageAdCallback(activity));
            } else {
                Intent intent;
                // The intro opens only when its shown flag is unset and the stored intro-screens
                // flag is true; if either condition fails, the main screen opens instead.
                if (!activity.prefs.isFlagSet("isShowIntro") && CustomAdsManager.PrefsHelper.readBoolean(activity, "key_show_intro_screens_454", false)) {
                    intent = new Intent(activity, IntroActivity.class);
                } else {
                    intent = new Intent(activity, MainActivity.class);
                }
                activity.startActivity(intent);
                activity.finish();
            }
        }

    }

    public LanguageSelectListener(LanguageActivity languageActivity) {

        this.activity = languageActivity;

    }
}
