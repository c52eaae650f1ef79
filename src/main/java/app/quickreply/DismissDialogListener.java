package app.quickreply;

import android.content.DialogInterface;

/**
 * Closes the dialog the button belongs to and does nothing else.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
