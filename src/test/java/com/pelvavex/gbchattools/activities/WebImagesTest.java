package com.pelvavex.gbchattools.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.network.RetrofitClient;
import app.ui2.StatusSaverAdapter;
import app.ui.CategoryImageFragment;
import webstub.ImageWebServer;

/** The web image search and the viewer, against the image server stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WebImagesTest.ScanningMediaScanner.class)
public class WebImagesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ImageWebServer server;
    private String baseUrl;

    /** The phone's media scanner: reports each scanned file back, off the main thread. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningMediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            new Thread(() -> {
                for (String path : paths) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }).start();
        }
    }

    @Before
    public void startServer() throws Exception {
        // The native graphics' JNI constants are set up here, on the test's thread: set up first by
        // an image loader's thread, they can abort the JVM ("Class not found: java/nio/FloatBuffer")
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // FileProvider keeps the first test's storage folders in a static cache: start afresh
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        server = new ImageWebServer(folder.getRoot());
        baseUrl = server.start();
        RetrofitClient.baseUrl = baseUrl + "api/";
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
    }

    private void image(String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), name))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private ImageListActivity search(Intent intent, String words) throws InterruptedException {
        ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class, intent).setup().get();
        activity.binding.searchField.setText(words);
        activity.findViewById(R.id.imgSearch).performClick();
        waitFor(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void searchListsTheMatchingHitsAndATapForAResultReturnsTheUrl() throws Exception {
        image("sea_beach.png");
        image("red_flower.png");
        Intent forResult = new Intent(RuntimeEnvironment.getApplication(), ImageListActivity.class).putExtra("get_image_for_status", true);
        ImageListActivity activity = search(forResult, "flower");

        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(baseUrl + "red_flower.png", activity.adapter.models.get(0).getWebformatURL());
        RecyclerView grid = activity.binding.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(baseUrl + "red_flower.png", shadowOf(activity).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void aFailedSearchSaysSo() throws Exception {
        server.stop();
        ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        // the category pages shown first fail too: each ends its loading and says so
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CategoryImageFragment) {
                CategoryImageFragment page = (CategoryImageFragment) fragment;
                waitFor(() -> page.progressBar.getVisibility() == View.GONE && page.statusText.getVisibility() == View.GONE);
            }
        }
        assertEquals("No Result found", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.binding.searchField.setText("sea");
        activity.findViewById(R.id.imgSearch).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Result found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void aCategoryPageLoadsItsNextPageAtTheEndOfTheList() throws Exception {
        for (int i = 10; i < 30; i++) image("backgrounds_" + i + ".png");   // 20 images: pages of 18 and 2
        ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        CategoryImageFragment page = (CategoryImageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> page.adapter.getItemCount() == 18);

        page.recyclerView.scrollToPosition(17);
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.loadMoreButton.getVisibility());
        page.loadMoreButton.performClick();
        waitFor(() -> page.adapter.getItemCount() == 20);
        assertEquals(2, page.page);
    }

    @Test
    public void theTapZonesPageThroughSavedFilesAndWhatsAppGetsTheOneShown() throws Exception {
        ArrayList<String> files = new ArrayList<>();
        for (String name : new String[]{"WT_1.jpg", "WT_2.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
            Files.write(file.toPath(), new byte[]{1});
            files.add(file.getAbsolutePath());
        }
        StatusSaverAdapter.currentFile = new File(files.get(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class)
                .putStringArrayListExtra("FILE_LIST", files).putExtra("CURRENT_POSITION", 0).putExtra("from", 1);
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        assertEquals("1/2", viewer.binding.currentPositionTextView.getText().toString());
        viewer.binding.rightTouchView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        assertEquals("2/2", viewer.binding.currentPositionTextView.getText().toString());

        ShadowPackageManager pm = shadowOf(viewer.getPackageManager());
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        pm.addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        pm.addIntentFilterForActivity(whatsApp, filter);
        viewer.findViewById(R.id.whatsapp_button).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("WT_2.jpg"));
    }

    /** The viewer on one image of the web image host. */
    private FullScreenImageActivity viewerOfAWebImage() throws IOException {
        image("sea_beach.png");
        ArrayList<String> files = new ArrayList<>();
        files.add(baseUrl + "sea_beach.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class)
                .putStringArrayListExtra("FILE_LIST", files).putExtra("CURRENT_POSITION", 0);
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        return viewer;
    }

    @Test
    public void shareOfAWebImageDownloadsItAndSendsTheFile() throws Exception {
        FullScreenImageActivity viewer = viewerOfAWebImage();
        viewer.findViewById(R.id.shareImageView).performClick();

        File downloaded = new File(viewer.getExternalFilesDir("/Download"), "Downloaded StatusVideo/sea_beach.png");
        waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        assertTrue(Files.readAllBytes(downloaded.toPath()).length > 0);
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File(folder.getRoot(), "sea_beach.png").toPath()), Files.readAllBytes(downloaded.toPath())));
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.savestatus.downloadstatus.videosaver.directchat.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("sea_beach.png"));
    }

    @Test
    public void shareOfAWebVideoAlreadyDownloadedSendsItAsAVideo() throws Exception {
        ArrayList<String> files = new ArrayList<>();
        files.add(baseUrl + "clip.mp4");
        File downloaded = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("/Download"), "Downloaded StatusVideo/clip.mp4");
        downloaded.getParentFile().mkdirs();
        Files.write(downloaded.toPath(), new byte[]{1});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class)
                .putStringArrayListExtra("FILE_LIST", files).putExtra("CURRENT_POSITION", 0);
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        viewer.findViewById(R.id.shareImageView).performClick();

        waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("clip.mp4"));
    }

    @Test
    public void sendingToAbsentWhatsAppSaysSo() throws Exception {
        FullScreenImageActivity viewer = viewerOfAWebImage();
        viewer.findViewById(R.id.whatsapp_button).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("WhatsApp not installed.", ShadowToast.getTextOfLatestToast());
    }
}
