package app.ui2;

import android.content.DialogInterface;

/**
 * A dialog button handler with an empty body; any dismissal comes from the dialog's own button
 * handling.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
