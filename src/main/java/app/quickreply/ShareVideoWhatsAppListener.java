/*
 * Shares one video URI through WhatsAppShareUtils.shareFile with false, the value
 * ShareVideoWhatsAppBusinessListener sets to true. The click always clears
 * CustomAdsManager.AppOpenManager.skipNextShow and dismisses the sheet. The file is shared only
 * when PermissionHelper.requestReadPermissions returns true, with no message otherwise.
 */
package app.quickreply;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvavex.gbchattools.activities.ShareVideoActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;

import share.WhatsAppShareUtils;

public final class ShareVideoWhatsAppListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final Activity activity;
    public final Uri uri;

    public ShareVideoWhatsAppListener(ShareVideoActivity shareVideoActivity, Uri uri, BottomSheetDialog sheet) {
        this.sheet = sheet;
        this.activity = shareVideoActivity;
        this.uri = uri;
    }

    @Override
    public final void onClick(View v) {
        CustomAdsManager.AppOpenManager.skipNextShow = false;
        sheet.dismiss();
        if (PermissionHelper.requestReadPermissions((AppCompatActivity) activity)) {
            WhatsAppShareUtils.shareFile(activity, this.uri, false);
        }
    }
}
