package share;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.pelvavex.gbchattools.model.MediaFileModel;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared settings and state, one group of members per part of the app.
 */
public final class AppConfig {

    // ---- Statuses: WhatsApp's status folder, the statuses on screen, the save folder ----

    /** WhatsApp's status folder (Android/media, WhatsApp 2.21+). */
    public static final File statusDir = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

    /** The older status folder, read when statusDir does not exist. */
    public static final File fallbackStatusDir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    /** True once a status folder has been picked (tree mode), or when the picked tree is empty. */
    public static boolean introShown;

    /** The statuses of the grid, handed to the viewer (ViewStatusActivity) with the tapped position. */
    public static List<MediaFileModel> statuses = new ArrayList<>();

    /**
     * From Android 11 the status folder is reached through the storage access framework: a tree
     * picked once by the user, whose items are DocumentFiles. Before that it is read as files.
     */
    public static boolean usesTreeUri() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean usesDocumentFiles() {
        return usesTreeUri();
    }

    public static boolean useDocumentFile() {
        return usesTreeUri();
    }

    /** Where a downloaded status is saved: Pictures/StatusGallery/WhatsUppStatusSaver/title. */
    public static File getSaveFile(String title) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/StatusGallery/WhatsUppStatusSaver", title);
    }

    /** Copies a document (a status of the picked tree) into a file; a failure is logged. */
    public static void copyDocumentFile(Context context, DocumentFile documentFile, File destination) {
        try (InputStream in = context.getContentResolver().openInputStream(documentFile.getUri())) {
            FileUtils.copyInputStreamToFile(in, destination);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---- Home menu tools: which entry opened the tool screen ----

    /**
     * The host's isFrom, set by TemplateFragment's constructor: 2 = the templates tool from Home
     * (banner shown, no quick-reply list to refresh), 8 = picking a template for the chat tab (a tap
     * returns the text, the row menu is hidden).
     */
    public static int mode;
}
