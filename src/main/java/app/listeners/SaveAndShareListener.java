/*
 * Save callback for the photo editor. It dismisses any progress dialog and reports the result in a
 * snackbar. On success it also shows the saved image in the editor and opens a share sheet. The
 * share URI comes from FileProvider with the package name plus ".provider" as authority, and it
 * points at the file given to the constructor, not at the path the callback reports.
 */
package app.listeners;

import android.app.Dialog;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import app.quickreply.ShareSheet;

import java.io.File;
import java.util.ArrayList;

public final class SaveAndShareListener implements PhotoEditor.OnSaveListener {
    public final PhotoEditorImageActivity activity;
    public final File file;

    @Override
    public final void onFailure(Exception exception) {
        Dialog dialog = this.activity.progressDialog;
        // progressDialog can be null, so both callbacks dismiss it only when present.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.showSnackbar("Failed to save Image");
    }

    @Override
    public final void onSuccess(String imagePath) {

        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.showSnackbar("Image Saved Successfully");

        activity.photoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
        Uri uriForFile = FileProvider.getUriForFile(activity.getBaseContext(), activity.getPackageName() + ".provider", this.file);

        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(uriForFile);

        ShareSheet.INSTANCE.showShareSheet(activity.self, uris, activity.getString(R.string.make_awesome_status_from_whatstool));

    }

    public SaveAndShareListener(PhotoEditorImageActivity activity, File file) {

        this.activity = activity;
        this.file = file;

    }
}
