/*
 * Runs the app's main screen: a DrawerLayout holding a four-page pager, a custom bottom tab bar
 * and a side drawer of action rows. onCreate inflates the layout and checks every required view by
 * id, throwing a NullPointerException that names the first one missing. It then builds
 * MainBinding, creates the four fragments, hands them to TabPagerAdapter in the order home,
 * status, chat, avatar, and wires the click listeners. selectTab keeps the pager page and the
 * bottom-tab styling in step, and for tab 0 it also highlights the drawer's first row through
 * selectDrawerItem. Tabs 1 to 3 go through a permission request whose codes 101 to 103 map back to
 * those tabs in onRequestPermissionsResult, and onBackPressed closes the drawer, returns to tab 0,
 * or exits, sometimes through an exit dialog carrying a native ad.
 */
package com.pelvavex.gbchattools.activities;

import app.binding.BottomMenuBinding;
import app.binding.MainBinding;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.ArchiveAvatarFragment;
import app.ui.ChatFragment;
import app.ui.HomeFragment;
import app.ui.StatusTabsFragment;

import app.binding.ViewBindings;
import com.google.android.material.navigation.NavigationView;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.FinishAppClickListener;
import com.pelvavex.gbchattools.utils.NonSwipeableViewPager;
import com.pelvavex.gbchattools.utils.PermissionHelper;

import java.util.ArrayList;

import app.listeners.FeedbackEmailClickListener;
import app.listeners.FinishAffinityClickListener;
import app.listeners.HomeTabClickListener;
import app.listeners.ShareAppLinkClickListener;
import app.listeners.LanguageSettingsClickListener;
import app.listeners.MainPagerChangeListener;
import app.listeners.OpenDrawerClickListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.UpdateCheckClickListener;

