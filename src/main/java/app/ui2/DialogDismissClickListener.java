package app.ui2;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with whenever its view is clicked; FileDetailsClickListener
 * attaches it to the details dialog's close icon.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
