package com.pelvavex.gbchattools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** The remote config ("V1" in the database stand-in's file) feeds the key_*_454 prefs, then the start goes on. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private AppCompatActivity activity;
    private SharedPreferences prefs;
    private int finished;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        prefs = activity.getSharedPreferences("com.savestatus.downloadstatus.videosaver.directchat", Context.MODE_PRIVATE);
    }

    private void remote(String json) throws IOException {
        try (FileWriter out = new FileWriter(new File(activity.getFilesDir(), "firebase_database.json"))) {
            out.write(json);
        }
    }

    private void start() {
        CustomAdsManager.initAds(activity, () -> finished++);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void v1WritesThePrefsThenTheStartGoesOn() throws IOException {
        remote("{\"V1\":{\"adIdInter_454\":\"inter-unit\",\"bVersionCode_454\":2,\"dShowLanguage_454\":true,"
                + "\"dAllowedPlay_454\":5,\"bDevEmail_454\":\"dev@example.com\"},\"V2\":{\"adIdInter_454\":\"other\"}}");
        start();
        assertEquals("inter-unit", prefs.getString("key_id_interstitial_454", null));
        assertEquals(2, prefs.getInt("key_app_version_code_454", 0));
        assertTrue(prefs.getBoolean("key_show_language_454", false));
        assertEquals(5, prefs.getInt("key_allowed_play_454", 0));
        assertEquals("dev@example.com", prefs.getString("key_dev_email_454", null));
        assertEquals(3, prefs.getInt("key_id_showicon_454", 0));
        assertFalse(prefs.getBoolean("key_show_intro_screens_454", true));
        assertEquals(1, finished);
    }

    @Test
    public void noConfigKeepsTheDefaults() {
        start();
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(1, finished);
    }

    @Test
    public void unreadableConfigOrOfflineGoesOnAtOnce() throws IOException {
        remote("{\"V1\":");
        start();
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(1, finished);

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        remote("{\"V1\":{\"adIdInter_454\":\"inter-unit\"}}");
        CustomAdsManager.initAds(activity, () -> finished++);
        assertEquals(2, finished);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void splashAdThatFailsGoesOn() throws IOException {
        remote("{\"V1\":{\"adIdSplash_454\":\"splash-unit\"}}");
        start();
        assertEquals(1, finished);
        remote("{\"V1\":{\"adIdSplashOpen_454\":\"open-unit\",\"dIsSplashOpen_454\":true}}");
        start();
        assertEquals(2, finished);
    }

    @Test
    public void crossPromoOpensTheStorePageThenGoesOn() throws IOException {
        remote("{\"V1\":{\"bMsg_454\":\"'[{\\\"message\\\":\\\"Try our app\\\",\\\"pkg\\\":\\\"com.example.other\\\"}]'\"}}");
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("WA Tools- (Ad)", shadowOf(dialog).getTitle().toString());
        assertEquals(0, finished);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", store.getDataString());
        assertEquals(1, finished);
    }
}
