/*
 * Click listener that dismisses the dialog it was built with, whatever view it is attached to.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }

    public DialogDismissClickListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }
}
