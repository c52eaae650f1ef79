/*
 * Shows a list of local file paths or web links, passed in the launching intent, as a swipeable
 * full-screen pager and acts on the page shown: share through a chooser, send to WhatsApp, or open
 * the image editor. onCreate binds every required view, fills fileList and jumps to the requested
 * page. A page-change callback then keeps the static position, the "n/total" label and, for source
 * 1, StatusSaverAdapter.currentFile in step with the pager. The three buttons pass an action code
 * to handleMediaAction, which does one of three things: it opens links without a media suffix in
 * another app, downloads missing media with Fetch and lets the download callback repeat the
 * action, or scans the file and starts the matching intent. Back presses go to the ad manager
 * first, and the default back handling is reached through callSuperOnBackPressed.
 */
package com.pelvavex.gbchattools.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.MarginPageTransformer;

import binding.ButtonLayoutBinding;
import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;

import binding.ActivityFullScreenImageBinding;
import app.listeners.FullScreenBackListener;
import app.ui2.StatusSaverAdapter;
import app.ui2.VideoStatusAdapter;

import callbacks.BackPressCallback;
import actions.ActionCallback;

import share.DownloadResultListener;
import share.WhatsAppShareUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * binding, fileList and source are all set in onCreate before any listener is attached, so the
 * listeners and handleMediaAction read them already filled. Every page index used here is an index
 * into fileList, which is the same list the pager adapter shows.
 */
public class FullScreenImageActivity extends AppCompatActivity {

    /**
     * Null until onCreate has found every required view; it is assigned just before
     * setContentView.
     */
    public ActivityFullScreenImageBinding binding;
    /**
     * Filled once from the "FILE_LIST" extra and handed to VideoStatusAdapter as the same
     * instance, so fileList.get(i) is the path shown on page i.
     */
    public final ArrayList<String> fileList = new ArrayList<>();
    /**
     * Read from "FULLSCREEN_FROM_SAVED_FOLDER". When true, page changes skip updateSavedStatus,
     * though onCreate still calls it once for the starting page.
     */
    public boolean fromSavedFolder = false;
    /**
     * Read from the "from" extra with default 0. A value of 1 makes the share, WhatsApp, and edit
     * buttons use StatusSaverAdapter.currentFile instead of the current page's path.
     */
    public int source = 0;
    /**
     * The default of the "from" extra.
     */
    public static final int DEFAULT_FROM = 0;

    /** The page shown. */
    public static int position;

