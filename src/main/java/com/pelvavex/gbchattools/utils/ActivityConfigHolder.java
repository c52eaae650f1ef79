/*
 * Reads the remote config snapshot into an AdModel, copies its fields into preferences through
 * PrefsHelper, and then hands the same activity to CustomAdsManager.showSplashAd. A cancelled read
 * writes nothing and skips the splash step. Instead it reports completion straight away through
 * the static CustomAdsManager.callback. The holder keeps the activity that every write and the
 * splash step use, along with the database reference it was built with.
 */
package com.pelvavex.gbchattools.utils;

import android.app.Activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * The listener on the remote config node: it stores each AdModel value under its key_*_454 pref,
 * then goes on to the splash ad. A missing node leaves every pref at its default.
 */
public final class ActivityConfigHolder implements ValueEventListener {
    public final DatabaseReference reference;
    public final Activity activity;

    /**
     * Both values are stored as given, and no null checks are made here.
     */
    public ActivityConfigHolder(Activity activity, DatabaseReference reference) {
        this.activity = activity;
        this.reference = reference;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // getValue maps the node's children onto AdModel fields by name, and it returns null when
        // the node holds no data, which is why the writes are guarded.
        CustomAdsManager.AdModel model = snapshot.getValue(CustomAdsManager.AdModel.class);
        if (model != null) {
            // String fields use writeString(context, key, value) with the key before the value.
            CustomAdsManager.PrefsHelper.writeString(activity, "key_id_app_open_454", model.adIdOpen_454);
            CustomAdsManager.PrefsHelper.writeString(activity, "key_id_splash_454", model.adIdSplash_454);
            CustomAdsManager.PrefsHelper.writeString(activity, "key_id_splash_app_open_454", model.adIdSplashOpen_454);
            CustomAdsManager.PrefsHelper.writeString(activity, "key_id_start_interstitial_454", model.adIdStart_454);
            CustomAdsManager.PrefsHelper.writeString(activity, "key_id_interstitial_454", model.adIdInter_454);
            CustomAdsManager.PrefsHelper.writeString(activity, "key_id_banner_454", model.adIdBanner_454);
            CustomAdsManager.PrefsHelper.writeString(activity, "key_id_native_454", model.adIdNative_454);
            CustomAdsManager.PrefsHelper.writeString(activity, "key_policy_url_454", model.bPolicy_454);
            CustomAdsManager.PrefsHelper.writeString(activity, "key_dev_email_454", model.bDevEmail_454);
            CustomAdsManager.PrefsHelper.writeString(activity, "key_cross_msg_454", model.bMsg_454);
            // Int fields use a different argument order, writeInt(value, context, key), so the
            // value comes first; copying a line from the string or boolean groups needs the
            // arguments reordered.
            CustomAdsManager.PrefsHelper.writeInt(model.bVersionCode_454, activity, "key_app_version_code_454");
            CustomAdsManager.PrefsHelper.writeInt(model.dAdsCount_454, activity, "key_id_showicon_454");
            CustomAdsManager.PrefsHelper.writeInt(model.dAdsStartCount_454, activity, "key_id_start_count_454");
            CustomAdsManager.PrefsHelper.writeInt(model.dAllowedPlay_454, activity, "key_allowed_play_454");
            // Boolean fields use the same order as the string writes: context, key, value.
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_playVideo_454", model.dPlayVideo_454);
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_allow_back_454", model.dAllowBack_454);
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_is_splash_open_454", model.dIsSplashOpen_454);
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_is_exit_dialog_454", model.dIsExitDialog_454);
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_show_exit_large_native_454", model.dShowExitLargeNative_454);
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_show_intro_screens_454", model.dShowIntro_454);
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_show_intro_native_454", model.dShowIntroNative_454);
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_show_inter_intro_454", model.dShowIntroInter_454);
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_show_language_454", model.dShowLanguage_454);
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_show_language_native_454", model.dShowLanguageNative_454);
            CustomAdsManager.PrefsHelper.writeBoolean(activity, "key_show_language_inter_intro_454", model.dShowLanguageInter_454);
        }
        // This sits outside the null check, so the splash step runs even when the snapshot held no
        // model.
        CustomAdsManager.showSplashAd(activity);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The static callback must be set before this listener gets a result, since it is
        // dereferenced with no null check; on this path no preference is written and showSplashAd
        // is never called.
        CustomAdsManager.callback.onFinish();
    }
}
