/*
 * Shows a two-column grid of languages and saves the one the user taps. onCreate returns early if
 * the update check reports true. Otherwise it optionally loads a native ad and builds one
 * LanguageModel per entry of three parallel arrays. It then attaches an adapter whose row clicks
 * reach selectLanguage through LanguageItemListener. selectLanguage stores the code and display
 * name in preferences, applies the locale, and then marks the row in the adapter.
 */
package com.pelvavex.gbchattools.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.LanguageModel;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import share.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.listeners.LanguageSelectListener;

import app.ui2.LanguageAdapter;

/**
 * Language picker. languageNames, nativeNames and languageCodes are parallel arrays, so index i
 * in each describes the same language and all must stay the same length.
 */
public class LanguageActivity extends AppCompatActivity {

    public static final int FIRST_ITEM_INDEX = 0;
    /**
     * Set in onCreate to the saved tag's index in languageCodes. For example, a saved "fr" gives
     * 2, and a tag not in the list gives -1, which Math.max raises to 0.
     */
    public int selectedIndex;
    public final String[] languageNames = {"English", "Hindi", "French", "German", "Portuguese", "Indonesian", "Italian", "Spanish"};
    public final String[] nativeNames = {"English", "हिंदी", "Français", "Deutsch", "Português", "Indonesia", "Italiana", "Española"};
    public final String[] languageCodes = {"en", "hi", "fr", "de", "pt", "in", "it", "es"};
    public final ArrayList<LanguageModel> languages = new ArrayList<>();
    public RecyclerView recycler_language;
    public LanguageAdapter languageAdapter;
    public boolean fromSettings = false;
    /**
     * Starts as "en", so while onCreate builds the list only the English entry is created with its
     * selected flag true; selectLanguage later replaces it with the tapped tag.
     */
    public String langCode = "en";
    public AppPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_main_color));
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The layout is already set at this point, but returning here leaves languages empty,
        // prefs null and no adapter or listeners attached.
        if(CustomAdsManager.UpdateChecker.checkForUpdate(LanguageActivity.this))
        {
            return;
        }

        if (CustomAdsManager.PrefsHelper.readBoolean(this, "key_show_language_native_454", false)) {
            CustomAdsManager.loadNativeAd(findViewById(R.id.container_native_item), LanguageActivity.this, false);
        } else {
            findViewById(R.id.container_native_item).setVisibility(View.GONE);
        }

        RelativeLayout adsLayout = findViewById(R.id.rl_ads_lay1);
        recycler_language = findViewById(R.id.recyclerView);
        RelativeLayout topLayout = findViewById(R.id.rl_top_lay);

        // Read from the "isSetting" extra, and false when the intent does not carry it.
        fromSettings = getIntent().getBooleanExtra("isSetting", false);
        prefs = new AppPreferences(this);

        // The bound comes from languageNames alone, so nativeNames and languageCodes must be at
        // least as long.
        for (int i = 0; i < languageNames.length; i++) {

            languages.add(new LanguageModel(languageNames[i], nativeNames[i], languageCodes[i], languageCodes[i].equals(langCode)));
        }
        recycler_language.setLayoutManager(new GridLayoutManager(this, 2));
        // Continue without a tap applies the saved language, the row the adapter shows selected.
        selectedIndex = Math.max(FIRST_ITEM_INDEX, Arrays.asList(languageCodes).indexOf(prefs.getLanguageTag()));
        languageAdapter = new LanguageAdapter(LanguageActivity.this, languages, new LanguageItemListener(this));
        recycler_language.setAdapter(languageAdapter);
        recycler_language.setNestedScrollingEnabled(false);

        findViewById(R.id.rl_continue_btn).setOnClickListener(new LanguageSelectListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs only from the callback handed to showBackAd, so the activity
        // closes only when that callback is invoked.
        CustomAdsManager.showBackAd(LanguageActivity.this, () -> super.onBackPressed());
    }

    /**
     * position must be a valid index into languages. The choice is saved before the locale is
     * applied.
     */
    public final void selectLanguage(int position) {
        langCode = languages.get(position).getTag();
        // The code and the display name are written under "DefaultLang" and "DefaultLangname" in
        // two separate apply calls, each saved asynchronously.
        prefs.preferences.edit().putString("DefaultLang", langCode).apply();
        prefs.preferences.edit().putString("DefaultLangname", languages.get(position).getLanguage()).apply();

        String language = prefs.getLanguageTag() != "" ? prefs.getLanguageTag() : "en";
        Locale locale = new Locale(language);
        // Changing the default Locale and the Resources configuration affects strings loaded
        // afterwards; text already on screen keeps its old language until its views are reloaded.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        // Called last, so the adapter highlights the row only after the choice is stored and the
        // locale applied.
        languageAdapter.selectPosition(position);
    }

    /**
     * The adapter's listener. The row click reaches the activity through its activity field.
     */
    public static final class LanguageItemListener implements LanguageAdapter.LanguageListener {
        public final LanguageActivity activity;

        public LanguageItemListener(LanguageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLanguageClick(int position) {
            // Passes the adapter position through unchanged, so it must index languages directly.
            activity.selectLanguage(position);
        }
    }
}
