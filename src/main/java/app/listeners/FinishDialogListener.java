/*
 * Dialog button handler that closes the photo editor activity with finish, whichever button was
 * pressed, without saving anything itself.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final PhotoEditorImageActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        this.activity.finish();

    }

    public FinishDialogListener(PhotoEditorImageActivity photoEditorImageActivity) {
        this.activity = photoEditorImageActivity;
    }
}
