package share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings in the "PESASEND_PREFS" file: the chosen language ("DefaultLang") and the
 * first-run flags ("isLanguageSelect", "isShowIntro").
 */
public final class AppPreferences {
    public final Context context;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("PESASEND_PREFS", Context.MODE_PRIVATE);
    }

    // The chosen language code, or "" before one is chosen.
    public String getLanguageTag() {
        return preferences.getString("DefaultLang", "");
    }

    public boolean isFlagSet(String key) {
        return preferences.getBoolean(key, false);
    }
}
