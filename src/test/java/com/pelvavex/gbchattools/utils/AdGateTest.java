package com.pelvavex.gbchattools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The interstitial gates: with no ad to show, the gated action still runs and the loading dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    private AppCompatActivity activity;
    private int runs;
    private final CustomAdsManager.AdContinueCallback action = () -> runs++;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSharedPreferences("com.savestatus.downloadstatus.videosaver.directchat", Context.MODE_PRIVATE)
                .edit().putString("key_id_interstitial_454", "inter-unit").apply();
        CustomAdsManager.startCount = 0;
        CustomAdsManager.interstitialCount = 0;
        CustomAdsManager.firstInterstitialShown = false;
    }

    // Runs the action, showing the loading dialog first when an ad is requested; returns that dialog.
    private Dialog gate(Runnable call) {
        Dialog before = ShadowDialog.getLatestDialog();
        call.run();
        Dialog dialog = ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void interstitialFailsThenTheActionRunsAndTheDialogCloses() {
        Dialog before = ShadowDialog.getLatestDialog();
        CustomAdsManager.showInterstitialAd(activity, action);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != before && loading.isShowing());
        assertEquals(0, runs);

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(1, runs);
    }

    @Test
    public void iconInterstitialAsksForAnAdEveryThirdCall() {
        assertNull(gate(() -> CustomAdsManager.AdLoader.showIconInterstitial(activity, action)));
        assertNull(gate(() -> CustomAdsManager.AdLoader.showIconInterstitial(activity, action)));
        Dialog third = gate(() -> CustomAdsManager.AdLoader.showIconInterstitial(activity, action));
        assertFalse(third.isShowing());
        assertEquals(3, runs);
    }

    @Test
    public void backAdOnlyWhenAllowed() {
        CustomAdsManager.startCount = 2;
        assertNull(gate(() -> CustomAdsManager.showBackAd(activity, action)));
        assertEquals(1, runs);

        CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_allow_back_454", true);
        CustomAdsManager.startCount = 2;
        Dialog loading = gate(() -> CustomAdsManager.showBackAd(activity, action));
        assertFalse(loading.isShowing());
        assertEquals(2, runs);
    }

    @Test
    public void noAdWhenAdsAreOffOrTheCapIsReached() {
        CustomAdsManager.interstitialCount = 10;
        assertNull(gate(() -> CustomAdsManager.showInterstitialAd(activity, action)));
        CustomAdsManager.interstitialCount = 0;
        CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_playVideo_454", false);
        assertNull(gate(() -> CustomAdsManager.showInterstitialAd(activity, action)));
        assertEquals(2, runs);
    }

    @Test
    public void bannerAndNativeContainersHideWhenNothingLoads() {
        CustomAdsManager.PrefsHelper.writeString(activity, "key_id_banner_454", "banner-unit");
        CustomAdsManager.PrefsHelper.writeString(activity, "key_id_native_454", "native-unit");
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout nativeBox = new FrameLayout(activity);
        CustomAdsManager.loadBannerAdInto(activity, banner);
        CustomAdsManager.loadNativeAd(nativeBox, activity, true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, nativeBox.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, nativeBox.getVisibility());
    }
}
