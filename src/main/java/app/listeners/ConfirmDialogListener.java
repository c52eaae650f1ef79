/*
 * Dialog button handler that asks the photo editor activity to save its image, whichever button
 * was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pelvavex.gbchattools.activities.PhotoEditorImageActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final PhotoEditorImageActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.saveImage();
    }

    public ConfirmDialogListener(PhotoEditorImageActivity photoEditorImageActivity) {
        this.activity = photoEditorImageActivity;
    }
}
