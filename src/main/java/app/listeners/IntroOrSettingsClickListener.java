/*
 * One click handler serves two screens, chosen by the type passed to the constructor. Type 0 steps
 * the intro pager from page 0 to page 1 to page 2. On page 2 it records that the intro was shown,
 * then opens the main screen either directly or after an interstitial ad when a stored flag allows
 * it. Any other type dismisses the permission settings dialog and opens this app's page in system
 * settings.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.gbchattools.activities.IntroActivity;
import com.pelvavex.gbchattools.activities.MainActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;

import app.callbacks.IntroAdCallback;

public final class IntroOrSettingsClickListener implements View.OnClickListener {
    /**
     * 0 selects intro navigation; every other value selects the settings branch.
     */
    public final int type;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The cast requires type 0 to be used only with an IntroActivity; any other
                // activity throws ClassCastException here.
                IntroActivity introActivity = (IntroActivity) activity;

                if (introActivity.viewPager.getCurrentItem() == 0) {
                    introActivity.viewPager.setCurrentItem(1);
                } else if (introActivity.viewPager.getCurrentItem() == 1) {
                    introActivity.viewPager.setCurrentItem(2);
                } else if (introActivity.viewPager.getCurrentItem() == 2) {
                    SharedPreferences.Editor editor = introActivity.prefs.context.getSharedPreferences("PESASEND_PREFS", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isShowIntro", true);
                    // The isShowIntro flag is saved before either exit path, so it is recorded
                    // whether or not the ad is shown.
                    editor.apply();
                    if (CustomAdsManager.PrefsHelper.readBoolean(introActivity, "key_show_inter_intro_454", false)) {
                        CustomAdsManager.showInterstitialAd(introActivity, new IntroAdCallback(1, introActivity));
                    } else {
                        introActivity.startActivity(new Intent(introActivity, MainActivity.class));
                        introActivity.finish();
                    }
                }

                return;

            default:
                PermissionHelper.settingsDialog.dismiss();
                CustomAdsManager.AppOpenManager.skipNextShow = false;
                String packageName = activity.getPackageName();
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.parse("package:" + packageName);
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
                }
        }

    }

    public IntroOrSettingsClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
