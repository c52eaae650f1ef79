/*
 * Runs SplashActivity's launch flow. launch can first write a firebase_database.json file into the
 * app's files folder to act as remote config. It then builds the splash, runs the main looper,
 * checks that the splash finished and returns the intent it started. The remote flags, together
 * with isLanguageSelect in PESASEND_PREFS, decide which screen opens.
 */
package com.pelvavex.gbchattools.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

/** The launcher starts the ads and the remote config, then NavigationHandler opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    private Intent launch(String remoteConfig) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null config writes nothing, so a file written earlier in the same test stays in place.
        // The second test depends on this.
        if (remoteConfig != null) {
            try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "firebase_database.json"))) {
                out.write(remoteConfig);
            }
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the posted navigation work, after which the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void emptyRemoteConfigGoesStraightToMain() throws Exception {
        // With no config file, no flag is set and the splash opens MainActivity.
        assertEquals(MainActivity.class.getName(), launch(null).getComponent().getClassName());
    }

    @Test
    public void remoteFlagsBringTheLanguageThenTheIntroScreen() throws Exception {
        // The flags sit under a "V1" object. With both the language and intro flags on, the
        // language screen comes first.
        assertEquals(LanguageActivity.class.getName(),
                launch("{\"V1\":{\"dShowLanguage_454\":true,\"dShowIntro_454\":true}}").getComponent().getClassName());
        // Once a language is recorded as chosen, the same config file still on disk leads to the
        // intro screen instead. apply updates the in-memory preferences at once, before the next
        // launch reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("PESASEND_PREFS", 0).edit().putBoolean("isLanguageSelect", true).apply();
        assertEquals(IntroActivity.class.getName(), launch(null).getComponent().getClassName());
    }
}
