package com.pelvavex.gbchattools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The remote update gate: a version code above 1 blocks the screen until the user updates or leaves. */
@RunWith(RobolectricTestRunner.class)
public class UpdateGateTest {
    private AppCompatActivity gate(int versionCode) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomAdsManager.PrefsHelper.writeInt(versionCode, activity, "key_app_version_code_454");
        return activity;
    }

    @Test
    public void noNewerVersionPassesThrough() {
        AppCompatActivity activity = gate(1);
        assertFalse(CustomAdsManager.UpdateChecker.checkForUpdate(activity));
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void updateOpensTheStorePageAndLeaves() {
        AppCompatActivity activity = gate(2);
        assertTrue(CustomAdsManager.UpdateChecker.checkForUpdate(activity));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.savestatus.downloadstatus.videosaver.directchat", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitLeaves() {
        AppCompatActivity activity = gate(2);
        CustomAdsManager.UpdateChecker.checkForUpdate(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity.getApplication()).getNextStartedActivity() == null);
    }
}
