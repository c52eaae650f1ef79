/*
 * Click handler that dismisses the bottom sheet passed to its constructor; ShareSheet wires it to
 * the sheet's close icon.
 */
package app.quickreply;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CloseShareSheetListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public CloseShareSheetListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        sheet.dismiss();
    }
}
