/*
 * Share target that always dismisses the sheet and clears
 * CustomAdsManager.AppOpenManager.skipNextShow first, then needs
 * PermissionHelper.requestReadPermissions to return true. A null or empty URI list sends the text
 * through WhatsAppShareUtils.shareText, and otherwise the files go through shareMultipleFiles.
 * Both pass false, which the business listener sets to true. A failed check shows the try-again
 * toast.
 */
package app.quickreply;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;

import share.WhatsAppShareUtils;

import java.util.ArrayList;

public final class ShareWhatsAppListener implements View.OnClickListener {
    public final Activity activity;
    public final ArrayList<Uri> uris;
    public final String text;
    public final BottomSheetDialog sheet;

    public ShareWhatsAppListener(Activity activity, BottomSheetDialog sheet, String text, ArrayList uris) {
        this.sheet = sheet;
        this.activity = activity;
        this.uris = uris;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        sheet.dismiss();
        CustomAdsManager.AppOpenManager.skipNextShow = false;
        if (PermissionHelper.requestReadPermissions((AppCompatActivity) activity)) {
            ArrayList<Uri> list = this.uris;
            if (list == null || list.size() <= 0) {
                WhatsAppShareUtils.shareText(activity, this.text, false);
            } else {
                WhatsAppShareUtils.shareMultipleFiles(activity, list, false);
            }
        } else {
            WhatsAppShareUtils.showToast(activity, activity.getString(R.string.please_try_again));
        }
    }
}
