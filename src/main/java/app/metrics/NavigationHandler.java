package app.metrics;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;

import androidx.fragment.app.Fragment;

import app.auth.TokenResult;
import app.logging.DroppedEventLog;
import app.tasks.SuccessListener;
import app.token.TokenCallback;
import app.token.TokenFetcher;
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

public final class NavigationHandler implements EventStore.Function, SuccessListener, CustomAdsManager.AdContinueCallback, CustomAdsManager.AdFinishCallback {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object params) {
        EventStore store = (EventStore) target;
        Cursor cursor = (Cursor) params;
        // Each row holds a count in column 0 and a log source in column 1. Every row is recorded
        // as MESSAGE_TOO_OLD.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordDroppedEvents(count, DroppedEventLog.Reason.MESSAGE_TOO_OLD, logSource);
        }
        return null;
    }

    @Override
    public final void onAdFinished() {
        SplashActivity activity = (SplashActivity) target;
        // An empty stored language falls back to "en".
        String lang = "".equals(activity.preferences.getLanguage()) ? "en" : activity.preferences.getLanguage();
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
        if (!activity.preferences.getBoolean("isLanguageSelect") && CustomAdsManager.PrefsHelper.readBoolean(activity, "key_show_language_454", false)) {
            next = new Intent(activity, LanguageActivity.class);
            next.putExtra("FromSetting", 0);
        } else if (!activity.preferences.getBoolean("isShowIntro") && CustomAdsManager.PrefsHelper.readBoolean(activity, "key_show_intro_screens_454", false)) {
            next = new Intent(activity, IntroActivity.class);
        } else {
            next = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(next);
        // The splash activity finishes after launching the next screen.
        activity.finish();
    }

    @Override
    public final void proceedAction() {
        Object obj = target;
        switch (kind) {
            case 2:
                ((ChatActivity) obj).finish();
                return;
            case 4: {
                AdGatedClickListener2 listener = (AdGatedClickListener2) obj;
                Fragment host;
                // Kind 4 opens the menu from the listener's host fragment with request code 200,
                // so that fragment receives the result.
                Intent intent = new Intent((host = listener.hostFragment).getContext(), HomeMenuOpenActivity.class);
                intent.putExtra("isFrom", 8);
                host.startActivityForResult(intent, 200);
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) obj;
                int requestCode = HomeFragment.DEFAULT_REQUEST;
                Intent intent = new Intent(fragment.getContext(), HomeMenuOpenActivity.class);
                intent.putExtra("isFrom", 2);
                fragment.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public final void forwardValue(Object o) {
        TokenFetcher.Callback callback = (TokenFetcher.Callback) target;
        // The callback must also be a TokenCallback, or the cast fails.
        String token = ((TokenResult) o).getToken();
        ((TokenCallback) callback).onToken(token);
    }

    public NavigationHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
