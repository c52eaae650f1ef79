/*
 * Drives the status maker under Robolectric with native graphics, so bitmaps keep their real size
 * and JPEG files hold real data. It covers the fragment's picker and caption buttons, the text,
 * save and crop paths of PhotoEditorImageActivity, UCropActivity, and the fragment's grid of made
 * statuses with delete and reload. The PhoneMediaStore shadow makes
 * MediaStore.Images.Media.getBitmap decode the actual file or content stream, so the editor shows
 * a picked image at its true size. Before each test the FileProvider cache is cleared, media and
 * camera permissions are granted and statusFolder is set; made statuses are expected as files in
 * that folder. waitFor polls while idling the main looper, because several results arrive from
 * work posted back to it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fxn.pix.Pix;
import com.fxn.utility.Options;
import com.pelvavex.gbchattools.activities.CaptionsViewPagerActivity;
import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Create status: the picker, the editor, captions, the crop screen and the list of made statuses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CreateStatusTest.PhoneMediaStore.class)
public class CreateStatusTest {
    /**
     * The app's external files folder plus WhatsUppApp/WhatstoolStatus, where saved statuses are
     * looked for; nothing here creates it.
     */
    private File statusFolder;

    /** The phone's media store: getBitmap decodes what the URI opens (Robolectric's gives a blank 100 x 100). */
    @Implements(MediaStore.Images.Media.class)
    public static class PhoneMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // File URIs are decoded from their path and content URIs through the resolver, so
            // FileProvider URIs work too; any other scheme fails as having no provider.
            if ("file".equals(uri.getScheme())) return BitmapFactory.decodeFile(uri.getPath());
            if (!"content".equals(uri.getScheme())) throw new FileNotFoundException("No content provider: " + uri);
            // The stream is closed after decoding; a null decode result, as for data that is not
            // an image, is returned as is.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Before
    public void grant() throws Exception {
        // FileProvider keeps the first test's storage folders in a static cache: start afresh
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Grants on the application, so activities Robolectric builds in the test see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
        statusFolder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "WhatsUppApp/WhatstoolStatus");
    }

    /**
     * Checks the condition up to 200 times 25 ms apart, about five seconds, idling the main looper
     * between tries so results posted from worker threads can run; if it still fails, the final
     * assert fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Writes a blank width by height ARGB bitmap as a quality-90 JPEG, making missing parent
     * folders first, and returns the same file.
     */
    private static File image(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void layout(View view) {
        // Exact 1080 by 1920 specs, so RecyclerViews create their child rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static PhotoEditorImageActivity editorWith(File image) {
        // The editor is opened on the image path passed in get_image_for_status; one second of
        // main-looper time then lets delayed loading run before the test reads the shown bitmap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorImageActivity.class).putExtra("get_image_for_status", image.getAbsolutePath());
        PhotoEditorImageActivity editor = Robolectric.buildActivity(PhotoEditorImageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return editor;
    }

    private static Bitmap shown(PhotoEditorImageActivity editor) {
        // Throws ClassCastException if the editor's source does not hold a BitmapDrawable.
        return ((BitmapDrawable) editor.photoEditorView.getSource().getDrawable()).getBitmap();
    }

    @Test
    public void aPickedImageOpensInTheEditor() throws Exception {
        FragmentHost host = FragmentHost.start();
        CreateStatusFragment fragment = host.show(new CreateStatusFragment());
        fragment.binding.llCamGal.performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Pix.class.getName(), pick.getComponent().getClassName());
        // The camera and gallery button must start the Pix picker with request code 100 in its
        // Options.
        assertEquals(100, ((Options) pick.getSerializableExtra("options")).requestCode);

        File picked = image(new File(host.getExternalFilesDir("Pictures"), "picked.jpg"), 300, 200);
        ArrayList<String> results = new ArrayList<>();
        results.add(picked.getAbsolutePath());
        // The picked path comes back in the image_results string list; the fragment then opens the
        // editor, possibly later, hence waitFor on the next started activity.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image_results", results));
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent edit = shadowOf(host).getNextStartedActivity();
        assertEquals(picked.getAbsolutePath(), edit.getStringExtra("get_image_for_status"));

        PhotoEditorImageActivity editor = editorWith(picked);
        // Given that path, the editor must show the picture at its real 300 by 200 size.
        assertEquals(300, shown(editor).getWidth());
        assertEquals(200, shown(editor).getHeight());
    }

    @Test
    public void aTextAddedAndSavedIsAJpegInTheStatusFolderThatThePageLists() throws Exception {
        // The source sits in statusFolder's parent rather than in statusFolder, so after saving
        // the status folder holds exactly the one new file.
        PhotoEditorImageActivity editor = editorWith(image(new File(statusFolder.getParentFile(), "source.jpg"), 120, 80));
        editor.findViewById(R.id.imgText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper has run, the text button's dialog is found under the tag
        // TextEditorDialog.
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("TextEditorDialog");
        ((EditText) dialog.requireView().findViewById(R.id.add_text_edit_text)).setText("Hello");
        dialog.requireView().findViewById(R.id.add_text_done_tv).performClick();
        // The added text must leave the editor's cache non-empty.
        assertFalse(editor.photoEditor.isCacheEmpty());

        editor.findViewById(R.id.buttonSave).performClick();
        // The save completes asynchronously and the file can exist while still empty, so the wait
        // also requires it to have bytes.
        waitFor(() -> statusFolder.listFiles() != null && statusFolder.listFiles().length == 1 && statusFolder.listFiles()[0].length() > 0);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(statusFolder.listFiles()[0])) {
            in.read(head);
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved file is checked as JPEG by
        // content rather than by name.
        assertEquals((byte) 0xFF, head[0]);   // JPEG
        assertEquals((byte) 0xD8, head[1]);

        // A fresh fragment must list the saved file as its only item and hide the not-found view.
        FragmentHost host = FragmentHost.start();
        CreateStatusFragment fragment = host.show(new CreateStatusFragment());
        waitFor(() -> fragment.binding.recyclerView.getAdapter() != null);
        assertEquals(1, fragment.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.binding.notFoundLayout.getVisibility());
    }

    @Test
    public void aCaptionPickedInTheCaptionsScreenComesBackAndOpensInTheEditor() throws Exception {
        FragmentHost host = FragmentHost.start();
        CreateStatusFragment fragment = host.show(new CreateStatusFragment());
        fragment.binding.llTextLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        // The text layout button must ask the captions screen to hand its pick back.
        assertTrue(open.getBooleanExtra("GIVE_RESULT_BACK", false));

        CaptionsViewPagerActivity captions = Robolectric.buildActivity(CaptionsViewPagerActivity.class, open).setup().get();
        // Searching "MORNING" must match the caption regardless of case, hide the pager and leave
        // one result.
        captions.binding.searchField.setText("MORNING");
        RecyclerView results = captions.binding.searchRecycler;
        assertEquals(View.GONE, captions.binding.pagerView.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        // The result list needs a layout before it has a row to click.
        layout(results);
        results.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(captions).getResultCode());
        Intent result = shadowOf(captions).getResultIntent();
        assertEquals("Good morning! Rise and shine.", result.getStringExtra("result"));

        // With the caption fed back, the fragment must open the editor, which shows the caption as
        // text over a plain background in the app colour.
        shadowOf(host).receiveResult(open, Activity.RESULT_OK, result);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent edit = shadowOf(host).getNextStartedActivity();
        PhotoEditorImageActivity editor = Robolectric.buildActivity(PhotoEditorImageActivity.class, edit).setup().get();
        assertEquals(editor.getColor(R.color.appColor), ((ColorDrawable) editor.photoEditorView.getBackground()).getColor());
        assertTrue(findText((ViewGroup) editor.photoEditorView, "Good morning! Rise and shine."));
    }

    private static boolean findText(ViewGroup group, String text) {
        // Depth-first search of the view tree for a TextView whose text equals text; contentEquals
        // compares styled text by its characters.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return true;
            if (child instanceof ViewGroup && findText((ViewGroup) child, text)) return true;
        }
        return false;
    }

    @Test
    public void theCropScreenWritesTheAskedRatioAndTheEditorShowsIt() throws Exception {
        PhotoEditorImageActivity editor = editorWith(image(new File(statusFolder.getParentFile(), "wide.jpg"), 300, 200));
        editor.findViewById(R.id.imgCrop).performClick();
        // The crop button must start UCropActivity for result, and that intent is used to build
        // the crop screen.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // Choosing 1:1 and then Crop on the 300 by 200 image gives a square bounded by the shorter
        // side, 200 by 200, which the editor must then show.
        clickButton((ViewGroup) cropper.findViewById(android.R.id.content), "1:1");
        clickButton((ViewGroup) cropper.findViewById(android.R.id.content), "Crop");
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();

        // The editor must take the crop result and replace its shown bitmap.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, result);
        assertEquals(200, shown(editor).getWidth());
        assertEquals(200, shown(editor).getHeight());
    }

    @Test
    public void anImageGivenAsAContentUriOpensInTheCropScreen() throws Exception {
        File picked = image(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "picked.jpg"), 300, 200);
        // The picture is shared as a content URI through the app's FileProvider.
        Uri content = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageName() + ".provider", picked);
        // The URI string, not a file path, goes in get_image_for_status; the shadowed getBitmap
        // opens it through the resolver.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorImageActivity.class).putExtra("get_image_for_status", content.toString());
        PhotoEditorImageActivity editor = Robolectric.buildActivity(PhotoEditorImageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(300, shown(editor).getWidth());
        editor.findViewById(R.id.imgCrop).performClick();
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop screen must accept the content URI and stay open.
        assertFalse(cropper.isFinishing());
    }

    @Test
    public void aSaveWhoseFolderCannotBeMadeSaysSoAndClosesTheSavingDialog() throws Exception {
        PhotoEditorImageActivity editor = editorWith(image(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "source.jpg"), 120, 80));
        // a plain file where the status folder's parent should be
        assertTrue(statusFolder.getParentFile().createNewFile());
        editor.findViewById(R.id.buttonSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On that failure the progress dialog must be dismissed and "Failed to save Image" must be
        // on screen.
        assertFalse(editor.progressDialog.isShowing());
        assertTrue(findText((ViewGroup) editor.getWindow().getDecorView(), "Failed to save Image"));
    }

    private static void clickButton(ViewGroup group, String label) {
        // Depth-first search that clicks a Button whose text equals label; the return ends only
        // the current level's loop.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                child.performClick();
                return;
            }
            if (child instanceof ViewGroup) clickButton((ViewGroup) child, label);
        }
    }

    @Test
    public void deleteAfterConfirmingRemovesAMadeStatus() throws Exception {
        // Two made statuses, each a 10 by 10 JPEG.
        File first = image(new File(statusFolder, "WT_1.jpg"), 10, 10);
        image(new File(statusFolder, "WT_2.jpg"), 10, 10);
        FragmentHost host = FragmentHost.start();
        CreateStatusFragment fragment = host.show(new CreateStatusFragment());
        waitFor(() -> fragment.binding.recyclerView.getAdapter() != null);
        RecyclerView grid = fragment.binding.recyclerView;
        layout(grid);
        // Rows follow the fragment's own list order, so the row to click comes from the index of
        // first in statusFiles.
        int index = fragment.statusFiles.indexOf(first);
        grid.getChildAt(index).findViewById(R.id.downloadedImageView).performClick();
        // Clicking the image must show a confirmation AlertDialog, and its positive button
        // confirms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After confirming, the file must be gone from disk and one row must remain.
        assertFalse(first.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    private static boolean readerRunning() {
        // True while any live thread named read_status exists, the name the status reader is
        // expected to carry.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("read_status"));
    }

    @Test
    public void aReloadReadsOffTheMainThreadAndChangesTheListOnIt() throws Exception {
        image(new File(statusFolder, "WT_1.jpg"), 10, 10);
        FragmentHost host = FragmentHost.start();
        CreateStatusFragment fragment = host.show(new CreateStatusFragment());
        waitFor(() -> fragment.binding.recyclerView.getAdapter() != null);
        image(new File(statusFolder, "WT_2.jpg"), 10, 10);
        // Request code 1001 with empty arrays makes the fragment read the folder again, now
        // holding two files.
        fragment.onRequestPermissionsResult(1001, new String[0], new int[0]);   // as the host hands it on
        // Waits up to about five seconds for the reader thread to end, without idling the main
        // looper.
        for (int i = 0; i < 200 && readerRunning(); i++) Thread.sleep(25);
        assertFalse(readerRunning());
        assertEquals(1, fragment.statusFiles.size());   // the shown list, untouched until the main thread runs
        // The list changes to two items only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.binding.recyclerView.getAdapter().getItemCount());
    }
}
