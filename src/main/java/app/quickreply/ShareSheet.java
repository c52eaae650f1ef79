/*
 * Shows a bottom sheet with three share targets and a close icon for a set of URIs or a text. Each
 * target listener gets the same sheet, so it can dismiss the sheet before sharing. INSTANCE holds
 * no state, and the business listener is also handed it.
 */
package app.quickreply;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.ArrayList;

public final class ShareSheet {
    public static final ShareSheet INSTANCE = new ShareSheet();

    public final void showShareSheet(Activity activity, ArrayList<Uri> uris, String text) {
        final BottomSheetDialog sheet = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.box_share_chooser, null);
        sheet.setContentView(view);
        view.findViewById(R.id.ll_whatsapp).setOnClickListener(new ShareWhatsAppListener(activity, sheet, text, uris));
        view.findViewById(R.id.ll_whatsapp_b).setOnClickListener(new ShareWhatsAppBusinessListener(activity, sheet, this, text, uris));
        view.findViewById(R.id.ll_otherapp).setOnClickListener(new ShareOtherAppsListener(activity, sheet, text, uris));
        view.findViewById(R.id.iv_close).setOnClickListener(new CloseShareSheetListener(sheet));
        // The sheet is shown only while the activity is alive. A BadTokenException from a window
        // that cannot attach is swallowed, so the sheet simply does not appear.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            try {
                sheet.show();
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
    }
}
