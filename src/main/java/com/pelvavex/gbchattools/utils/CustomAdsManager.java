/*
 * Decides when and whether the app loads and shows AdMob ads, and reads every decision from one
 * private SharedPreferences file through PrefsHelper. Those keys hold ad unit ids, an on/off
 * switch (key_playVideo_454), call gaps and a per-session cap. Startup calls initAds first: it
 * stores the AdFinishCallback that observeRemoteConfig and showCrossPromoDialog later fire, so
 * those two must not run before it. Screen-level calls such as showInterstitialAd, showBackAd and
 * the banner and native loaders either pass their AdContinueCallback to an ad-load callback or
 * call onProceed at once. Static counters and flags are shared by all callers for the life of the
 * process. AppOpenManager shows app-open ads when the process returns to the foreground, and
 * MyFirebaseMessagingService turns push payloads into a notification that relaunches
 * SplashActivity.
 */
package com.pelvavex.gbchattools.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.SplashActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only holder: every field below is shared process-wide, and initAds resets only the two
 * counters.
 */
public final class CustomAdsManager {
    public static AppOpenAd appOpenAd;
    /**
     * showSplashAd creates this at most once; the constructor registers lifecycle observers, so a
     * second instance would register a second set.
     */
    public static AppOpenManager appOpenManager;
    /**
     * Once set, interstitial requests stop trying key_id_start_interstitial_454; initAds does not
     * clear it, so it lasts for the whole process.
     */
    public static boolean firstInterstitialShown;

    /**
     * When true, AppOpenManager.onStart returns before any load or show.
     */
    public static boolean skipAppOpenAd;

    /**
     * Counts showIconInterstitial calls since the last ad attempt; initAds sets it to 0 and
     * showSplashAd then overwrites it from key_id_start_count_454.
     */
    public static int startCount;
    /**
     * Compared against key_allowed_play_454 as a cap on interstitial attempts; initAds resets it
     * to 0, and both interstitial paths here only read it.
     */
    public static int interstitialCount;

    /**
     * Assigned by initAds; observeRemoteConfig and showCrossPromoDialog call onFinish on it, so
     * calling either before initAds leaves it null.
     */
    public static AdFinishCallback callback;

    //region ADS-HELPERS
    public static void showSplashAd(Activity context) {
        // Seeds the gap counter from prefs (default 1), so the first showIconInterstitial check
        // continues from the stored count rather than from 0.
        startCount = PrefsHelper.readInt(1, context, "key_id_start_count_454");
        boolean isSplashViaOpen = PrefsHelper.readBoolean(context, "key_is_splash_open_454", false);

        // With ads switched off only the cross-promo path runs, and that path ends the splash
        // stage through callback when no promo is shown.
        if (PrefsHelper.readBoolean(context, "key_playVideo_454", true))

        {
            if (appOpenManager == null) {
                appOpenManager = new AppOpenManager(context);
            }
            // Starts filling nativeAdPool now, so the first native slot on a later screen can be
            // served from the pool.
            AdLoader.preloadNativeAd(context);

            // key_is_splash_open_454 picks the splash format: an app-open ad when true, an
            // interstitial when false; in both branches an empty id falls back to the cross-promo
            // dialog.
            if (isSplashViaOpen) {
                String id = PrefsHelper.readString(context, "key_id_splash_app_open_454");
                // The callback is created before the id check but is used only when the id is
                // non-empty.
                share.SplashAppOpenLoadCallback cb = new share.SplashAppOpenLoadCallback(context);

                if (id != null && !id.isEmpty()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppOpenAd.load(context, id, adRequest, cb);

                } else {
                    showCrossPromoDialog(context);
                }

            } else {
                String id = PrefsHelper.readString(context, "key_id_splash_454");
                if (id != null && !id.isEmpty()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, id, adRequest, new share.SplashInterstitialLoadCallback(context));
                } else {
                    showCrossPromoDialog(context);
                }
            }
        }

        else

