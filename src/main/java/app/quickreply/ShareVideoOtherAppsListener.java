package app.quickreply;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.ShareVideoActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import com.pelvavex.gbchattools.utils.PermissionHelper;

import share.WhatsAppShareUtils;

public final class ShareVideoOtherAppsListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final Activity activity;
    public final Uri uri;

    public ShareVideoOtherAppsListener(ShareVideoActivity shareVideoActivity, Uri uri, BottomSheetDialog sheet) {
        this.sheet = sheet;
        this.activity = shareVideoActivity;
        this.uri = uri;
    }

    @Override
    public final void onClick(View v) {
        CustomAdsManager.AppOpenManager.skipNextShow = false;
        sheet.dismiss();
        if (PermissionHelper.requestReadPermissions((AppCompatActivity) activity)) {
            // Any failure to start, including no matching app, is caught and the user is told
            // to try again.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                WhatsAppShareUtils.showToast(activity, activity.getString(R.string.please_try_again));
            }
        } else {
            WhatsAppShareUtils.showToast(activity, activity.getString(R.string.please_try_again));
        }
    }
}
