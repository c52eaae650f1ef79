/*
 * Serves as one click listener for two separate jobs, chosen by kind. Kind 0 treats the target as
 * a video row holder and toggles playback, swapping the play and pause icons to match. Any other
 * kind treats the target as an activity: it dismisses the shared settings dialog and then checks
 * whether the camera and media permissions are now all granted.
 */
package app.ui2;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.PermissionHelper;

public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // kind decides how target is cast, so a listener built with a mismatched pair fails with a
        // ClassCastException on its first click.
        switch (kind) {
            case 0: {
                VideoStatusAdapter.VideoStatusHolder holder = (VideoStatusAdapter.VideoStatusHolder) target;
                if (holder.videoView.isPlaying()) {
                    holder.videoView.pause();
                    holder.playButton.setImageResource(R.drawable.ic_play);
                } else {
                    holder.videoView.start();
                    holder.playButton.setImageResource(R.drawable.ic_pause);
                }
                break;
            }
            default: {
                AppCompatActivity activity = (AppCompatActivity) target;
                PermissionHelper.settingsDialog.dismiss();
                int permissionGrantedCount;
                // API 33 and up check the split media read permissions; older versions check the
                // broad storage read and write permissions. Camera is checked in both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionGrantedCount =
                            ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES")
                            + ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO")
                            + ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
                } else {
                    permissionGrantedCount =
                            ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                            + ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                            + ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
                }
                // A non-zero sum means at least one permission is still missing
                if (permissionGrantedCount != 0) {
                    return;
                }
                PermissionHelper.settingsDialog.dismiss();
                break;
            }
        }
    }
}
