package app.metrics;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import app.ui.AdGatedClickListener2;
import app.ui.HomeFragment;

import com.pelvavex.gbchattools.activities.ChatActivity;
import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.activities.IntroActivity;
import com.pelvavex.gbchattools.activities.LanguageActivity;
import com.pelvavex.gbchattools.activities.MainActivity;
import com.pelvavex.gbchattools.activities.SplashActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import java.util.Locale;

public final class NavigationHandler implements CustomAdsManager.AdContinueCallback, CustomAdsManager.AdFinishCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void onFinish() {
        SplashActivity activity = (SplashActivity) target;
        // An empty stored language falls back to "en".
        String lang = "".equals(activity.preferences.getLanguageTag()) ? "en" : activity.preferences.getLanguageTag();
        Locale locale = new Locale(lang);
        // The default locale and the resources configuration are both updated before the next
        // activity starts, so that activity starts with this locale.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        Intent next;
        // The language screen takes precedence over the intro screen. Each shows only when its
        // preference is unset and its flag, read with a default of false, is true. Otherwise
        // MainActivity opens.
        if (!activity.preferences.isFlagSet("isLanguageSelect") && CustomAdsManager.PrefsHelper.readBoolean(activity, "key_show_language_454", false)) {
            next = new Intent(activity, LanguageActivity.class);
            next.putExtra("FromSetting", 0);
        } else if (!activity.preferences.isFlagSet("isShowIntro") && CustomAdsManager.PrefsHelper.readBoolean(activity, "key_show_intro_screens_454", false)) {
            next = new Intent(activity, IntroActivity.class);
        } else {
            next = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(next);
        // The splash activity finishes after launching the next screen.
        activity.finish();
    }

    @Override
    public final void onProceed() {
        switch (kind) {
            case 2:
                ((ChatActivity) target).finish();
                return;
            case 4: {
                AdGatedClickListener2 listener = (AdGatedClickListener2) target;
                Fragment host = listener.fragment;
                // Kind 4 opens the menu from the listener's host fragment with request code 200,
                // so that fragment receives the result.
                Intent intent = new Intent(host.getContext(), HomeMenuOpenActivity.class);
                intent.putExtra("isFrom", 8);
                host.startActivityForResult(intent, 200);
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) target;
                Intent intent = new Intent(fragment.getContext(), HomeMenuOpenActivity.class);
                intent.putExtra("isFrom", 2);
                fragment.startActivity(intent);
                return;
            }
        }
    }

    public NavigationHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
