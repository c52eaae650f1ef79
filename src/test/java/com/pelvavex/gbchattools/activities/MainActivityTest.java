/*
 * Drives MainActivity's drawer rows, tab permission flow and back handling under Robolectric.
 * start builds the activity and answers Home's startup permission request with a denial. It then
 * sets rationale flags for the two media permissions and empties the started-activity queue so
 * later reads see only new intents. answer plays the user by feeding a result back to the recorded
 * permission request. tap opens the drawer, clicks a row, checks that the drawer closed and
 * returns what was started. Drawer preferences live in the file named after the package, which
 * setPref writes.
 */
package com.pelvavex.gbchattools.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the permissions the app asks for. The tab test grants all three at once so that no
     * request is made.
     */
    private static final String[] APP_PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA};

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Home asks for the read permissions at start: the user says no, once
        assertEquals(1002, answer(activity, PackageManager.PERMISSION_DENIED));
        // Only the two media permissions get a rationale flag. CAMERA keeps the shadow's default,
        // and the tab tests depend on that mix.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, true);
        // The empty loop drains every pending started intent, so tap later returns only the one
        // its row starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return activity;
    }

    /** Answers the pending permission request as the user would; returns its request code. */
    public static int answer(Activity activity, int result) {
        // Robolectric records a permission request as an activity started for result. Its intent
        // lists the requested names in EXTRA_REQUEST_PERMISSIONS_NAMES.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // Every requested permission gets the same answer.
        Arrays.fill(results, result);
        // A RESULT_OK reply with matching names and results reaches the activity as a permission
        // result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return request.requestCode;
    }

    // lets the drawer's slide run to its end (no frames are drawn here)
    private static void settle(DrawerLayout drawer) {
        // A hundred 16 ms rounds move the looper clock on by 1.6 s. computeScroll steps the
        // drawer's slide each round, because nothing is drawn here.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private Intent tap(MainActivity activity, View row) {
        activity.mainBinding.ivDrawer.performClick();
        settle(activity.mainBinding.drawerLayout);
        assertTrue(activity.mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
        row.performClick();
        settle(activity.mainBinding.drawerLayout);
        assertFalse(activity.mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Returns null when the row started nothing, for example when it only showed a toast.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void setPref(Application app, String key, String value) {
        // This file is named after the package, not PESASEND_PREFS, and holds the _454 keys the
        // drawer rows read.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString(key, value).commit();
    }

    @Test
    public void drawerRows() {
        MainActivity activity = start();

        Intent language = tap(activity, activity.mainBinding.llLanguage);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertTrue(language.getBooleanExtra("isSetting", false));

        Intent share = tap(activity, activity.mainBinding.llShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text ends with the app's store path, built from the package name.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        Intent rate = tap(activity, activity.mainBinding.llRate);
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());

        // With no key_dev_email_454 value, feedback starts nothing and shows a toast. Once the
        // value is set, the chooser wraps a mail intent whose scheme-specific part is that
        // address.
        assertEquals(null, tap(activity, activity.mainBinding.llFeedback));
        assertEquals("No email found.", ShadowToast.getTextOfLatestToast());
        setPref(app, "key_dev_email_454", "dev@example.com");
        Intent mail = tap(activity, activity.mainBinding.llFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("dev@example.com", mail.getData().getSchemeSpecificPart());

        // The update row starts no activity here and shows a toast instead.
        assertEquals(null, tap(activity, activity.mainBinding.llUpdate));
        assertEquals("No App Update Found", ShadowToast.getTextOfLatestToast());

        setPref(app, "key_policy_url_454", "https://example.com/policy");
        // The privacy row opens whatever URL key_policy_url_454 holds.
        assertEquals("https://example.com/policy", tap(activity, activity.mainBinding.llPrivacy).getDataString());

        // Home returns to the first tab; the tapped row is the highlighted one
        activity.selectTab(2);
        // selectTab(2) comes first so that the move back to tab 0 can be seen.
        tap(activity, activity.mainBinding.llHome);
        assertEquals(0, activity.mainBinding.framlayout.getCurrentItem());
        assertEquals(activity.getColor(com.savestatus.downloadstatus.videosaver.directchat.R.color.appColor),
                activity.mainBinding.tvHome.getCurrentTextColor());

        // The relSelect row finishes the activity.
        tap(activity, activity.mainBinding.relSelect);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsAskForPermissionsThenSwitch() {
        MainActivity activity = start();
        // not granted: the request goes out under the tab's code; its answer switches, even a no
        activity.mainBinding.menu.navigationStatus.performClick();
        assertEquals(0, activity.mainBinding.framlayout.getCurrentItem());
        // The status tab asks under code 101. Even a denial switches to tab 1 and shows its
        // indicator, view2.
        assertEquals(101, answer(activity, PackageManager.PERMISSION_DENIED));
        assertEquals(1, activity.mainBinding.framlayout.getCurrentItem());
        assertEquals(View.VISIBLE, activity.mainBinding.menu.view2.getVisibility());

        // denied for good (asked before, no rationale): the settings dialog leads to the app's page
        activity.mainBinding.menu.navigationAvtar.performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        settings.findViewById(com.savestatus.downloadstatus.videosaver.directchat.R.id.tv_go_to_settings).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
        assertEquals(1, activity.mainBinding.framlayout.getCurrentItem());

        // granted: the tab switches at once
        shadowOf(app).grantPermissions(APP_PERMISSIONS);
        activity.mainBinding.menu.navigationChat.performClick();
        assertEquals(2, activity.mainBinding.framlayout.getCurrentItem());
        assertEquals(View.GONE, activity.mainBinding.menu.view2.getVisibility());
        assertEquals(View.VISIBLE, activity.mainBinding.menu.view3.getVisibility());
    }

    @Test
    public void tabAsksForTheCameraAfterHomesGrant() {
        // Builds the activity without start, so Home's request can be answered with a grant
        // instead.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Home's photos-and-videos prompt is allowed; the camera was never asked for
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        assertEquals(1002, answer(activity, PackageManager.PERMISSION_GRANTED));
        activity.mainBinding.menu.navigationStatus.performClick();
        // Camera is still not granted, so the status tab still asks under code 101. The grant then
        // switches to tab 1.
        assertEquals(101, answer(activity, PackageManager.PERMISSION_GRANTED));
        assertEquals(1, activity.mainBinding.framlayout.getCurrentItem());
    }

    @Test
    public void backReturnsToHomeThenAsksToExit() {
        MainActivity activity = start();
        activity.selectTab(2);
        // Back from another tab returns to Home without finishing. Only a second back opens the
        // exit dialog, whose iv_yes button finishes the activity.
        activity.onBackPressed();
        assertEquals(0, activity.mainBinding.framlayout.getCurrentItem());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        assertTrue(exit.isShowing());
        exit.findViewById(com.savestatus.downloadstatus.videosaver.directchat.R.id.iv_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
