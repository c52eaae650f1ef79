/*
 * Click handler that dismisses the BottomSheetDialog passed to its constructor, in the same way as
 * CloseShareSheetListener.
 */
package app.quickreply;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissShareSheetListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public DismissShareSheetListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
    }
}