/**
 * Every method below that reads mainBinding needs onCreate to have finished its view lookups,
 * because onCreate is the only place mainBinding is assigned.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate, just before setContentView. It stays null if onCreate returns
     * after the update check or throws for a missing view.
     */
    public MainBinding mainBinding;
    /**
     * Page 3 of the pager. It is added last to TabPagerAdapter and shown by selectTab(3), which
     * the avatar row reaches through permission request code 103.
     */
    public ArchiveAvatarFragment archiveAvatarFragment;
    /**
     * Page 2, added third. The chat row reaches it through permission request code 102.
     */
    public ChatFragment chatFragment;
    /**
     * Page 0 and the start page. selectTab(0) in onCreate, the home row and the back-press path
     * all return to it.
     */
    public HomeFragment homeFragment;
    /**
     * Page 1, added second. The status row reaches it through permission request code 101.
     */
    public StatusTabsFragment statusFragment;


    /**
     * Back is handled in three tiers, checked in this order: an open start drawer is closed; a
     * pager away from page 0 goes back to page 0; only on page 0 can back lead to leaving the app.
     * super.onBackPressed is never called, so in this method the activity ends only through
     * finishAffinity or through the dialog's yes listener.
     */
    @Override
    public final void onBackPressed() {
        // Starts false and becomes true only when an active network reports itself connected. A
        // null NetworkInfo counts as offline.
        boolean isConnected = false;
        // GravityCompat.START resolves against the layout direction, so the same leading-edge
        // drawer is checked in left-to-right and right-to-left layouts.
        if (mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // closeDrawers closes every open drawer. Because this is the first branch, a single
            // back press with the drawer open does nothing else: it neither changes page nor
            // exits.
            mainBinding.drawerLayout.closeDrawers();
        } else if (mainBinding.framlayout.getCurrentItem() == 0) {
            // The cast is needed because getSystemService returns Object. The connectivity result
            // only decides between the exit dialog and an immediate exit.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network. The null test in
            // the next condition runs before isConnected, so a null never gets dereferenced.
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                isConnected = true;
            }
            // Offline, no dialog or ad is built at all, and this check comes before the stored
            // flag is read. finishAffinity finishes this activity and every activity below it in
            // the task that shares its affinity.
            if (!isConnected) {
                finishAffinity();
            } else if (CustomAdsManager.PrefsHelper.readBoolean(this, "key_is_exit_dialog_454", true)) {
                // This branch runs only when online and when the flag stored under
                // key_is_exit_dialog_454 reads true (true is passed as its last argument). The
                // dialog is built fresh on each such back press, so nothing carries over between
                // presses.
                Dialog dialog = new Dialog(this, R.style.FullWidthDialog);
                // requestWindowFeature must run before setContentView, or Android throws an
                // AndroidRuntimeException. FEATURE_NO_TITLE removes the title bar so box_exit
                // fills the window.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Pins the dialog window to the bottom edge of the screen.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                // Being cancelable, the dialog can be dismissed with the back key, which leaves
                // the user on page 0 with the app still open.
                dialog.setCancelable(true);
                // box_exit must contain iv_yes, container_native_view and container_native_item,
                // because the findViewById results below are dereferenced without null checks.
                dialog.setContentView(R.layout.box_exit);
                // iv_yes must be a TextView or a subclass of it, since findViewById's generic
                // result is assigned to that type.
                TextView yesButton = dialog.findViewById(R.id.iv_yes);
                // Example: with key_show_exit_large_native_454 read as true, the id becomes
                // container_native_view; with false, it becomes container_native_item. The
                // container not chosen keeps whatever visibility box_exit gives it.
                int containerId = CustomAdsManager.PrefsHelper.readBoolean(this, "key_show_exit_large_native_454", true) ? R.id.container_native_view : R.id.container_native_item;
                // Only the chosen container is switched to VISIBLE here. This call and the ad call
                // both use containerId, so the ad lands in the container that was made visible.
                dialog.findViewById(containerId).setVisibility(View.VISIBLE);
                // The same flag is read a second time and passed as the last argument. As long as
                // the preference does not change between the two reads, the ad call gets the same
                // large-or-small choice as the container.
                CustomAdsManager.loadNativeAd(dialog.findViewById(containerId), this, CustomAdsManager.PrefsHelper.readBoolean(this, "key_show_exit_large_native_454", true));
                // FinishAppClickListener is given both the activity and the dialog, so its click
                // handler can reach both of them.
                yesButton.setOnClickListener(new FinishAppClickListener(this, dialog));
                // show comes last, after the content view, the visible container, the ad request
                // and the yes listener are all in place.
                dialog.show();
            } else {
                // Online but with the exit-dialog flag off, the app exits at once, the same as
                // when offline.
                finishAffinity();
            }
        } else {
            // Back from pages 1 to 3 goes home instead of exiting. selectTab(0) then restyles the
            // bottom tabs to mark home and highlights the drawer's home row.
            mainBinding.framlayout.setCurrentItem(0);
            selectTab(0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before anything else. Activity subclasses must call it, or the
        // framework throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // When checkForUpdate returns true, onCreate stops here. No content view, binding,
        // fragment or listener has been set up at that point.
        if (CustomAdsManager.UpdateChecker.checkForUpdate(this)) {
            return;
        }
        // Inflating with a null parent and attachToRoot false gives a detached tree. Its root is
        // later cast to DrawerLayout and handed to setContentView. With no parent, the root's XML
        // layout params are not applied during this inflate.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each lookup stores its id first, so a missing view can be reported by name
        int missingId = R.id.btm;
        // Each result of ViewBindings.findChildViewById is tested only for null, and a null means
        // the view is missing.
        FrameLayout btm = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btm);
        // A failure among views looked up directly under rootView ends here with a break, which
        // falls through to the final throw using missingId.
        mainViews:
        {
            // Each if nests the next lookup, so the first null ends the chain and no id after it
            // is looked up. Example: if btm and framlayout are found but header is null, missingId
            // is R.id.header, control runs off the end of mainViews, and the final throw names
            // header.
            if (btm != null) {
                // missingId is always set before a lookup, never after it, so at any failure it
                // names the view whose lookup just returned null.
                missingId = R.id.framlayout;
                // The cast to NonSwipeableViewPager assumes the layout declares that type under
                // this id. If the type differs, the cast throws ClassCastException instead of the
                // NullPointerException used for missing views. The same holds for every typed cast
                // in this chain.
                NonSwipeableViewPager framlayout = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, R.id.framlayout);
                if (framlayout != null) {
                    missingId = R.id.header;
                    // header is first held as a plain View so its two children can be checked
                    // before it is cast to RelativeLayout.
                    View header = ViewBindings.findChildViewById(rootView, R.id.header);
                    if (header != null) {
                        // Header children get their own variable because the throw after the
                        // header block reports them through header's resources, not through
                        // missingId.
                        int missingHeaderId = R.id.img_header;
                        // For img_header only presence matters. A null result leads to the header
                        // throw, and any non-null view lets the chain continue.
                        if (ViewBindings.findChildViewById(header, R.id.img_header) != null) {
                            missingHeaderId = R.id.view;
                            View view = ViewBindings.findChildViewById(header, R.id.view);
                            if (view != null) {
                                // The header root must be a RelativeLayout. This cast runs only
                                // after both header children have been found.
                                RelativeLayout headerLayout = (RelativeLayout) header;
                                missingId = R.id.imgNavIcon;
                                // From here the chain checks views directly under rootView in a
                                // fixed order, and that order decides which id is reported when
                                // several are missing. Example: if both iv_home_img and ll_rate
                                // are missing, only iv_home_img is reported, because ll_rate is
                                // never reached.
                                ImageView navIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgNavIcon);
                                if (navIcon != null) {
                                    missingId = R.id.ivDrawer;
                                    ImageView drawerButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDrawer);
                                    if (drawerButton != null) {
                                        missingId = R.id.iv_feedback_img;
                                        // The seven iv_ drawer icons are looked up in alphabetical
                                        // id order, from feedback to update. Each one is required
                                        // even though only its presence is checked.
                                        ImageView drawerFeedback = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_feedback_img);
                                        if (drawerFeedback != null) {
                                            missingId = R.id.iv_home_img;
                                            ImageView drawerHome = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_home_img);
                                            if (drawerHome != null) {
                                                missingId = R.id.iv_language_img;
                                                ImageView drawerLanguage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_language_img);
                                                if (drawerLanguage != null) {
                                                    missingId = R.id.iv_privacy_img;
                                                    ImageView drawerPrivacy = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_privacy_img);
                                                    if (drawerPrivacy != null) {
                                                        missingId = R.id.iv_rate_img;
                                                        ImageView drawerRate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_rate_img);
                                                        if (drawerRate != null) {
                                                            missingId = R.id.iv_share_img;
                                                            ImageView drawerShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_share_img);
                                                            if (drawerShare != null) {
                                                                missingId = R.id.iv_update_img;
                                                                ImageView drawerUpdate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_update_img);
                                                                if (drawerUpdate != null) {
                                                                    missingId = R.id.linMainDrawer;
                                                                    RelativeLayout linMainDrawer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.linMainDrawer);
                                                                    if (linMainDrawer != null) {
                                                                        missingId = R.id.ll_feedback;
                                                                        // The seven ll_ drawer rows follow in the same
                                                                        // alphabetical order, ll_feedback through ll_update.
                                                                        // selectDrawerItem and the click wiring at the end
                                                                        // of onCreate work with these rows through
                                                                        // mainBinding.
                                                                        RelativeLayout llFeedback = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_feedback);
                                                                        if (llFeedback != null) {
                                                                            missingId = R.id.ll_home;
                                                                            RelativeLayout llHome = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_home);
                                                                            if (llHome != null) {
                                                                                missingId = R.id.ll_language;
                                                                                RelativeLayout llLanguage = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_language);
                                                                                if (llLanguage != null) {
                                                                                    missingId = R.id.ll_privacy;
                                                                                    RelativeLayout llPrivacy = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_privacy);
                                                                                    if (llPrivacy != null) {
                                                                                        missingId = R.id.ll_rate;
                                                                                        RelativeLayout llRate = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_rate);
                                                                                        if (llRate != null) {
                                                                                            missingId = R.id.ll_share;
                                                                                            RelativeLayout llShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_share);
                                                                                            if (llShare != null) {
                                                                                                missingId = R.id.ll_update;
                                                                                                RelativeLayout llUpdate = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_update);
                                                                                                if (llUpdate != null) {
                                                                                                    // The root of activity_main must be a DrawerLayout,
                                                                                                    // or this cast throws ClassCastException. It runs
                                                                                                    // only after every earlier view has been found.
                                                                                                    DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                                                                                    missingId = R.id.menu;
                                                                                                    // menu is held as a plain View. Its sixteen children
                                                                                                    // are looked up under menu rather than rootView, and
                                                                                                    // it is cast to LinearLayout only after all sixteen
                                                                                                    // are found.
                                                                                                    View menu = ViewBindings.findChildViewById(rootView, R.id.menu);
                                                                                                    // Inside this block a missing menu child throws
                                                                                                    // using missingMenuId. A missing root view after the menu
                                                                                                    // breaks out of the block and is reported with missingId.
                                                                                                    menuViews:
                                                                                                    {
                                                                                                        if (menu != null) {
                                                                                                            // Children of menu are tracked in missingMenuId and reported
                                                                                                            // through menu's resources.
                                                                                                            int missingMenuId = R.id.iavtar;
                                                                                                            // The menu children are checked in a fixed order:
                                                                                                            // four icons, then four rows, four labels and four
                                                                                                            // indicator views. Example: if both ihome and view3
                                                                                                            // are missing, the throw names ihome, because view3
                                                                                                            // is never reached.
                                                                                                            ImageView iavtar = (ImageView) ViewBindings.findChildViewById(menu, R.id.iavtar);
                                                                                                            if (iavtar != null) {
                                                                                                                missingMenuId = R.id.ichat;
                                                                                                                ImageView ichat = (ImageView) ViewBindings.findChildViewById(menu, R.id.ichat);
                                                                                                                if (ichat != null) {
                                                                                                                    missingMenuId = R.id.ihome;
                                                                                                                    ImageView ihome = (ImageView) ViewBindings.findChildViewById(menu, R.id.ihome);
                                                                                                                    if (ihome != null) {
                                                                                                                        missingMenuId = R.id.istatus;
                                                                                                                        ImageView istatus = (ImageView) ViewBindings.findChildViewById(menu, R.id.istatus);
                                                                                                                        if (istatus != null) {
                                                                                                                            missingMenuId = R.id.navigation_avtar;
                                                                                                                            // The four navigation_ rows are the views that get
                                                                                                                            // tab click listeners through mainBinding.menu once
                                                                                                                            // the binding is built.
                                                                                                                            LinearLayout navigationAvtar = (LinearLayout) ViewBindings.findChildViewById(menu, R.id.navigation_avtar);
                                                                                                                            if (navigationAvtar != null) {
                                                                                                                                missingMenuId = R.id.navigation_chat;
                                                                                                                                LinearLayout navigationChat = (LinearLayout) ViewBindings.findChildViewById(menu, R.id.navigation_chat);
                                                                                                                                if (navigationChat != null) {
                                                                                                                                    missingMenuId = R.id.navigation_home;
                                                                                                                                    LinearLayout navigationHome = (LinearLayout) ViewBindings.findChildViewById(menu, R.id.navigation_home);
                                                                                                                                    if (navigationHome != null) {
                                                                                                                                        missingMenuId = R.id.navigation_status;
                                                                                                                                        LinearLayout navigationStatus = (LinearLayout) ViewBindings.findChildViewById(menu, R.id.navigation_status);
                                                                                                                                        if (navigationStatus != null) {
                                                                                                                                            missingMenuId = R.id.txt_avtar;
                                                                                                                                            // The four txt_ labels are the ones selectTab
                                                                                                                                            // recolors. The chosen tab's label gets appColor and
                                                                                                                                            // the rest get app_main_color.
                                                                                                                                            TextView txtAvtar = (TextView) ViewBindings.findChildViewById(menu, R.id.txt_avtar);
                                                                                                                                            if (txtAvtar != null) {
                                                                                                                                                missingMenuId = R.id.txt_chat;
                                                                                                                                                TextView txtChat = (TextView) ViewBindings.findChildViewById(menu, R.id.txt_chat);
                                                                                                                                                if (txtChat != null) {
                                                                                                                                                    missingMenuId = R.id.txt_home;
                                                                                                                                                    TextView txtHome = (TextView) ViewBindings.findChildViewById(menu, R.id.txt_home);
                                                                                                                                                    if (txtHome != null) {
                                                                                                                                                        missingMenuId = R.id.txt_status;
                                                                                                                                                        TextView txtStatus = (TextView) ViewBindings.findChildViewById(menu, R.id.txt_status);
                                                                                                                                                        if (txtStatus != null) {
                                                                                                                                                            missingMenuId = R.id.view1;
                                                                                                                                                            View view1 = ViewBindings.findChildViewById(menu, R.id.view1);
                                                                                                                                                            // selectTab treats mainBinding.menu.view1 to view4
                                                                                                                                                            // as tab indicators and shows one at a time: view1
                                                                                                                                                            // for tab 0, view2 for 1, view3 for 2, view4 for 3.
                                                                                                                                                            if (view1 != null) {
                                                                                                                                                                missingMenuId = R.id.view2;
                                                                                                                                                                View view2 = ViewBindings.findChildViewById(menu, R.id.view2);
                                                                                                                                                                if (view2 != null) {
                                                                                                                                                                    missingMenuId = R.id.view3;
                                                                                                                                                                    View view3 = ViewBindings.findChildViewById(menu, R.id.view3);
                                                                                                                                                                    if (view3 != null) {
                                                                                                                                                                        missingMenuId = R.id.view4;
                                                                                                                                                                        View view4 = ViewBindings.findChildViewById(menu, R.id.view4);
                                                                                                                                                                        if (view4 != null) {
                                                                                                                                                                            // The menu root must be a LinearLayout. The cast
                                                                                                                                                                            // runs only after all sixteen of its children are
                                                                                                                                                                            // confirmed.
                                                                                                                                                                            LinearLayout menuLayout = (LinearLayout) menu;
                                                                                                                                                                            // The bottom menu binding holds the four tab rows,
                                                                                                                                                                            // their icons, their labels and their four indicator
                                                                                                                                                                            // views. selectTab styles all of them through this
                                                                                                                                                                            // binding.
                                                                                                                                                                            BottomMenuBinding bottomMenuBinding = new BottomMenuBinding(iavtar, ichat, ihome, istatus, navigationAvtar, navigationChat, navigationHome, navigationStatus, txtAvtar, txtChat, txtHome, txtStatus, view1, view2, view3, view4);
                                                                                                                                                                            // Lookups return to rootView here, so missingId
                                                                                                                                                                            // again records each attempt. A null from here on
                                                                                                                                                                            // leaves through break menuViews and then break
                                                                                                                                                                            // mainViews, and the final throw reports it.
                                                                                                                                                                            missingId = R.id.navigationView;
                                                                                                                                                                            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.navigationView);
                                                                                                                                                                            if (navigationView != null) {
                                                                                                                                                                                missingId = R.id.relExit;
                                                                                                                                                                                RelativeLayout relExit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relExit);
                                                                                                                                                                                if (relExit != null) {
                                                                                                                                                                                    missingId = R.id.relSelect;
                                                                                                                                                                                    // relSelect is the eighth drawer row.
                                                                                                                                                                                    // selectDrawerItem(7) highlights it together with
                                                                                                                                                                                    // txtNavTitle.
                                                                                                                                                                                    RelativeLayout relSelect = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relSelect);
                                                                                                                                                                                    if (relSelect != null) {
                                                                                                                                                                                        missingId = R.id.rl_toolbar;
                                                                                                                                                                                        RelativeLayout rlToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_toolbar);
                                                                                                                                                                                        if (rlToolbar != null) {
                                                                                                                                                                                            missingId = R.id.tv_feedback;
                                                                                                                                                                                            // The seven tv_ drawer labels follow in the same
                                                                                                                                                                                            // alphabetical order as the ll_ rows.
                                                                                                                                                                                            // selectDrawerItem recolors them through
                                                                                                                                                                                            // mainBinding.
                                                                                                                                                                                            TextView tvFeedback = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_feedback);
                                                                                                                                                                                            if (tvFeedback != null) {
                                                                                                                                                                                                missingId = R.id.tv_Home;
                                                                                                                                                                                                TextView tvHome = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_Home);
                                                                                                                                                                                                if (tvHome != null) {
                                                                                                                                                                                                    missingId = R.id.tv_language;
                                                                                                                                                                                                    TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_language);
                                                                                                                                                                                                    if (tvLanguage != null) {
                                                                                                                                                                                                        missingId = R.id.tv_privacy;
                                                                                                                                                                                                        TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_privacy);
                                                                                                                                                                                                        if (tvPrivacy != null) {
                                                                                                                                                                                                            missingId = R.id.tv_rate;
                                                                                                                                                                                                            TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rate);
                                                                                                                                                                                                            if (tvRate != null) {
                                                                                                                                                                                                                missingId = R.id.tv_share;
                                                                                                                                                                                                                TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share);
                                                                                                                                                                                                                if (tvShare != null) {
                                                                                                                                                                                                                    missingId = R.id.tv_update;
                                                                                                                                                                                                                    TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_update);
                                                                                                                                                                                                                    if (tvUpdate != null) {
                                                                                                                                                                                                                        missingId = R.id.txtNavTitle;
                                                                                                                                                                                                                        TextView txtNavTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNavTitle);
                                                                                                                                                                                                                        // txtNavTitle is the last required view. Once it is
                                                                                                                                                                                                                        // found, onCreate can no longer throw for a missing
                                                                                                                                                                                                                        // view.
                                                                                                                                                                                                                        if (txtNavTitle != null) {
                                                                                                                                                                                                                            // MainBinding is built only when every lookup above
                                                                                                                                                                                                                            // has succeeded. It is assigned before
                                                                                                                                                                                                                            // setContentView and before the listeners below, all
                                                                                                                                                                                                                            // of which reach views through mainBinding.
                                                                                                                                                                                                                            mainBinding = new MainBinding(drawerLayout, btm, framlayout, drawerButton, llFeedback, llHome, llLanguage, llPrivacy, llRate, llShare, llUpdate, drawerLayout, bottomMenuBinding, relSelect, tvFeedback, tvHome, tvLanguage, tvPrivacy, tvRate, tvShare, tvUpdate, txtNavTitle);
                                                                                                                                                                                                                            // setContentView gets the already-inflated
                                                                                                                                                                                                                            // DrawerLayout, so the views found above are the
                                                                                                                                                                                                                            // ones on screen and the ones held by the binding.
                                                                                                                                                                                                                            setContentView(drawerLayout);
                                                                                                                                                                                                                            // The home tab needs no permission and switches
                                                                                                                                                                                                                            // straight to page 0.
                                                                                                                                                                                                                            mainBinding.menu.navigationHome.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                    selectTab(0);
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            });
                                                                                                                                                                                                                            // Status, chat and avatar each call PermissionHelper
                                                                                                                                                                                                                            // first. When requestAppPermissions returns true,
                                                                                                                                                                                                                            // the tab switches at once. Otherwise
                                                                                                                                                                                                                            // onRequestPermissionsResult maps the same request
                                                                                                                                                                                                                            // code, 101 here, back to tab 1.
                                                                                                                                                                                                                            mainBinding.menu.navigationStatus.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                    if (PermissionHelper.requestAppPermissions(MainActivity.this, 101)) {
                                                                                                                                                                                                                                        selectTab(1);
                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            });
                                                                                                                                                                                                                            // Request code 102 pairs with page 2, matching the
                                                                                                                                                                                                                            // branch for 102 in onRequestPermissionsResult.
                                                                                                                                                                                                                            mainBinding.menu.navigationChat.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                    if (PermissionHelper.requestAppPermissions(MainActivity.this, 102)) {
                                                                                                                                                                                                                                        selectTab(2);
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            });
                                                                                                                                                                                                                            // Request code 103 pairs with page 3, matching the
                                                                                                                                                                                                                            // branch for 103 in onRequestPermissionsResult.
                                                                                                                                                                                                                            mainBinding.menu.navigationAvtar.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                    if (PermissionHelper.requestAppPermissions(MainActivity.this, 103)) {
                                                                                                                                                                                                                                        selectTab(3);
                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            });
                                                                                                                                                                                                                            // The four fragments are created fresh on every call
                                                                                                                                                                                                                            // to onCreate. TabPagerAdapter describes when the
                                                                                                                                                                                                                            // pager uses these instances.
                                                                                                                                                                                                                            homeFragment = new HomeFragment();
                                                                                                                                                                                                                            statusFragment = new StatusTabsFragment();
                                                                                                                                                                                                                            chatFragment = new ChatFragment();
                                                                                                                                                                                                                            archiveAvatarFragment = new ArchiveAvatarFragment();
                                                                                                                                                                                                                            // getSupportFragmentManager is this activity's own
                                                                                                                                                                                                                            // manager, so the pages are fragments of the
                                                                                                                                                                                                                            // activity rather than children of another fragment.
                                                                                                                                                                                                                            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
                                                                                                                                                                                                                            // The order of the addFragment calls fixes the page
                                                                                                                                                                                                                            // positions: home 0, status 1, chat 2, avatar 3.
                                                                                                                                                                                                                            // selectTab's indexes and the request codes 101 to
                                                                                                                                                                                                                            // 103 rely on this order. The strings become the
                                                                                                                                                                                                                            // getPageTitle values.
                                                                                                                                                                                                                            tabPagerAdapter.addFragment(homeFragment, "FragmentViewHome");
                                                                                                                                                                                                                            tabPagerAdapter.addFragment(statusFragment, "FragmentViewBottomStatus");
                                                                                                                                                                                                                            tabPagerAdapter.addFragment(chatFragment, "FragmentChat");
                                                                                                                                                                                                                            tabPagerAdapter.addFragment(archiveAvatarFragment, "FragmentViewArchiveAvatar");
                                                                                                                                                                                                                            // The adapter is attached only after all four pages
                                                                                                                                                                                                                            // are added, so getCount already returns 4 when the
                                                                                                                                                                                                                            // pager first asks.
                                                                                                                                                                                                                            mainBinding.framlayout.setAdapter(tabPagerAdapter);
                                                                                                                                                                                                                            // An offscreen limit of 1 keeps one page on each
                                                                                                                                                                                                                            // side of the current one. Pages further away are
                                                                                                                                                                                                                            // detached by FragmentPagerAdapter, so their views
                                                                                                                                                                                                                            // are destroyed and rebuilt when revisited.
                                                                                                                                                                                                                            mainBinding.framlayout.setOffscreenPageLimit(1);
                                                                                                                                                                                                                            // setOnPageChangeListener holds a single listener
                                                                                                                                                                                                                            // and replaces any earlier one rather than adding to
                                                                                                                                                                                                                            // a list. It receives the activity so it can act on
                                                                                                                                                                                                                            // it when the page changes.
                                                                                                                                                                                                                            mainBinding.framlayout.setOnPageChangeListener(new MainPagerChangeListener(this));
                                                                                                                                                                                                                            // OpenDrawerClickListener is given the activity, so
                                                                                                                                                                                                                            // the drawer toggle works on this activity's views.
                                                                                                                                                                                                                            mainBinding.ivDrawer.setOnClickListener(new OpenDrawerClickListener(this));
                                                                                                                                                                                                                            // selectTab(0) runs after the adapter is set, so
                                                                                                                                                                                                                            // setCurrentItem has pages to move to. It also sets
                                                                                                                                                                                                                            // the initial bottom-tab styling and the drawer's
                                                                                                                                                                                                                            // home highlight.
                                                                                                                                                                                                                            selectTab(0);
                                                                                                                                                                                                                            // Each drawer row gets its own listener object
                                                                                                                                                                                                                            // holding this activity. What each row does lives in
                                                                                                                                                                                                                            // those listener classes.
                                                                                                                                                                                                                            mainBinding.llHome.setOnClickListener(new HomeTabClickListener(this));
                                                                                                                                                                                                                            mainBinding.llLanguage.setOnClickListener(new LanguageSettingsClickListener(this));
                                                                                                                                                                                                                            mainBinding.llShare.setOnClickListener(new ShareAppLinkClickListener(this));
                                                                                                                                                                                                                            mainBinding.llRate.setOnClickListener(new RateAppClickListener(this));
                                                                                                                                                                                                                            mainBinding.llFeedback.setOnClickListener(new FeedbackEmailClickListener(this));
                                                                                                                                                                                                                            mainBinding.llUpdate.setOnClickListener(new UpdateCheckClickListener(this));
                                                                                                                                                                                                                            mainBinding.llPrivacy.setOnClickListener(new PrivacyPolicyClickListener(this));
                                                                                                                                                                                                                            // relSelect's click goes to
                                                                                                                                                                                                                            // FinishAffinityClickListener. In selectDrawerItem
                                                                                                                                                                                                                            // it is index 7.
                                                                                                                                                                                                                            mainBinding.relSelect.setOnClickListener(new FinishAffinityClickListener(this));
                                                                                                                                                                                                                            // Successful setup returns here. Every path that
                                                                                                                                                                                                                            // falls past this point ends in one of the three
                                                                                                                                                                                                                            // NullPointerException throws.
                                                                                                                                                                                                                            return;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                            // Reached when menu and all sixteen of its children
                                                                                                                                                                            // exist but a later rootView view, from
                                                                                                                                                                            // navigationView to txtNavTitle, is null. missingId
                                                                                                                                                                            // names that view.
                                                                                                                                                                            break menuViews;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                            // Reached when a menu child is null. getResourceName
                                                                                                            // gives the full package:type/entry form, so a
                                                                                                            // missing view3, for example, produces a message
                                                                                                            // ending in id/view3.
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(menu.getResources().getResourceName(missingMenuId)));
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when a root view after the header is missing, or when
                                // the menu view itself is missing. In either case it falls to the
                                // throw that uses missingId.
                                break mainViews;
                            }
                        }
                        // Reached only when a header child is missing. missingHeaderId still holds the id being
                        // looked up when the check failed.
                        throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(missingHeaderId)));
                    }
                }
            }
        }
        // Reached for any missing view looked up directly under rootView. missingId holds the id of the
        // last lookup attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * A FragmentPagerAdapter backed by two parallel lists: index i of fragments is page i and
     * index i of titles is its title. As a non-static inner class, each instance holds a reference
     * to the enclosing MainActivity. FragmentPagerAdapter calls getItem only when no fragment for
     * that position is already in the FragmentManager. After a state restore, the restored
     * fragment is shown rather than the new instance in fragments.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Appended to only through addFragment here. The final modifier fixes the list reference
         * but not its contents.
         */
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        /**
         * Kept the same length as fragments by addFragment. Adding to only one list would make
         * getCount and getPageTitle disagree.
         */
        public final ArrayList<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            // The page count follows fragments alone, so titles must be at least as long for
            // getPageTitle to work at every position.
            return fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1. The pager
            // asks only for positions below getCount.
            return titles.get(position);
        }

        @Override
        public final Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating a new one, so each position
            // always maps to the same object in fragments.
            return fragments.get(position);
        }

        /**
         * Appends to both lists together, which keeps them the same length. Pages added after the
         * adapter is set on the pager would also need notifyDataSetChanged before the pager showed
         * them.
         */
        public final void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * Runs after onCreate and each time the activity comes back to the foreground. When readInt,
     * called with 1 and key_app_version_code_454, returns more than 1, nothing happens. Otherwise
     * the drawer highlight is reset to the home row.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (CustomAdsManager.PrefsHelper.readInt(1, this, "key_app_version_code_454") > 1) {
            return;
        }
        // selectDrawerItem(0) touches only the drawer rows. The bottom tabs and the current pager
        // page are left as they are.
        selectDrawerItem(0);
    }

    /**
     * Highlights drawer row index: 0 home, 1 language, 2 share, 3 rate, 4 feedback, 5 update, 6
     * privacy, 7 relSelect. Every row is reset first, so at most one row stays highlighted and
     * repeated calls give the same result.
     */
    public final void selectDrawerItem(int index) {
        // In the reset phase, all eight rows lose their background, because resource id 0 clears
        // it, and all eight labels go back to app_main_color before one row is chosen.
        mainBinding.llHome.setBackgroundResource(0);
        mainBinding.tvHome.setTextColor(this.getColor(R.color.app_main_color));
        mainBinding.llLanguage.setBackgroundResource(0);
        mainBinding.tvLanguage.setTextColor(this.getColor(R.color.app_main_color));
        mainBinding.llShare.setBackgroundResource(0);
        mainBinding.tvShare.setTextColor(this.getColor(R.color.app_main_color));
        mainBinding.llRate.setBackgroundResource(0);
        mainBinding.tvRate.setTextColor(this.getColor(R.color.app_main_color));
        mainBinding.llFeedback.setBackgroundResource(0);
        mainBinding.tvFeedback.setTextColor(this.getColor(R.color.app_main_color));
        mainBinding.llUpdate.setBackgroundResource(0);
        mainBinding.tvUpdate.setTextColor(this.getColor(R.color.app_main_color));
        mainBinding.llPrivacy.setBackgroundResource(0);
        mainBinding.tvPrivacy.setTextColor(this.getColor(R.color.app_main_color));
        mainBinding.relSelect.setBackgroundResource(0);
        // txtNavTitle is the label paired with relSelect, so it is reset here and is highlighted
        // only for index 7.
        mainBinding.txtNavTitle.setTextColor(this.getColor(R.color.app_main_color));
        // Assigned in each highlighting branch. The branch for any other index returns before it
        // is read, so it needs no initial value.
        TextView txtView;
        // Example: selectDrawerItem(3) clears every row, sets llRate's background to
        // b_drawer_selected_item_bg, and afterwards colors tvRate with appColor.
        if (index == 0) {
            mainBinding.llHome.setBackgroundResource(R.drawable.b_drawer_selected_item_bg);
            txtView = mainBinding.tvHome;
        } else if (index == 1) {
            mainBinding.llLanguage.setBackgroundResource(R.drawable.b_drawer_selected_item_bg);
            txtView = mainBinding.tvLanguage;
        } else if (index == 2) {
            mainBinding.llShare.setBackgroundResource(R.drawable.b_drawer_selected_item_bg);
            txtView = mainBinding.tvShare;
        } else if (index == 3) {
            mainBinding.llRate.setBackgroundResource(R.drawable.b_drawer_selected_item_bg);
            txtView = mainBinding.tvRate;
        } else if (index == 4) {
            mainBinding.llFeedback.setBackgroundResource(R.drawable.b_drawer_selected_item_bg);
            txtView = mainBinding.tvFeedback;
        } else if (index == 5) {
            mainBinding.llUpdate.setBackgroundResource(R.drawable.b_drawer_selected_item_bg);
            txtView = mainBinding.tvUpdate;
        } else if (index == 6) {
            mainBinding.llPrivacy.setBackgroundResource(R.drawable.b_drawer_selected_item_bg);
            txtView = mainBinding.tvPrivacy;
        } else if (index != 7) {
            return;
        } else {
            mainBinding.relSelect.setBackgroundResource(R.drawable.b_drawer_selected_item_bg);
            txtView = mainBinding.txtNavTitle;
        }
        // Only the chosen row's label gets appColor. Every other label keeps app_main_color from
        // the reset phase.
        txtView.setTextColor(this.getColor(R.color.appColor));
    }

    /**
     * Moves the pager to position index and restyles the bottom tabs: 0 home, 1 status, 2 chat, 3
     * avatar. The pager call runs before the index is checked, so an out-of-range index still reaches
     * it.
     */
    public final void selectTab(int index) {
        // setCurrentItem runs before any styling. ViewPager clamps the index to 0 through 3 for
        // these four pages, so selectTab(5) shows page 3 while the styling below leaves every tab
        // unselected. The page-change listener from onCreate is notified when the page actually
        // changes.
        mainBinding.framlayout.setCurrentItem(index);

        // In the reset phase, all four rows, indicators, icons and labels go to their unselected
        // state, so each branch below only has to mark the chosen tab.
        mainBinding.menu.navigationHome.setBackgroundResource(0);
        mainBinding.menu.navigationChat.setBackgroundResource(0);
        mainBinding.menu.navigationStatus.setBackgroundResource(0);
        mainBinding.menu.navigationAvtar.setBackgroundResource(0);

        // GONE rather than INVISIBLE, so hidden indicators take no layout space.
        mainBinding.menu.view1.setVisibility(View.GONE);
        mainBinding.menu.view2.setVisibility(View.GONE);
        mainBinding.menu.view3.setVisibility(View.GONE);
        mainBinding.menu.view4.setVisibility(View.GONE);

        // Each icon goes back to its plain drawable. The chosen branch then swaps in the matching
        // _select variant.
        mainBinding.menu.ihome.setImageResource(R.drawable.ic_home);
        mainBinding.menu.ichat.setImageResource(R.drawable.ic_chat);
        mainBinding.menu.istatus.setImageResource(R.drawable.ic_status);
        mainBinding.menu.iavtar.setImageResource(R.drawable.ic_avatar);

        mainBinding.menu.txtHome.setTextColor(getColor(R.color.app_main_color));
        mainBinding.menu.txtChat.setTextColor(getColor(R.color.app_main_color));
        mainBinding.menu.txtStatus.setTextColor(getColor(R.color.app_main_color));
        mainBinding.menu.txtAvtar.setTextColor(getColor(R.color.app_main_color));
        // Holds the chosen tab's label. The branch for any other index returns before it is read,
        // so it needs no initial value.
        TextView txtView;

        // Only tab 0 also calls selectDrawerItem(0); tabs 1 to 3 leave whichever drawer row was
        // highlighted before. Example: selectTab(2) resets all tabs, sets navigationChat's
        // background to b_tab_select, shows view3, swaps ichat to ic_chat_select and colors
        // txtChat with appColor.
        if (index == 0) {
            selectDrawerItem(0);
            mainBinding.menu.navigationHome.setBackgroundResource(R.drawable.b_tab_select);
            mainBinding.menu.view1.setVisibility(View.VISIBLE);
            mainBinding.menu.ihome.setImageResource(R.drawable.ic_home_select);
            txtView = mainBinding.menu.txtHome;
        } else if (index == 1) {
            mainBinding.menu.navigationStatus.setBackgroundResource(R.drawable.b_tab_select);
            mainBinding.menu.view2.setVisibility(View.VISIBLE);
            mainBinding.menu.istatus.setImageResource(R.drawable.ic_status_select);
            txtView = mainBinding.menu.txtStatus;
        } else if (index == 2) {
            mainBinding.menu.navigationChat.setBackgroundResource(R.drawable.b_tab_select);
            mainBinding.menu.view3.setVisibility(View.VISIBLE);
            mainBinding.menu.ichat.setImageResource(R.drawable.ic_chat_select);
            txtView = mainBinding.menu.txtChat;
        } else if (index != 3) {
            return;
        } else {
            mainBinding.menu.navigationAvtar.setBackgroundResource(R.drawable.b_tab_select);
            mainBinding.menu.view4.setVisibility(View.VISIBLE);
            mainBinding.menu.iavtar.setImageResource(R.drawable.ic_avatar_select);
            txtView = mainBinding.menu.txtAvtar;
        }
        // The tabs use the same two colors as the drawer: appColor marks the selection and
        // app_main_color marks everything else.
        txtView.setTextColor(this.getColor(R.color.appColor));
    }

    /**
     * Maps request codes to tabs the same way the click listeners do: 101 to page 1, 102 to page
     * 2, 103 to page 3. The branch depends on requestCode alone, and grantResults is not read
     * here.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base class handling runs first, before this activity switches tabs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 comes from the status row's click and selects the status page.
        if (requestCode == 101) {
            selectTab(1);
        } else if (requestCode == 102) {
            selectTab(2);
        } else if (requestCode == 103) {
            // Code 103 comes from the avatar row. Any request code outside 101 to 103 changes
            // nothing here.
            selectTab(3);
        }
    }
}