    // Hides the button bar for remote video links, then reads the saved flag of the path in the background.
    public void updateSavedStatus(final String path) {
        View view;
        int visibility;
        // Hides the bar only for a web link that contains ".mp4" without ending in any media
        // suffix. A link starting with http and ending in clip.mp4?t=1 hides it; one ending in
        // clip.mp4 keeps it, as does every path not starting with "http".
        if (path.startsWith("http") && !path.endsWith(".png") && !path.endsWith(".jpg") && !path.endsWith(".jpeg")
                && !path.endsWith(".mp4") && !path.endsWith(".gif") && path.contains(".mp4")) {
            view = this.binding.buttonLayout.buttonLayout;
            visibility = View.GONE;
        } else {
            view = this.binding.buttonLayout.buttonLayout;
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
        Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                try {
                    // The flag is stored under the path or URL itself as the key and defaults to
                    // false when no entry exists; any failure prints the trace and returns null
                    // instead of a flag.
                    return PreferenceManager.getDefaultSharedPreferences(FullScreenImageActivity.this).getBoolean(path, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        // The preference read runs on the io scheduler and its result is delivered on the main
        // thread, so the caller on the main thread is not blocked by the disk read.
        Observable<Boolean> task = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        task.subscribe(new IgnoreResultConsumer());
    }

    // Lets back-press callbacks reach the default back handling.
    public static void callSuperOnBackPressed(FullScreenImageActivity activity) {
        // Goes through the private superOnBackPressed because calling activity.onBackPressed()
        // would land in the override below and call showBackAd again.
        activity.superOnBackPressed();
    }

    /**
     * Stores the page in the static position and shows it 1-based against the list size: page 2 of
     * a five-file list reads "3/5".
     */
    public void updatePositionLabel(int page) {
        position = page;
        this.binding.currentPositionTextView.setText((page + 1) + "/" + this.fileList.size());
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // This override never calls super itself; the default back step is reached only through
        // the BackPressCallback built with this activity and given to showBackAd.
        CustomAdsManager.showBackAd(this, new BackPressCallback(1, this));
    }

    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up button is routed through the same ad-gated back path.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // handleMediaAction disables the edit button as soon as it starts on a media file,
        // whichever action was asked. It is turned back on here when the user returns, for example
        // from the chooser or the editor.
        this.binding.buttonLayout.editStatusImageView.setEnabled(true);
    }

    public void handleMediaAction(final int action) {
        // Uses the pager's current item rather than the static position; both match once
        // onPageSelected has run for that page.
        handleMediaAction(action, this.fileList.get(this.binding.viewPager.getCurrentItem()));
    }

    /**
     * Acts on path, a path or URL of the list; a web file is downloaded first and the action goes
     * on once it is there.
     */
    public void handleMediaAction(final int action, String path) {
        // A null path only shows a toast and stops; nothing is downloaded and no button is
        // disabled.
        if (path == null) {
            WhatsAppShareUtils.showToast(this, "Bad Url");
            return;
        } else if (!path.endsWith(".png") && !path.endsWith(".jpg") && !path.endsWith(".jpeg") && !path.endsWith(".mp4") && !path.endsWith(".gif")) {
            WhatsAppShareUtils.showToast(this, "Download and Share from browser");
            try {
                // Uri.parse accepts any string, so the only failure caught is that no installed
                // app handles ACTION_VIEW for it. Both outcomes return with the edit button still
                // enabled.
                Uri uri = Uri.parse(path);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            } catch (ActivityNotFoundException e) {
                WhatsAppShareUtils.showToast(this, "Activity not found");
                e.printStackTrace();
                return;
            }
        } else {
            // Disabled before the download or scan starts; onResume turns it back on.
            this.binding.buttonLayout.editStatusImageView.setEnabled(false);
            String folderName = WhatsAppShareUtils.videoFolderName;
            // The target name is built the same way on the first call and on the repeat after the
            // download, so the repeat finds the finished file and goes on to the scan. Any "@" in
            // the derived name is removed.
            File file = new File(String.valueOf(getExternalFilesDir("/Download")), folderName + WhatsAppShareUtils.getFileNameFromUrl(path).replace("@", ""));
            // When the target file is absent it is downloaded first, and MediaDownloadedCallback runs this action again
            // once it is there.
            if (!file.exists()) {
                // The Fetch request writes the URL's content straight to the target path, at high
                // priority and over any network type.
                Request downloadRequest = new Request(path, file.getAbsolutePath());
                downloadRequest.setPriority(Priority.HIGH);
                downloadRequest.setNetworkType(NetworkType.ALL);
                // The Fetch instance is built from the application context with at most three
                // downloads running at once.
                Fetch fetcher = Fetch.Impl.getInstance(new FetchConfiguration.Builder(getApplicationContext()).setDownloadConcurrentLimit(3).build());
                fetcher.enqueue(downloadRequest, new MediaDownloadedCallback(this, action), new DownloadResultListener(this));
                Log.i("FETCH__", " GOT========>  " + downloadRequest.getId());
                return;
            }
            // The authority is the package name plus ".provider". FileProvider throws
            // IllegalArgumentException if no provider with that authority is declared or if the
            // file lies outside its configured paths.
            final Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            // The intents are started only in the scan callback, after the media scanner has
            // handled the file; scannedPath there is the file's path as scanned.
            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override // android.media.MediaScannerConnection.OnScanCompletedListener
                public final void onScanCompleted(String scannedPath, Uri uri) {
                    FullScreenImageActivity fullScreenImageActivity = FullScreenImageActivity.this;
                    if (action == 1) {  // Share through the chooser
                        try {
                            // StrictMode's disableDeathOnFileUriExposure is looked up and called
                            // by reflection. Any exception is printed and the share still goes on
                            // with the content URI.
                            Method method = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            method.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ShareCompat.IntentBuilder(fullScreenImageActivity).setType(path.endsWith(".mp4") ? "video/*" : "image/*").setText("").setStream(contentUri)
                                .setChooserTitle("Share with").startChooser();
                        return;
                    }
                    Intent intent;
                    if (action == 2) {  // Send straight to WhatsApp
                        // NEW_TASK and CLEAR_TOP are set first with setFlags; the addFlags call
                        // below adds the read grant without clearing them.
                        Intent whatsAppIntent = new Intent(Intent.ACTION_SEND).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        whatsAppIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        whatsAppIntent.setType(path.endsWith(".mp4") ? "video/*" : "image/*");
                        // The receiver needs the read grant to open the FileProvider content URI.
                        whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        whatsAppIntent.setPackage("com.whatsapp");
                        // resolveActivity returns null when no activity in that package accepts
                        // the send. The toast is posted with runOnUiThread so it shows on the main
                        // thread whichever thread the scan callback runs on.
                        if (whatsAppIntent.resolveActivity(fullScreenImageActivity.getPackageManager()) == null) {
                            fullScreenImageActivity.runOnUiThread(() -> Toast.makeText(fullScreenImageActivity, "WhatsApp not installed.", Toast.LENGTH_SHORT).show());
                            return;
                        }
                        intent = whatsAppIntent;
                    } else if (action != 3) {
                        return;
                    } else {
                        try {
                            // Waits 1500 ms on the callback's thread before opening the editor. An
                            // interrupt only prints the trace, and the editor is still opened.
                            Thread.sleep(1500L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The editor gets the scanned file path under "get_image_for_status", not
                        // the content URI.
                        intent = new Intent(fullScreenImageActivity, PhotoEditorImageActivity.class).putExtra("get_image_for_status", scannedPath);
                    }
                    // One start call serves both the WhatsApp intent and the editor intent.
                    fullScreenImageActivity.startActivity(intent);
                }
            });
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = getWindow().getDecorView();
            // Clearing the light status and navigation bar flags keeps light icons on the black
            // bars. The navigation-bar flag exists from API 26.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // Inflated with no parent. The root must be a RelativeLayout, since it is cast to one once
        // every child is found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_full_screen_image, null, false);
        // missingId always holds the id of the view being looked up, so the exception at the end names the
        // first missing one.
        int missingId = R.id.buttonLayout;
        // The button bar's own children are looked up inside it, while every other view is looked
        // up from the root.
        View buttonLayout = ViewBindings.findChildViewById(rootView, R.id.buttonLayout);
        if (buttonLayout != null) {
            LinearLayout buttonBar = (LinearLayout) buttonLayout;
            missingId = R.id.editStatusImageView;
            ImageView editButton = (ImageView) ViewBindings.findChildViewById(buttonLayout, R.id.editStatusImageView);
            if (editButton != null) {
                missingId = R.id.moreImageView;
                ImageView moreButton = (ImageView) ViewBindings.findChildViewById(buttonLayout, R.id.moreImageView);
                if (moreButton != null) {
                    missingId = R.id.shareImageView;
                    ImageView shareButton = (ImageView) ViewBindings.findChildViewById(buttonLayout, R.id.shareImageView);
                    if (shareButton != null) {
                        missingId = R.id.whatsapp_button;
                        ImageView whatsAppButton = (ImageView) ViewBindings.findChildViewById(buttonLayout, R.id.whatsapp_button);
                        if (whatsAppButton != null) {
                            // The button bar serves as both this binding's root and its
                            // buttonLayout view.
                            ButtonLayoutBinding buttonBinding = new ButtonLayoutBinding(buttonBar, buttonBar, editButton, moreButton, shareButton, whatsAppButton);
                            missingId = R.id.container_banner;
                            View containerBanner = ViewBindings.findChildViewById(rootView, R.id.container_banner);
                            if (containerBanner != null) {
                                FrameLayout bannerContainer = (FrameLayout) containerBanner;
                                missingId = R.id.currentPositionTextView;
                                TextView positionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.currentPositionTextView);
                                if (positionText != null) {
                                    missingId = R.id.imgBack;
                                    ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBack);
                                    if (backButton != null) {
                                        missingId = R.id.left_touch_view;
                                        RelativeLayout leftTouchView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.left_touch_view);
                                        if (leftTouchView != null) {
                                            missingId = R.id.llControl;
                                            LinearLayout controlLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llControl);
                                            if (controlLayout != null) {
                                                missingId = R.id.progress_bar;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                                                if (progressBar != null) {
                                                    missingId = R.id.right_touch_view;
                                                    RelativeLayout rightTouchView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.right_touch_view);
                                                    if (rightTouchView != null) {
                                                        missingId = R.id.rl_control;
                                                        RelativeLayout controlBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_control);
                                                        if (controlBar != null) {
                                                            missingId = R.id.rl_top;
                                                            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_top);
                                                            if (topBar != null) {
                                                                missingId = R.id.view_pager;
                                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                                                                if (viewPager != null) {
                                                                    RelativeLayout root = (RelativeLayout) rootView;
                                                                    // The activity binding is built only here, after all
                                                                    // required views were found; the listeners below
                                                                    // read every view through it.
                                                                    this.binding = new ActivityFullScreenImageBinding(root, buttonBinding, positionText, backButton, leftTouchView, progressBar, rightTouchView, viewPager);
                                                                    setContentView(root);
                                                                    this.binding.imgBack.setOnClickListener(new FullScreenBackListener(this));
                                                                    // source is read before any listener is attached, so
                                                                    // every click and page change sees its final value.
                                                                    this.source = getIntent().getIntExtra("from", DEFAULT_FROM);
                                                                    CustomAdsManager.loadBannerAd(this);
                                                                    this.binding.progressBar.setVisibility(View.VISIBLE);
                                                                    AnimationUtils.loadAnimation(this, R.anim.zoom_with_delight);
                                                                    AnimationUtils.loadAnimation(this, R.anim.zoom_0_100);
                                                                    this.binding.progressBar.setVisibility(View.GONE);
                                                                    this.binding.viewPager.setVisibility(View.VISIBLE);
                                                                    // getStringArrayListExtra returns null when the
                                                                    // extra is absent, and addAll(null) throws
                                                                    // NullPointerException. An empty list passes here
                                                                    // instead, but the fileList.get for the start page
                                                                    // below then throws IndexOutOfBoundsException.
                                                                    this.fileList.addAll(getIntent().getStringArrayListExtra("FILE_LIST"));
                                                                    this.fromSavedFolder = getIntent().getBooleanExtra("FULLSCREEN_FROM_SAVED_FOLDER", false);
                                                                    VideoStatusAdapter pagerAdapter = new VideoStatusAdapter(this, this.fileList);
                                                                    this.binding.viewPager.setAdapter(pagerAdapter);
                                                                    CompositePageTransformer compositeTransformer = new CompositePageTransformer();
                                                                    // The 8 dp gap between pages is converted to pixels
                                                                    // and rounded: at density 2.75 it is 22 px, and at
                                                                    // density 1.5 it is 12 px.
                                                                    MarginPageTransformer marginTransformer = new MarginPageTransformer(Math.round(8 * getResources().getDisplayMetrics().density));
                                                                    compositeTransformer.addTransformer(marginTransformer);
                                                                    // Pages get the margin first and then the vertical
                                                                    // scale from PageScaleTransformer.
                                                                    compositeTransformer.addTransformer(new PageScaleTransformer());
                                                                    this.binding.viewPager.setPageTransformer(compositeTransformer);
                                                                    // The callback is registered before the jump to the
                                                                    // start page, so a non-zero start position already
                                                                    // goes through onPageSelected.
                                                                    this.binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                                                        @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
                                                                        public final void onPageScrollStateChanged(int state) {
                                                                        }

                                                                        @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
                                                                        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                                        }

                                                                        @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
                                                                        public final void onPageSelected(int page) {
                                                                            FullScreenImageActivity fullScreenImageActivity = FullScreenImageActivity.this;
                                                                            fullScreenImageActivity.updatePositionLabel(page);
                                                                            // Share, WhatsApp and edit of a saved file act on the page shown.
                                                                            if (fullScreenImageActivity.source == 1) {
                                                                                StatusSaverAdapter.currentFile = new File(fullScreenImageActivity.fileList.get(page));
                                                                            }
                                                                            if (!fullScreenImageActivity.fromSavedFolder) {
                                                                                fullScreenImageActivity.updateSavedStatus(fullScreenImageActivity.fileList.get(page));
                                                                            }
                                                                        }
                                                                    });
                                                                    // ViewPager2 clamps the requested start into
                                                                    // 0..size-1, so a CURRENT_POSITION of 9 on a
                                                                    // five-file list opens page 4. Passing false makes
                                                                    // the jump without a scroll animation.
                                                                    this.binding.viewPager.setCurrentItem(getIntent().getIntExtra("CURRENT_POSITION", 0), false);
                                                                    // Each edge tap area shows only when there is a page
                                                                    // in that direction: with five files and page 4
                                                                    // shown, the right one is hidden and the left one is
                                                                    // shown. Swipes later do not change these
                                                                    // visibilities; only the tap handlers below do.
                                                                    this.binding.rightTouchView.setVisibility(this.binding.viewPager.getCurrentItem() < this.fileList.size() - 1 ? View.VISIBLE : View.GONE);
                                                                    this.binding.leftTouchView.setVisibility(this.binding.viewPager.getCurrentItem() > 0 ? View.VISIBLE : View.GONE);
                                                                    // A single file shows no "1/1" label.
                                                                    this.binding.currentPositionTextView.setVisibility(this.fileList.size() <= 1 ? View.GONE : View.VISIBLE);
                                                                    // Called directly because setCurrentItem to page 0,
                                                                    // the page already shown, sends no onPageSelected.
                                                                    updatePositionLabel(this.binding.viewPager.getCurrentItem());
                                                                    updateSavedStatus(this.fileList.get(this.binding.viewPager.getCurrentItem()));
                                                                    this.binding.leftTouchView.setOnClickListener(new View.OnClickListener() {
                                                                        @Override // android.view.View.OnClickListener
                                                                        public final void onClick(View view) {
                                                                            FullScreenImageActivity fullScreenImageActivity = FullScreenImageActivity.this;
                                                                            // From page 1, a tap moves to page 0 but leaves this
                                                                            // area visible; only a further tap on page 0 hides
                                                                            // it. Each move back also shows the right area
                                                                            // again.
                                                                            if (fullScreenImageActivity.binding.viewPager.getCurrentItem() >= 1) {
                                                                                fullScreenImageActivity.binding.rightTouchView.setVisibility(View.VISIBLE);
                                                                                ViewPager2 pager = fullScreenImageActivity.binding.viewPager;
                                                                                pager.setCurrentItem(pager.getCurrentItem() - 1);
                                                                                return;
                                                                            }
                                                                            fullScreenImageActivity.binding.leftTouchView.setVisibility(View.GONE);
                                                                        }
                                                                    });
                                                                    this.binding.rightTouchView.setOnClickListener(new View.OnClickListener() {
                                                                        @Override // android.view.View.OnClickListener
                                                                        public final void onClick(View view) {
                                                                            FullScreenImageActivity fullScreenImageActivity = FullScreenImageActivity.this;
                                                                            // Mirrors the left handler: a tap on the last page
                                                                            // hides the area, and a tap on any earlier page
                                                                            // moves forward one page and shows the left area.
                                                                            if (fullScreenImageActivity.binding.viewPager.getCurrentItem() < fullScreenImageActivity.fileList.size() - 1) {
                                                                                fullScreenImageActivity.binding.leftTouchView.setVisibility(View.VISIBLE);
                                                                                ViewPager2 pager = fullScreenImageActivity.binding.viewPager;
                                                                                pager.setCurrentItem(pager.getCurrentItem() + 1);
                                                                                return;
                                                                            }
                                                                            fullScreenImageActivity.binding.rightTouchView.setVisibility(View.GONE);
                                                                        }
                                                                    });
                                                                    this.binding.buttonLayout.shareImageView.setOnClickListener(new View.OnClickListener() {
                                                                        @Override // android.view.View.OnClickListener
                                                                        public final void onClick(View view) {
                                                                            FullScreenImageActivity fullScreenImageActivity = FullScreenImageActivity.this;
                                                                            // With source 1, the share uses
                                                                            // StatusSaverAdapter.currentFile regardless of which
                                                                            // page is showing, and skips the scan path.
                                                                            if (fullScreenImageActivity.source == 1) {
                                                                                // The single URI is sent through shareMultipleUris
                                                                                // with no download or media scan, so
                                                                                // StatusSaverAdapter.currentFile must name an
                                                                                // existing file that the provider can serve.
                                                                                Context applicationContext = fullScreenImageActivity.getApplicationContext();
                                                                                Uri contentUri = FileProvider.getUriForFile(fullScreenImageActivity, applicationContext.getPackageName() + ".provider", StatusSaverAdapter.currentFile);
                                                                                ArrayList<Uri> uris = new ArrayList<>();
                                                                                uris.add(contentUri);
                                                                                WhatsAppShareUtils.shareMultipleUris(fullScreenImageActivity, uris);
                                                                                return;
                                                                            }
                                                                            fullScreenImageActivity.handleMediaAction(1);
                                                                        }
                                                                    });
                                                                    this.binding.buttonLayout.whatsappButton.setOnClickListener(new View.OnClickListener() {
                                                                        @Override // android.view.View.OnClickListener
                                                                        public final void onClick(View view) {
                                                                            FullScreenImageActivity fullScreenImageActivity = FullScreenImageActivity.this;
                                                                            if (fullScreenImageActivity.source == 1) {
                                                                                Uri contentUri = FileProvider.getUriForFile(fullScreenImageActivity, fullScreenImageActivity.getApplicationContext().getPackageName() + ".provider", StatusSaverAdapter.currentFile);
                                                                                Intent whatsAppIntent = new Intent(Intent.ACTION_SEND).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                                whatsAppIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                                                                whatsAppIntent.setType("*/*");
                                                                                whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                                                whatsAppIntent.setPackage("com.whatsapp");
                                                                                // A click listener runs on the main thread, so
                                                                                // unlike the scan path this toast is shown directly.
                                                                                if (whatsAppIntent.resolveActivity(fullScreenImageActivity.getPackageManager()) == null) {
                                                                                    Toast.makeText(fullScreenImageActivity, "WhatsApp not installed.", Toast.LENGTH_SHORT).show();
                                                                                    return;
                                                                                } else {
                                                                                    fullScreenImageActivity.startActivity(whatsAppIntent);
                                                                                    return;
                                                                                }
                                                                            }
                                                                            fullScreenImageActivity.handleMediaAction(2);
                                                                        }
                                                                    });
                                                                    this.binding.buttonLayout.editStatusImageView.setOnClickListener(new View.OnClickListener() {
                                                                        @Override // android.view.View.OnClickListener
                                                                        public final void onClick(View view) {
                                                                            FullScreenImageActivity fullScreenImageActivity = FullScreenImageActivity.this;
                                                                            String path = fullScreenImageActivity.fileList.get(fullScreenImageActivity.binding.viewPager.getCurrentItem());
                                                                            // Only ".png", ".jpg" and ".jpeg" suffixes can be
                                                                            // edited; GIFs, videos and any other ending get the
                                                                            // toast below.
                                                                            if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                                                                                if (fullScreenImageActivity.source == 1) {
                                                                                    // For source 1, the edit is handed to
                                                                                    // showIconInterstitial with an ActionCallback built
                                                                                    // from this activity, instead of calling
                                                                                    // handleMediaAction(3) here.
                                                                                    CustomAdsManager.AdLoader.showIconInterstitial(fullScreenImageActivity, new ActionCallback(1, fullScreenImageActivity));
                                                                                    return;
                                                                                } else {
                                                                                    fullScreenImageActivity.handleMediaAction(3);
                                                                                    return;
                                                                                }
                                                                            }
                                                                            WhatsAppShareUtils.showToast(fullScreenImageActivity, "Editing of Gif and Videos are NOT supported now. Coming soon!");
                                                                        }
                                                                    });
                                                                    // Normal end of onCreate. Reaching the code after
                                                                    // the nested checks means a required view was
                                                                    // missing.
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
                }
            }
            // Reached when the button bar was found but a later view was not. getResourceName
            // gives missingId in its full "package:id/name" form.
            throw new NullPointerException("Missing required view with ID: ".concat(buttonLayout.getResources().getResourceName(missingId)));
        }
        // Reached only when the button bar itself is missing, so missingId still holds
        // R.id.buttonLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 11) {
            return;
        }
        if (grantResults.length <= 0) {
            return;
        }
    }

    /**
     * Private and reached only through callSuperOnBackPressed. It calls the inherited
     * onBackPressed, skipping the ad-gated override above.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
