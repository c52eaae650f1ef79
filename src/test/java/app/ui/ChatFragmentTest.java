/*
 * Drives the chat tab's fragment inside FragmentHost under Robolectric. It covers sending a number
 * and message either as a link or as a multi-file share, picking attachments on SendFileActivity
 * and seeing them back in the tab, and how rows of the attachment lists rebind. It also covers
 * filling the message from a picked template. Each test starts from the @Before state: the static
 * selectedUris list emptied, a new host activity, a stored signature and the fragment added on
 * top. Attachment files are written into the host's cache folder and shared through the app's
 * FileProvider, so each must be made after the host exists.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.gbchattools.activities.SendFileActivity;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import chat.db.WaToolsOpenHelper;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    /**
     * The activity the fragment lives in; its shadow records the intents the fragment starts, and
     * its controller drives pause and resume.
     */
    private FragmentHost host;
    private ChatFragment chat;

    @Before
    public void openChatTab() {
        // selectedUris is static, so picks left by an earlier test would otherwise still be there
        // when this fragment is created.
        ChatFragment.selectedUris.clear();
        host = FragmentHost.start();
        // The signature is committed before the fragment is added, so it is stored whenever the
        // fragment reads it; the send test expects it after the message.
        PreferenceManager.getDefaultSharedPreferences(host).edit().putString("ADD_SIGNATURE", "Sent by me").commit();
        chat = host.show(new ChatFragment());
    }

    /**
     * Creates a 2048-byte file of zeros in the host's cache folder and returns its content URI
     * under the authority packageName + ".provider"; 2048 bytes is what the attach list shows as
     * "2 KB".
     */
    private Uri file(String name) throws Exception {
        File file = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        // FileProvider keeps the roots of the first test's data folder; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured roots, so the cache folder must be one of them.
        return FileProvider.getUriForFile(host, host.getPackageName() + ".provider", file);
    }

    @Test
    public void sendWithoutAttachmentsOpensTheLinkWithMessageAndSignature() throws Exception {
        // Registers com.whatsapp as able to take https VIEW links, the kind of intent the send
        // below is checked to be.
        FragmentHost.installApp("com.whatsapp", Intent.ACTION_VIEW, null);
        chat.binding.messageEditText.setText("Hello");
        chat.binding.sendButton.performClick();
        // An empty number field must set an error and start nothing, so the next started activity
        // is still null.
        assertNotNull(chat.binding.phoneNumberEditText.getError()); // no number: refused
        assertNull(shadowOf(host).getNextStartedActivity());

        chat.binding.phoneNumberEditText.setText("5551234567");
        chat.binding.sendButton.performClick();
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // Worked example: the typed 5551234567 goes out as "1 5551234567", and the text is
        // "Hello", a newline (%0A) and the signature with its spaces encoded as "+".
        assertEquals("https://api.whatsapp.com/send?phone=1 5551234567&text=Hello%0ASent+by+me", sent.getDataString());
        // The number, with its "1 " prefix, must also be the first entry of the stored chat
        // history.
        assertEquals("1 5551234567", new WaToolsOpenHelper(host).getStoredChatHistory().get(0).getNumber());
        // A successful send clears both input fields.
        assertEquals("", chat.binding.messageEditText.getText().toString());
        assertEquals("", chat.binding.phoneNumberEditText.getText().toString());
    }

    @Test
    public void twoAttachmentsGoToWhatsAppInOneSendMultiple() throws Exception {
        // This filter takes SEND_MULTIPLE of any MIME type, the share the fragment is expected to
        // make when files are attached.
        FragmentHost.installApp("com.whatsapp", Intent.ACTION_SEND_MULTIPLE, "*/*");
        ArrayList<Uri> files = new ArrayList<>(Arrays.asList(Uri.parse("content://media/external/file/1"), Uri.parse("content://media/external/file/2")));
        // The intent holds the list itself (a device would have copied it when sending), so keep it.
        ChatFragment.selectedUris = new ArrayList<Uri>(files) {
            @Override
            public void clear() {
            }
        };
        chat.binding.phoneNumberEditText.setText("5551234567");
        // With two URIs selected, send is expected to make a SEND_MULTIPLE share instead of
        // opening the link.
        chat.binding.sendButton.performClick();
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(files, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // The jid is the digits of "1 5551234567" without the space, 15551234567, joined to the
        // suffix shown.
        assertEquals("15551234567@s.whatsapp.net", sent.getStringExtra("jid"));
        // Puts back an ordinary list so that the next test's @Before clear() empties it again.
        ChatFragment.selectedUris = new ArrayList<>();
    }

    /** Answers the attach screen's picker with uris and lays out its list. */
    private static RecyclerView pick(SendFileActivity attach, Uri... uris) {
        attach.findViewById(R.id.btn_add_files).performClick();
        // The add button must have started a GET_CONTENT request for result; receiveResult answers
        // that same intent, so the activity's result callback matches its request.
        Intent pick = shadowOf(attach).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Needs at least one uri: the first becomes the ClipData's item and the rest are appended
        // in order, so the list shows them in the order given.
        ClipData clip = ClipData.newRawUri("files", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(attach).receiveResult(pick, Activity.RESULT_OK, picked);
        return layout(attach.findViewById(R.id.recyclerView));
    }

    private static RecyclerView layout(RecyclerView list) {
        // Measuring with spec 0 (unspecified) and laying out at 1080 by 1920 makes the
        // RecyclerView create child rows, without which getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void filesPickedOnTheAttachScreenShowInTheChatTab() throws Exception {
        chat.binding.attachButton.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(SendFileActivity.class.getName(), open.getComponent().getClassName());
        // The attach screen is built from the very intent the tab started.
        SendFileActivity attach = Robolectric.buildActivity(SendFileActivity.class, open).setup().get();
        RecyclerView list = pick(attach, file("a.pdf"), file("b.mp3"));
        // PDF rows show the name in tv_name, audio rows in tv_name_audio with the size in
        // tv_size1, where 2048 bytes reads "2 KB".
        assertEquals("a.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("b.mp3", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name_audio)).getText().toString());
        assertEquals("2 KB", ((TextView) list.getChildAt(1).findViewById(R.id.tv_size1)).getText().toString());
        // Cancelling the first row removes a.pdf from the adapter, leaving only b.mp3.
        list.getChildAt(0).findViewById(R.id.iv_cancel).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // OK must finish the screen.
        attach.findViewById(R.id.btn_ok).performClick();
        assertTrue(attach.isFinishing());

        // Pausing and resuming the host takes the fragment through onResume, after which the one
        // remaining pick is expected in the tab's attachment strip.
        host.controller.pause().resume();
        assertEquals(1, chat.binding.attachmentsRecyclerView.getAdapter().getItemCount());
    }

    /** A picker's provider that tells a file's name and size but no MIME type. */
    public static class UntypedProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // One row with the URI's last path segment as display name and a fixed 2048 as size;
            // getType returning null leaves the file with no MIME type.
            cursor.addRow(new Object[]{uri.getLastPathSegment(), 2048});
            return cursor;
        }
        /**
         * Writes are not used by the tests; each returns null or 0.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void anImageMovedIntoAPdfRowShowsItsPreviewAndAFileOfNoKnownTypeShowsAsACard() throws Exception {
        Robolectric.setupContentProvider(UntypedProvider.class, "files.untyped");
        SendFileActivity attach = Robolectric.buildActivity(SendFileActivity.class).setup().get();
        RecyclerView list = pick(attach, file("a.pdf"), file("c.png"), Uri.parse("content://files.untyped/notes"));
        // The untyped file, third in the list, is shown in the audio-style card and named "notes"
        // from the provider's row.
        assertEquals("notes", ((TextView) list.getChildAt(2).findViewById(R.id.tv_name_audio)).getText().toString());
        // Removing the PDF shifts c.png to position 0, whose row may be the view that held the
        // PDF, so after layout the image preview must be visible and the PDF block hidden.
        list.getChildAt(0).findViewById(R.id.iv_cancel).performClick();
        layout(list);
        View image = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.rlPdf).getVisibility());
    }

    @Test
    public void anImageScrolledIntoTheRowOfAnAudioFileShowsItsPreview() throws Exception {
        // One audio file then eight images go straight into the static list and are picked up by
        // the pause and resume below.
        ChatFragment.selectedUris.add(file("b.mp3"));
        for (int i = 0; i < 8; i++) {
            ChatFragment.selectedUris.add(file("c" + i + ".png"));
        }
        host.controller.pause().resume();
        RecyclerView strip = chat.binding.attachmentsRecyclerView;
        // A fixed 200 by 100 strip shows only a few rows, so scrolling 600 pixels sideways moves
        // the audio row out and lets its view be reused for an image.
        strip.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 200, 100);
        strip.scrollBy(600, 0);
        // Every row on screen after the scroll holds an image, so each must show the preview and
        // hide the audio block.
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertEquals(View.VISIBLE, strip.getChildAt(i).findViewById(R.id.iv_image).getVisibility());
            assertEquals(View.GONE, strip.getChildAt(i).findViewById(R.id.llAudio).getVisibility());
        }
    }

    @Test
    public void thePickedTemplateFillsTheMessage() {
        chat.binding.templateButton.performClick();
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        // The template button must start a screen for result with isFrom 8.
        assertEquals(8, open.getIntExtra("isFrom", 0));
        // The answer carries the chosen text under "result"; idling the main looper runs any work
        // the fragment posts before the check.
        shadowOf(host).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("result", "Where are you?"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Where are you?", chat.binding.messageEditText.getText().toString());
    }
}
