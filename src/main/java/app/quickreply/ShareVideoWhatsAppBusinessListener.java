/*
 * Shares one video URI to the app package checked by name, through WhatsAppShareUtils.shareFile
 * with true, where ShareVideoWhatsAppListener passes false. When the package is missing only a
 * toast appears, and the sheet stays open so another target can be picked. When it is present, the
 * click clears CustomAdsManager.AppOpenManager.skipNextShow and dismisses the sheet, and the file
 * is shared only if PermissionHelper.requestReadPermissions returns true.
 */
package app.quickreply;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvavex.gbchattools.activities.ShareVideoActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;

import share.WhatsAppShareUtils;

public final class ShareVideoWhatsAppBusinessListener implements View.OnClickListener {
    public final ShareSheet shareSheet;
    public final Activity activity;
    public final BottomSheetDialog sheet;
    public final Uri uri;

    public ShareVideoWhatsAppBusinessListener(ShareVideoActivity shareVideoActivity, Uri uri, BottomSheetDialog sheet) {
        this.activity = shareVideoActivity;
        this.sheet = sheet;
        this.uri = uri;
        this.shareSheet = ShareSheet.INSTANCE;
    }

    @Override
    public final void onClick(View v) {
        // Checks whether WhatsApp Business is installed
        boolean installed = false;
        try {
            // The lookup throws NameNotFoundException when the package is absent, which leaves
            // installed false.
            activity.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        if (installed) {
            CustomAdsManager.AppOpenManager.skipNextShow = false;
            sheet.dismiss();
            if (PermissionHelper.requestReadPermissions((AppCompatActivity) activity)) {
                WhatsAppShareUtils.shareFile(activity, this.uri, true);
            }
        } else {
            Toast.makeText(activity, "Whatsapp Business Not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}
