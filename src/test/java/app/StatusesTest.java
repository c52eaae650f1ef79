/*
 * Robolectric tests that drive the status screens through real views and intents: listing the
 * status folder as files (SDK forced below R) and as a picked document tree served by
 * TreeProvider, viewing, downloading and sharing a status, the downloaded tab and its pager,
 * deletion, an extensionless file and the saver tabs. setUp wipes the shared storage root and
 * makes AsyncTasks run inline before each test, and pickTree replays the whole tree-picking flow
 * for the tests that need a listed tree. Tests lean on static state such as AppConfig.statuses and
 * DownloadStatusFragment.binding.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DownloadStatusFragment;
import app.ui.StatusListFragment;
import app.ui.StatusTabsFragment;

import com.pelvavex.gbchattools.activities.CommonStatusActivity;
import com.pelvavex.gbchattools.activities.DownloadedActivity;
import com.pelvavex.gbchattools.activities.ViewStatusActivity;
import com.pelvavex.gbchattools.model.MediaFileModel;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import share.AppConfig;
import share.WhatsAppShareUtils;

@RunWith(RobolectricTestRunner.class)
public class StatusesTest {
    /**
     * The platform's external storage documents authority; TreeProvider is registered under it so
     * the tree URIs built in pickTree resolve to that provider.
     */
    static final String AUTHORITY = "com.android.externalstorage.documents";

    /** WhatsApp's status folder as the system's documents provider shows a picked tree. */
    public static class TreeProvider extends ContentProvider {
        /**
         * Listed for every children query; .nomedia is included so the tests can check that it is
         * filtered out.
         */
        static final String[] NAMES = {"c.jpg", "d.mp4", ".nomedia"};

        /**
         * Returns the text after the last '/' of the document id, e.g. "primary:st/c.jpg" gives
         * "c.jpg"; an id without '/' such as "primary:st" comes back whole, because lastIndexOf
         * gives -1.
         */
        static String name(Uri uri) {
            String id = DocumentsContract.getDocumentId(uri);
            return id.substring(id.lastIndexOf('/') + 1);
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row carries exactly one value, so a query must ask for a single column;
            // whichever column it names receives the id or the name.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Children queries get the three ids under "primary:st/"; any other URI is treated as
            // a single document and answers with its name.
            if (uri.getPath().endsWith("/children")) {
                for (String n : NAMES) cursor.addRow(new Object[]{"primary:st/" + n});
            } else {
                cursor.addRow(new Object[]{name(uri)});
            }
            return cursor;
        }

        /**
         * Writes and type lookups are no-ops, since the tests only read from the tree.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // One storage root for the app's static folders and the FileProvider in every test.
        Path root = WhatsAppShareUtils.statusSaveDir.toPath().getParent().getParent().getParent();
        // Starts from an empty root so files left by an earlier test never appear in a listing.
        FileUtils.deleteQuietly(root.toFile());
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        // AsyncTasks run on the calling thread, so each load finishes before the next assertion;
        // one test swaps this for a queue.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps the roots it first read; Robolectric's folders change per test.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Fills the file with its own name's bytes, which lets later assertions compare saved content
     * against a title.
     */
    static File write(File dir, String name) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), name.getBytes());
        return f;
    }

    /**
     * Adds the fragment synchronously to a fresh activity, then drains the main looper so posted
     * work has run before the caller checks views.
     */
    static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fixed 480x800 layout makes the RecyclerView bind its view holders; without it
     * findViewHolderForAdapterPosition returns null.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * A set, so comparisons ignore listing order.
     */
    static HashSet<String> titles(List<MediaFileModel> items) {
        HashSet<String> titles = new HashSet<>();
        for (MediaFileModel item : items) titles.add(item.getTitle());
        return titles;
    }

    /** Tree mode: no folder yet shows the prompt; its button asks for the tree; the picked tree is listed. */
    static StatusListFragment pickTree() {
        Robolectric.setupContentProvider(TreeProvider.class, AUTHORITY);
        // Grants the media permissions up front so the folder prompt is the only thing left in the
        // way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);

        StatusListFragment fragment = host(new StatusListFragment());
        assertEquals(View.VISIBLE, fragment.binding.permissionLayout.getVisibility());
        fragment.binding.getItImage.performClick();
        ShadowActivity activity = shadowOf(fragment.requireActivity());
        // The button must launch a for-result activity; otherwise this is null and the test fails
        // here.
        Intent pick = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());

        // Document id "primary:st" is the one whose children TreeProvider lists.
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:st");
        activity.receiveResult(pick, AppCompatActivity.RESULT_OK,
                new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        // Lets the listing started by the result finish before statusItems is read.
        idle();
        // Each listed document's URI now streams its title bytes, so a download copies content
        // that can be checked against the title.
        for (MediaFileModel item : fragment.statusItems) {
            byte[] content = item.getTitle().getBytes();
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    item.getDocumentFile().getUri(), () -> new ByteArrayInputStream(content));
        }
        return fragment;
    }

    @Test
    public void fileModeListsTheStatusFolderWithoutNomedia() throws IOException {
        int sdk = Build.VERSION.SDK_INT;
        // Forces an SDK below R so usesTreeUri is false and the folder is read as plain files; the
        // finally block restores the value for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            File dir = AppConfig.statusDir;
            write(dir, "a.jpg");
            write(dir, "b.mp4");
            write(dir, ".nomedia");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

            StatusListFragment fragment = host(new StatusListFragment());
            assertEquals(View.GONE, fragment.binding.permissionLayout.getVisibility());
            // .nomedia sits in the folder but must not be listed.
            assertEquals(new HashSet<>(Arrays.asList("a.jpg", "b.mp4")), titles(fragment.statusItems));
            assertEquals(2, fragment.binding.recyclerView.getAdapter().getItemCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void treeModeListsThePickedTree() {
        StatusListFragment fragment = pickTree();
        assertEquals(new HashSet<>(Arrays.asList("c.jpg", "d.mp4")), titles(fragment.statusItems));
        assertEquals(View.GONE, fragment.binding.permissionLayout.getVisibility());
        // Picking a tree also sets the intro flag in the "hasRunBefore_appIntro" preferences.
        assertTrue(fragment.requireActivity().getSharedPreferences("hasRunBefore_appIntro", 0)
                .getBoolean("hasRun_appIntro", false));
    }

    @Test
    public void viewingAStatusDownloadsAndSharesIt() throws IOException {
        StatusListFragment fragment = pickTree();
        RecyclerView grid = fragment.binding.recyclerView;
        layout(grid);
        // Position 1 is tapped so the intent, the pager page and AppConfig.statuses index can all
        // be checked against the same non-zero value.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivThumbnail).performClick();
        Intent open = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("position", -1));

        ViewStatusActivity viewer = Robolectric.buildActivity(ViewStatusActivity.class, open).setup().get();
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        // The viewer pages through AppConfig.statuses, so index 1 is the status just opened.
        MediaFileModel status = AppConfig.statuses.get(1);
        viewer.findViewById(R.id.ll_download).performClick();
        File saved = new File(WhatsAppShareUtils.statusSaveDir, status.getTitle());
        // The saved file holds the bytes registered for that document in pickTree.
        assertArrayEquals(status.getTitle().getBytes(), Files.readAllBytes(saved.toPath()));

        viewer.findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share carries the document's own URI, not the downloaded copy.
        assertEquals(status.getDocumentFile().getUri(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void downloadedTabListsSavedStatusesAndOpensThePager() throws IOException {
        File saved = write(WhatsAppShareUtils.statusSaveDir, "e.jpg");
        StatusTabsFragment tabs = host(new StatusTabsFragment());
        // Tapping the right tab must both move the pager to page 1 and turn its label white.
        tabs.binding.tabRight.performClick();
        assertEquals(1, tabs.binding.viewPager.getCurrentItem());
        assertEquals(tabs.getResources().getColor(R.color.white), tabs.binding.tabRightText.getCurrentTextColor());
        // Layout plus idle lets the pager create DownloadStatusFragment, whose binding is then
        // read from the static field.
        layout(tabs.requireView());
        idle();
        RecyclerView grid = DownloadStatusFragment.binding.recyclerView;
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        Intent open = shadowOf(tabs.requireActivity()).getNextStartedActivity();

        DownloadedActivity pager = Robolectric.buildActivity(DownloadedActivity.class, open).setup().get();
        // The pager receives exactly the one saved file.
        assertEquals(new ArrayList<>(Arrays.asList(saved)), DownloadedActivity.downloadedFiles);
        assertEquals(1, pager.binding.viewPager.getAdapter().getCount());
        pager.binding.llShare.performClick();
        Intent send = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is the FileProvider URI built by getFileUri, with the MIME type taken
        // from the .jpg name.
        assertEquals(WhatsAppShareUtils.getFileUri(pager, saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/jpg", send.getType());
    }

    @Test
    public void leavingBeforeTheTreeLoadStartsLosesNothing() {
        Robolectric.setupContentProvider(TreeProvider.class, AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The intro flag is set beforehand, as it would be after an earlier pick.
        RuntimeEnvironment.getApplication().getSharedPreferences("hasRunBefore_appIntro", 0).edit()
                .putBoolean("hasRun_appIntro", true).commit();
        ArrayList<Runnable> queued = new ArrayList<>();
        // AsyncTasks are queued instead of run, so the fragment can be removed before any load
        // begins.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        StatusListFragment fragment = host(new StatusListFragment());
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        queued.forEach(Runnable::run);   // the load starts after the user has left
        idle();
        // The list still fills even though the fragment is no longer attached.
        assertEquals(new HashSet<>(Arrays.asList("c.jpg", "d.mp4")), titles(fragment.statusItems));
    }

    @Test
    public void deletingTheLastSavedStatusEmptiesTheDownloadedGrid() throws IOException {
        File saved = write(WhatsAppShareUtils.statusSaveDir, "e.jpg");
        // The controller is kept so the activity can later be paused and resumed.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DownloadStatusFragment()).commitNow();
        assertEquals(1, DownloadStatusFragment.binding.recyclerView.getAdapter().getItemCount());
        saved.delete();
        // Pausing and resuming makes the fragment list the folder again after the file is gone.
        controller.pause().resume();
        assertEquals(View.VISIBLE, DownloadStatusFragment.binding.text.getVisibility());
        RecyclerView.Adapter<?> shown = DownloadStatusFragment.binding.recyclerView.getAdapter();
        // Either no adapter or an empty one counts as an empty grid.
        assertEquals(0, shown == null ? 0 : shown.getItemCount());
    }

    @Test
    public void aSavedStatusWithoutAnExtensionOpensInThePagerAsAnImage() throws IOException {
        // A name without an extension, to check how the pager chooses between image and video.
        File saved = write(WhatsAppShareUtils.statusSaveDir, "status");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DownloadedActivity.class)
                .putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(saved))).putExtra("position", 0);
        DownloadedActivity pager = Robolectric.buildActivity(DownloadedActivity.class, open).setup().get();
        layout(pager.binding.viewPager);
        // The image view shows and the video view stays hidden, so a file without an extension is
        // treated as an image.
        assertEquals(View.VISIBLE, pager.findViewById(R.id.im_fullViewImage).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.videoView).getVisibility());
    }

    @Test
    public void statusSaverTabsFollowThePagerAndBackCloses() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CommonStatusActivity.class).putExtra("type", 1);
        CommonStatusActivity saver = Robolectric.buildActivity(CommonStatusActivity.class, start).setup().get();
        // Moving the pager must select the matching tab, and selecting a tab must move the pager
        // back.
        saver.binding.viewPager.setCurrentItem(1);
        assertEquals(1, saver.binding.tabLayout.getSelectedTabPosition());
        saver.binding.tabLayout.getTabAt(0).select();
        assertEquals(0, saver.binding.viewPager.getCurrentItem());
        saver.findViewById(R.id.iv_back).performClick();
        // The back icon finishes the activity.
        assertTrue(saver.isFinishing());
    }
}
