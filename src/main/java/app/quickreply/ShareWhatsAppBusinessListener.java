/*
 * Share target for the app package looked up by name in onClick, passing true to the
 * WhatsAppShareUtils helpers where ShareWhatsAppListener passes false. If the package is missing,
 * only a toast appears and the sheet stays open. If it is present, the sheet is dismissed and
 * CustomAdsManager.AppOpenManager.skipNextShow cleared, then the permission check decides between
 * sharing and the try-again toast.
 */
package app.quickreply;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;

import share.WhatsAppShareUtils;

import java.util.ArrayList;

public final class ShareWhatsAppBusinessListener implements View.OnClickListener {
    public final Activity activity;
    public final ArrayList<Uri> uris;
    public final String text;
    public final BottomSheetDialog sheet;
    public final ShareSheet shareSheet;

    public ShareWhatsAppBusinessListener(Activity activity, BottomSheetDialog sheet, ShareSheet shareSheet, String text, ArrayList uris) {
        this.shareSheet = shareSheet;
        this.activity = activity;
        this.sheet = sheet;
        this.uris = uris;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        // Checks whether WhatsApp Business is installed
        boolean installed = false;
        try {
            // NameNotFoundException means the package is absent; GET_ACTIVITIES only adds activity
            // info to the lookup.
            activity.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // installed stays false unless getPackageInfo returned without throwing.
        if (installed) {
            sheet.dismiss();
            CustomAdsManager.AppOpenManager.skipNextShow = false;
            if (PermissionHelper.requestReadPermissions((AppCompatActivity) activity)) {
                ArrayList<Uri> list = this.uris;
                // A null or empty URI list sends the text instead; any non-empty list goes out as
                // files, and the text is not passed along with them.
                if (list == null || list.size() <= 0) {
                    WhatsAppShareUtils.shareText(activity, this.text, true);
                } else {
                    WhatsAppShareUtils.shareMultipleFiles(activity, list, true);
                }
            } else {
                WhatsAppShareUtils.showToast(activity, activity.getString(R.string.please_try_again));
            }
        } else {
            Toast.makeText(activity, "Whatsapp Business Not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}
