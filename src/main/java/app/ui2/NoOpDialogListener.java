/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog.
 */
package app.ui2;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
