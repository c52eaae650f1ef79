/*
 * Opens a second, title-less confirmation dialog on top of the saved-file dialog when its delete
 * button is tapped. The confirm button hands the file, its list position and both dialogs to
 * AvatarDeleteClickListener. The other button dismisses only the confirmation and leaves the outer
 * dialog open.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.listeners.AvatarDeleteClickListener;
import app.listeners.DialogDismissListener;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.MyAvatarActivity;

import java.io.File;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final FileListAdapter owner;
    public final int position;
    public final File file;

    public DeleteDialogClickListener(FileListAdapter owner, int position, File file, Dialog dialog) {
        this.owner = owner;
        this.position = position;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener must be the MyAvatarActivity instance, or this cast throws
        // ClassCastException.
        MyAvatarActivity activity = (MyAvatarActivity) this.owner.listener;
        Dialog confirmDialog = new Dialog(activity);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setCancelable(true);
        confirmDialog.setContentView(R.layout.box_delate);
        confirmDialog.getWindow().setBackgroundDrawableResource(R.color.trans1);
        // The position was captured when the details dialog opened, so it names the row as it
        // stood then.
        confirmDialog.findViewById(R.id.ic_delate_ok).setOnClickListener(new AvatarDeleteClickListener(activity, this.file, this.position, confirmDialog, this.dialog));
        confirmDialog.findViewById(R.id.ic_delate_reset).setOnClickListener(new DialogDismissListener(confirmDialog));
        confirmDialog.show();
    }
}
