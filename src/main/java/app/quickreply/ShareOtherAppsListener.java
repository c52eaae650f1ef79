/*
 * Sends shared content to any app through a standard send intent. The click first dismisses the
 * sheet and clears CustomAdsManager.AppOpenManager.skipNextShow. It goes on only when
 * PermissionHelper.requestReadPermissions returns true, and otherwise shows the try-again toast. A
 * null or empty URI list sends the text, while a non-empty list goes to
 * WhatsAppShareUtils.shareMultipleUris.
 */
package app.quickreply;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;

import share.WhatsAppShareUtils;

import java.util.ArrayList;

public final class ShareOtherAppsListener implements View.OnClickListener {
    public final Activity activity;
    public final ArrayList<Uri> uris;
    public final String text;
    public final BottomSheetDialog sheet;

    public ShareOtherAppsListener(Activity activity, BottomSheetDialog sheet, String text, ArrayList uris) {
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
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, this.text);
                // setFlags replaced all earlier flags, so the read grant is added afterwards;
                // called before setFlags, it would have been wiped out.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            } else {
                WhatsAppShareUtils.shareMultipleUris(activity, list);
            }
        } else {
            WhatsAppShareUtils.showToast(activity, activity.getString(R.string.please_try_again));
        }
    }
}
