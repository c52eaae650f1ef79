/*
 * Cancel listener that dismisses the dialog reporting the cancel, so it holds no dialog of its
 * own.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