        {
            showCrossPromoDialog(context);
        }

    }


    // Registers a value listener on the "V1" node of the Firebase Realtime Database.
    public static void observeRemoteConfig(Activity context) {
        // Offline, no listener is registered and the splash stage ends at once through callback.
        if (isNetworkAvailable(context)) {
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("V1");
            ActivityConfigHolder listener = new ActivityConfigHolder(context, reference);
            // addValueEventListener delivers the current value of V1 and then every later change
            // until the listener is removed, not just one snapshot.
            reference.addValueEventListener(listener);
        } else {
           callback.onFinish();
        }
    }




    // Initializes the Mobile Ads SDK, then registers the remote ad config listener.
    public static void initAds(Activity context, AdFinishCallback cb) {

        // Both counters restart on each initAds call, while firstInterstitialShown keeps its
        // value, so only the process's first interstitial uses the start id.
        startCount = 0;
        interstitialCount = 0;
        callback = cb;

        // MobileAds gets the application context, which outlives the activity passed in.
        Context applicationContext = context.getApplicationContext();
        share.AdsInitListener initListener = new share.AdsInitListener();
        MobileAds.initialize(applicationContext, initListener);

        // Runs right after initialize is requested without waiting for initListener, so SDK setup
        // and config loading overlap.
        observeRemoteConfig(context);

    }




    /**
     * Shows a non-cancelable promo dialog built from key_cross_msg_454, or calls callback.onFinish
     * when nothing can be shown; once the dialog is up, the flow continues only through
     * CrossPromoClickListener. The context must be an AppCompatActivity, or the cast throws
     * ClassCastException.
     */
    public static void showCrossPromoDialog(Context context) {
        AppCompatActivity activity = (AppCompatActivity) context;

        // readString returns an empty string for a missing key, so an absent promo takes the else
        // branch and finishes immediately.
        if (!PrefsHelper.readString(activity, "key_cross_msg_454").isEmpty()) {

            boolean isShow = false;
            try {
                String json = PrefsHelper.readString(activity, "key_cross_msg_454");

                // The stored text must wrap a JSON array in one extra character on each side, so
                // anything under 3 characters cannot hold an array and is skipped.
                if (json.length() < 3) {
                    isShow = false;
                } else {
                    // Strips the first and last character; for example, the stored text
                    // "[{"message":"Hi","pkg":"a.b"}]" with its surrounding quotes becomes
                    // [{"message":"Hi","pkg":"a.b"}], an array holding one object.
                    json = json.substring(1, json.length() - 1);
                    JSONArray array = new JSONArray(json);
                    // An empty array shows nothing; with several entries only index 0 is used.
                    if (array.length() < 1) {
                        isShow = false;
                    } else {
                        JSONObject promo = array.getJSONObject(0);
                        // getString throws JSONException when message or pkg is absent, and the
                        // catch below then resets isShow, so a promo missing pkg shows no dialog
                        // even though isShow was just set.
                        String msg = promo.getString("message");
                        isShow = true;
                        // The package goes into a static field rather than into the listener, and
                        // it stays set until the next promo overwrites it.
                        UpdateChecker.targetPackage = promo.getString("pkg");

                        new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog)
                                .setTitle(activity.getString(R.string.app_name) + "- (Ad)")
                                .setMessage(msg)
                                .setCancelable(false)
                                .setPositiveButton("OK", new share.CrossPromoClickListener(activity))
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                isShow = false;
            }

            // isShow is false on every path that did not reach show(), including JSON errors, so
            // for those cases callback fires once here.
            if (!isShow) {
                callback.onFinish();
            }


        } else {

            callback.onFinish();
        }
    }




    /**
     * Back-navigation ads stay off unless key_allow_back_454 is true (default false); when on,
     * they share startCount and the gap rule with showIconInterstitial.
     */
    public static void showBackAd(AppCompatActivity context, AdContinueCallback cb) {

        if (PrefsHelper.readBoolean(context, "key_allow_back_454", false)) {
            AdLoader.showIconInterstitial(context, cb);
        } else {
            cb.onProceed();
        }
    }




    /**
     * Loads an interstitial behind a loading dialog when the device is online, ads are on and
     * interstitialCount is below key_allowed_play_454 (default 10); every other case calls
     * cb.onProceed at once. Unlike showIconInterstitial, no call gap applies.
     */
    public static void showInterstitialAd(AppCompatActivity context, AdContinueCallback cb) {


        if (isNetworkAvailable(context)) {
            if (PrefsHelper.readBoolean(context, "key_playVideo_454", true)) {

                int allowedPlayCount = PrefsHelper.readInt(10, context, "key_allowed_play_454");
                if (interstitialCount < allowedPlayCount) {

                    String id = "";
                    // The first request of the process prefers the start id and falls back to the
                    // general id when that is empty; the flag is set even when both are empty, so
                    // later calls read only the general id.
                    if (!firstInterstitialShown) {
                        id = PrefsHelper.readString(context, "key_id_start_interstitial_454");
                        if (id.isEmpty()) {
                            id = PrefsHelper.readString(context, "key_id_interstitial_454");
                        }
                        firstInterstitialShown = true;
                    } else {
                        id = PrefsHelper.readString(context, "key_id_interstitial_454");
                    }
                    if (id != null && !id.isEmpty()) {

                        // The full-screen dialog cannot be cancelled, which keeps the user on this
                        // screen while the ad loads; AdLoadDialogCallback receives the dialog
                        // together with cb and the activity.
                        Dialog loadingDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        loadingDialog.setContentView(R.layout.dialog_prepair_loading_ads);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();

                        AdRequest adRequest = new AdRequest.Builder().build();
                        // The load itself uses the application context; the activity reaches the
                        // callback separately.
                        InterstitialAd.load(context.getApplicationContext(), id, adRequest, new AdLoadDialogCallback(loadingDialog, cb, context));
                        // Returning here keeps the cb.onProceed() below from also running,
                        // because cb has been handed to the load callback.
                        return;
                    }
                }

                // Reached when the cap is hit or no id is configured.
                cb.onProceed();


            } else {

                cb.onProceed();
            }
        } else {
            cb.onProceed();
        }
    }
    //endregion




    public static boolean isNetworkAvailable(Activity activity) {
        // Only the application context's ConnectivityManager is used; the activity parameter just
        // supplies that context.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE
        );

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline; a network that is present but not yet connected also returns false.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
    }

    /**
     * Looks up R.id.container_banner in the current layout; without that view the first
     * setVisibility call throws NullPointerException.
     */
    public static void loadBannerAd(AppCompatActivity context) {
        ViewGroup adContainer = context.findViewById(R.id.container_banner);
        String id = PrefsHelper.readString(context, "key_id_banner_454");
        if (id == null || id.isEmpty()) {
            adContainer.setVisibility(View.GONE);
            return;
        }

        // The container is hidden rather than left empty, so it takes no space when no banner will
        // load.
        if (isNetworkAvailable(context) && PrefsHelper.readBoolean(context, "key_playVideo_454", true)) {
            AdLoader.loadBanner(context, adContainer);
        } else {
            adContainer.setVisibility(View.GONE);

        }
    }

    // Loads a banner ad into a caller-supplied container. Mirrors loadBannerAd's visibility handling.
    public static void loadBannerAdInto(AppCompatActivity context, FrameLayout adContainer) {
        String id = PrefsHelper.readString(context, "key_id_banner_454");
        if (id == null || id.isEmpty()) {
            adContainer.setVisibility(View.GONE);
            return;
        }

        if (isNetworkAvailable(context) && PrefsHelper.readBoolean(context, "key_playVideo_454", true)) {
            AdLoader.loadBanner(context, adContainer);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the container up front for a missing id, no network, or ads switched off;
     * AdLoader.loadNativeAd repeats these checks before it does any work.
     */
    public static void loadNativeAd(ViewGroup adContainer, AppCompatActivity context, boolean fullSize) {
        String id = PrefsHelper.readString(context, "key_id_native_454");
        if (id == null || id.isEmpty()) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        if (isNetworkAvailable(context) && PrefsHelper.readBoolean(context, "key_playVideo_454", true)) {
            AdLoader.loadNativeAd(adContainer, context, fullSize);
        } else {
            adContainer.setVisibility(View.GONE);

        }
    }

    // Loads a small native ad into the activity's native item container.
    public static void loadNativeItemAd(AppCompatActivity context) {
        // R.id.container_native_item must exist in the current layout, for the same reason as in
        // loadBannerAd.
        ViewGroup adContainer = context.findViewById(R.id.container_native_item);
        String id = PrefsHelper.readString(context, "key_id_native_454");
        if (id == null || id.isEmpty()) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        if (isNetworkAvailable(context) && PrefsHelper.readBoolean(context, "key_playVideo_454", true)) {
            AdLoader.loadNativeAd(adContainer, context, false);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }




    //region LOADER

    public static final class AdLoader {
        /**
         * FIFO pool of preloaded native ads: preloadNativeAd appends, and loadNativeAd removes
         * from index 0, so the oldest ad is used first and no ad is placed twice. Being static,
         * pooled ads carry over between activities.
         */
        public static final ArrayList<NativeAd> nativeAdPool = new ArrayList<>();

        /**
         * Builds an anchored adaptive banner sized to the full screen width in dp; the container
         * is hidden when ads are off or the id is empty.
         */
        public static void loadBanner(AppCompatActivity context, ViewGroup adContainer) {

            if (PrefsHelper.readBoolean(context, "key_playVideo_454", true)) {
                String id = PrefsHelper.readString(context, "key_id_banner_454");
                if (id != null && !id.isEmpty()) {
                    AdView adView = new AdView(context);
                    Display display = context.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;

                    // Width in dp is pixels divided by density; for example, 1080 px at density
                    // 2.625 gives 411.43, which the cast truncates to 411.
                    int adWidth = (int) (widthPixels / density);
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
                    adView.setAdSize(adSize);
                    adView.setAdUnitId(id);


                    // BannerAdContainerListener receives both the container and the AdView; this
                    // method never adds the AdView to the container itself.
                    adView.setAdListener(new BannerAdContainerListener(adContainer, adView));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);

                    // Returning early keeps the container visible while the banner loads.
                    return;

                }
            }

            adContainer.setVisibility(View.GONE);

        }

        /**
         * Places a pooled ad at once when one exists, otherwise requests one from the network, and
         * on both paths starts another preload afterwards.
         */
        public static void loadNativeAd(final ViewGroup adContainer, final AppCompatActivity context, final boolean fullSize) {
            if (!isNetworkAvailable(context)) {
                adContainer.setVisibility(View.GONE);
                return;
            }
            if (!PrefsHelper.readBoolean(context, "key_playVideo_454", true)) {
                adContainer.setVisibility(View.GONE);
                return;
            }

            String id = PrefsHelper.readString(context, "key_id_native_454");
            if (id == null || id.isEmpty()) {
                adContainer.setVisibility(View.GONE);
                return;
            }


            if (!nativeAdPool.isEmpty()) {
                // remove(0) takes the oldest ad out of the pool so it cannot be handed to a second
                // container.
                NativeAd ad = nativeAdPool.remove(0);
                NativeAdView adView;
                if (fullSize) {
                    // fullSize selects ads_unified with populateLargeNativeView, otherwise the
                    // small template; the inflated root must be a NativeAdView or the cast throws
                    // ClassCastException.
                    adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.ads_unified, null);
                    populateLargeNativeView(ad, adView);
                } else {
                    adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.gnt_small_template_view, null);
                    populateSmallNativeView(ad, adView);
                }
                // Clearing first keeps repeated calls from stacking several ad views in one
                // container.
                adContainer.removeAllViews();
                adContainer.addView(adView);


            } else {
                // Fully qualified because the enclosing class is also named AdLoader.
                com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context, id);
                share.NativeAdLoadedListener loadedListener = new share.NativeAdLoadedListener(adContainer, context, fullSize);
                builder.forNativeAd(loadedListener);
                builder.withAdListener(new HideContainerAdListener(adContainer));
                builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                com.google.android.gms.ads.AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }

            // Runs on both paths, so each call adds one preload request; after a fresh network
            // load the pool may already hold an ad for the next call.
            preloadNativeAd(context);


        }

        /**
         * Requests one native ad and appends it to nativeAdPool. Unlike the other loaders it skips
         * the connectivity and key_playVideo_454 checks and returns only when the id is empty.
         */
        public static void preloadNativeAd(Context context) {


            String id = PrefsHelper.readString(context, "key_id_native_454");
            if (id.isEmpty()) {
                return;
            }

            com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context, id);
            // The method reference appends every ad this loader delivers.
            NativeAd.OnNativeAdLoadedListener loadedListener = nativeAdPool::add;
            builder.forNativeAd(loadedListener);
            // Load failures are ignored, so the pool simply stays as it was.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {

                }
            });
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            com.google.android.gms.ads.AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }


        /**
         * Registers each asset view first and calls setNativeAd last, so the SDK attaches the ad
         * to views that are already set. A missing body or call-to-action becomes INVISIBLE and
         * keeps its space, while a missing icon becomes GONE and collapses. R.id.primary must be a
         * TextView and R.id.cta a Button.
         */
        public static void populateSmallNativeView(NativeAd nativeAd, NativeAdView adView) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            adView.setHeadlineView(adView.findViewById(R.id.primary));
            adView.setCallToActionView(adView.findViewById(R.id.cta));
            adView.setIconView(adView.findViewById(R.id.icon));
            adView.setBodyView(adView.findViewById(R.id.secondary));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // R.id.ad_media is optional in the layout; without it the media content is skipped.
            if (adView.getMediaView() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        }

        /**
         * Binds views exactly as populateSmallNativeView does, except that the call-to-action
         * comes from R.id.ad_call_to_action, the id used with the ads_unified layout.
         */
        public static void populateLargeNativeView(NativeAd nativeAd, NativeAdView adView) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            adView.setHeadlineView(adView.findViewById(R.id.primary));

            adView.setBodyView(adView.findViewById(R.id.secondary));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.icon));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (adView.getMediaView() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }

            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }


            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        }


        // Shows an interstitial only once every "key_id_showicon_454" calls.
        public static void showIconInterstitial(AppCompatActivity context, CustomAdsManager.AdContinueCallback cb) {


            // Offline calls leave startCount unchanged; online calls advance it even when ads are
            // switched off.
            if (isNetworkAvailable(context)) {

                startCount++;
                if (PrefsHelper.readBoolean(context, "key_playVideo_454", true)) {

                    int gap = PrefsHelper.readInt(3, context, "key_id_showicon_454");
                    // A gap of 0 skips the ad and also keeps the modulo below from dividing by
                    // zero.
                    if (gap != 0) {


                        // With gap 3 and a count starting at 0, calls 1 and 2 proceed and call 3
                        // gives 3 % 3 == 0, so it attempts an ad. The > test catches a seed above
                        // the gap: startCount 7 from showSplashAd becomes 8 > 3 and qualifies at
                        // once. A negative gap makes every call qualify.
                        if ((startCount % gap == 0) || startCount > gap) {

                            // The reset happens before the cap and id checks, so an attempt
                            // blocked there still starts a new gap.
                            startCount = 0;


                            int allowedPlayCount = PrefsHelper.readInt(10, context, "key_allowed_play_454");
                            if (interstitialCount < allowedPlayCount) {
                                String id = "";
                                if (!CustomAdsManager.firstInterstitialShown) {
                                    id = PrefsHelper.readString(context, "key_id_start_interstitial_454");
                                    if (id.isEmpty()) {
                                        id = PrefsHelper.readString(context, "key_id_interstitial_454");
                                    }
                                    CustomAdsManager.firstInterstitialShown = true;
                                } else {
                                    id = PrefsHelper.readString(context, "key_id_interstitial_454");
                                }
                                if (id != null && !id.isEmpty()) {
                                    Dialog loadingDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                    loadingDialog.setContentView(R.layout.dialog_prepair_loading_ads);
                                    loadingDialog.setCancelable(false);
                                    loadingDialog.show();


                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    InterstitialAd.load(context.getApplicationContext(), id, adRequest, new AdLoadDialogCallback(loadingDialog, cb, context));

                                    return;
                                }
                            }

                            // Reached when the cap is hit or no interstitial id is configured.
                            cb.onProceed();


                        } else {
                            cb.onProceed();
                        }
                    } else {
                        cb.onProceed();
                    }

                } else {
                    cb.onProceed();
                }

            } else {
                cb.onProceed();
            }
        }
    }
    //endregion

    //region PREFERENCES

    public static final class PrefsHelper {
        /**
         * Every reader and writer opens the same private preferences file, so a value written
         * anywhere through this helper is what all ad decisions read.
         */
        public static boolean readBoolean(Context context, String key, boolean defValue) {
            SharedPreferences shPref = context.getSharedPreferences("com.savestatus.downloadstatus.videosaver.directchat", Context.MODE_PRIVATE);
            return shPref.getBoolean(key, defValue);
        }

        /**
         * Unlike readBoolean, the default is the first argument, as in readInt(10, context, key).
         */
        public static int readInt(int defValue, Context context, String key) {
            SharedPreferences shPref = context.getSharedPreferences("com.savestatus.downloadstatus.videosaver.directchat", Context.MODE_PRIVATE);
            return shPref.getInt(key, defValue);
        }

        /**
         * Returns an empty string when the key is absent, so callers can call isEmpty without a
         * null check.
         */
        public static String readString(Context context, String key) {
            SharedPreferences shPref = context.getSharedPreferences("com.savestatus.downloadstatus.videosaver.directchat", Context.MODE_PRIVATE);
            return shPref.getString(key, "");
        }


        /**
         * apply updates the in-memory values at once and writes to disk asynchronously, so a
         * following read already sees the new value.
         */
        public static void writeBoolean(Activity activity, String key, boolean value) {
            SharedPreferences shPref = activity.getSharedPreferences("com.savestatus.downloadstatus.videosaver.directchat", Context.MODE_PRIVATE);
            shPref.edit()
                    .putBoolean(key, value)
                    .apply();
        }

        public static void writeInt(int value, Activity activity, String key) {
            SharedPreferences shPref = activity.getSharedPreferences("com.savestatus.downloadstatus.videosaver.directchat", Context.MODE_PRIVATE);
            shPref.edit()
                    .putInt(key, value)
                    .apply();
        }


        public static void writeString(Activity activity, String key, String value) {
            SharedPreferences shPref = activity.getSharedPreferences("com.savestatus.downloadstatus.videosaver.directchat", Context.MODE_PRIVATE);
            shPref.edit()
                    .putString(key, value)
                    .apply();
        }
    }


    //endregion

    public static class MyWorker extends Worker {
        public MyWorker(Context context, WorkerParameters workerParams) {
            super(context, workerParams);
        }

        /**
         * Returns success immediately; it is the job enqueued for each message carrying a data
         * payload.
         */
        @Override
        public ListenableWorker.Result doWork() {

            return ListenableWorker.Result.success();
        }
    }


    /**
     * showCrossPromoDialog writes this from the promo's pkg field; until then it holds an empty
     * string.
     */
    public static final class UpdateChecker {
        public static String targetPackage = "";

        /**
         * Shows a blocking update dialog and returns true when the stored key_app_version_code_454
         * exceeds 1; with the default of 1 it returns false and shows nothing. For example, a
         * stored 2 shows the dialog, while 1 or 0 do not.
         */
        public static boolean checkForUpdate(AppCompatActivity activity) {

            int versionCode = PrefsHelper.readInt(1, activity, "key_app_version_code_454");
            if (versionCode > 1) {

                new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog)
                        .setTitle("Update Your App")
                        .setMessage("New App Version is Available on Play Store, Please Update to access this app.")
                        .setCancelable(false)
                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The store link carries a fixed package id and does not read
                                // targetPackage.
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.savestatus.downloadstatus.videosaver.directchat");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    // The app exits whether the store opened or the toast was
                                    // shown instead.
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                                }

                                activity.finishAffinity();
                            }
                        })
                        .setNegativeButton("Exit", new share.ExitAppClickListener(activity))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Lets the caller continue after an ad decision, called either directly or through a load
     * callback.
     */
    public interface AdContinueCallback {
        void onProceed();
    }

    /**
     * Ends the splash/config stage and is held in the static callback field between calls.
     */
    public interface AdFinishCallback {
        void onFinish();
    }


    //region FCM MESSAGING

    public static class MyFirebaseMessagingService extends FirebaseMessagingService {

        /**
         * A data payload only enqueues MyWorker, and a notification payload builds a local
         * notification; one message can carry both.
         */
        @Override
        public void onMessageReceived(RemoteMessage remoteMessage) {

            if (remoteMessage.getData().size() > 0) {
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MyWorker.class).build();
                WorkManager workManager = WorkManager.getInstance(getApplicationContext());
                workManager.enqueue(workRequest);
            }

            // Check if message contains a notification payload.
            RemoteMessage.Notification notificationPayload = remoteMessage.getNotification();
            if (notificationPayload != null) {

                String title;
                Intent notificationIntent;
                title = remoteMessage.getNotification().getTitle();
                // NEW_TASK with CLEAR_TASK opens SplashActivity as the root of a fresh task and
                // discards the activities the task held.
                notificationIntent = new Intent(this, SplashActivity.class);


                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // FLAG_IMMUTABLE is mandatory for PendingIntents from Android 12 on; request code
                // 0 is used for every notification.
                PendingIntent intent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_IMMUTABLE);


                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fcm_default_channel");
                builder.setTicker(getString(R.string.app_name));
                // This zero is replaced further down by the current time.
                builder.setWhen(0L);
                // Auto-cancel is off, so tapping the notification leaves it in the shade.
                builder.setAutoCancel(false);
                builder.setContentTitle(title);
                builder.setContentText(notificationPayload.getBody());
                builder.setContentIntent(intent);
                builder.setSound(sound);

                NotificationCompat.BigTextStyle bigtext = new NotificationCompat.BigTextStyle();

                bigtext.bigText(notificationPayload.getBody());
                builder.setStyle(bigtext);

                // The string round trip yields the same value as System.currentTimeMillis();
                // timestamp stays 0 only if parsing were to fail.
                String dateString = String.valueOf(System.currentTimeMillis());

                long timestamp = 0;
                try {
                    Date date = new Date(Long.parseLong(dateString));
                    timestamp = date.getTime();
                } catch (Exception e) {
                }
                builder.setWhen(timestamp);


                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

                // Channels exist only from API 26; on those versions the builder's channel id
                // fcm_default_channel must match a created channel, or the notification is not
                // posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = share.NotificationChannels.create(getString(R.string.app_name));
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                Notification notification = builder.build();
                // A null tag with id 0 makes each new notification replace the previous one
                // instead of stacking.
                notificationManager.notify(null, 0, notification);

            }


        }

        @Override
        public void onDeletedMessages() {
        }


    }

    //endregion


    ///APP OPEN MANAGER
    public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

        public static boolean isLoading;
        /**
         * Starts true; setting it false suppresses one foreground show, after which onStart sets
         * it back to true.
         */
        public static boolean skipNextShow = true;
        public final Application application;
        public AppOpenAd appOpenAd = null;
        public Activity currentActivity;
        /**
         * Wall-clock time of the last successful load, used by isAdAvailable's freshness check.
         */
        public long loadTimeMillis = 0L;

        /**
         * Registers this manager for every activity's lifecycle and for process foreground events;
         * the registrations last for the process.
         */
        public AppOpenManager(Activity activity) {
            application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        /**
         * Does nothing when a fresh ad is already held or the id is empty; otherwise it starts an
         * async load whose result arrives in AppOpenAdListener.
         */
        public final void loadAd() {
            if (isAdAvailable()) {
                return;
            }


            AppOpenAdListener loadCallback = new AppOpenAdListener(this);

            String id = PrefsHelper.readString(application, "key_id_app_open_454");
            if (id != null && !id.isEmpty() ) {
                AdRequest adRequest = new AdRequest.Builder().build();
                AppOpenAd.load(application, id, adRequest, loadCallback);
            }
        }

        /**
         * A failed load leaves appOpenAd unchanged, so the next onStart without a fresh ad tries
         * again.
         */
        public static final class AppOpenAdListener extends AppOpenAd.AppOpenAdLoadCallback {
            public final AppOpenManager appOpenManager;

            public AppOpenAdListener(AppOpenManager appOpenManager) {
                this.appOpenManager = appOpenManager;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The content callback is attached before the ad is ever shown, and loadTimeMillis
                // starts the freshness window.
                appOpenManager.appOpenAd = ad;
                appOpenManager.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
                appOpenManager.loadTimeMillis = (new Date()).getTime();
            }
        }


        /**
         * The window is 4 * 60 * 60 * 1000 = 14,400,000 ms; an ad loaded at time t counts as
         * available until just before t + 14,400,000.
         */
        public final boolean isAdAvailable() {

            return appOpenAd != null && (new Date()).getTime() - loadTimeMillis < 4 * 60 * 60 * 1000L;
        }

        /**
         * Runs when the whole process comes to the foreground, not on each activity start; the
         * splash screen and skipAppOpenAd opt out.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            if (skipAppOpenAd || currentActivity instanceof SplashActivity) {
                return;
            }
            // A pending skip is consumed before any load or show, so a skipped foreground event
            // does not start a load either.
            if (!skipNextShow) {
                skipNextShow = true;
            } else if (isLoading || !isAdAvailable()) {
                loadAd();
            } else {
                appOpenAd.show(currentActivity);
            }
        }

        /**
         * Implementation of ActivityLifecycleCallback methods.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Started and resumed both record the activity, so currentActivity points at the
            // screen that show() uses.
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Any destroyed activity clears the field, even one that was not the current activity.
            currentActivity = null;
        }
    }



    /**
     * Serializable value holder for ad ids, flags and counts; each field keeps its initializer
     * value until it is assigned.
     */
    public static class AdModel implements Serializable {

        public String adIdOpen_454 = "";
        public String adIdSplash_454 = "";
        public String adIdSplashOpen_454 = "";
        public String adIdStart_454 = "";
        public String adIdInter_454 = "";
        public String adIdBanner_454 = "";
        public String adIdNative_454 = "";
        public String bPolicy_454 = "";
        public String bDevEmail_454 = "";
        public String bDevName_454 = "";
        public String bMsg_454 = "";
        public int bVersionCode_454 = 1;
        public int dAdsCount_454 = 3;
        public int dAdsStartCount_454 = 1;
        public int dAllowedPlay_454 = 50;
        public boolean dPlayVideo_454 = true;
        public boolean dAllowBack_454 = false;
        public boolean dIsSplashOpen_454 = false;
        public boolean dIsExitDialog_454 = true;
        public int dPreloadLimit_454 = 1;
        public int dNativeGridCount_454 = 4;

        public boolean dShowExitLargeNative_454 = false;

        public boolean dShowIntro_454 = false;
        public boolean dShowIntroNative_454 = false;
        public boolean dShowIntroInter_454 = false;
        public boolean dShowLanguage_454 = false;
        public boolean dShowLanguageNative_454 = false;
        public boolean dShowLanguageInter_454 = false;

    }
}
