/*
 * Checks and requests the app's media and camera runtime permissions, choosing the set by SDK
 * level: READ_MEDIA_IMAGES and READ_MEDIA_VIDEO from API 33 (TIRAMISU), and READ and
 * WRITE_EXTERNAL_STORAGE below it. Each request records the asked permissions in the
 * GENERIC_PREFERENCES store. isPermanentlyDenied later compares that record with
 * shouldShowRequestPermissionRationale to spot denials the system will no longer prompt for. If
 * any permission in the set looks permanently denied, a dialog pointing to settings is shown
 * instead of a request. The public checks return true only when the whole set is already granted;
 * false means a request or dialog was started and the outcome arrives later.
 */
package com.pelvavex.gbchattools.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import app.listeners.IntroOrSettingsClickListener;
import app.ui2.DispatchClickListener;

public final class PermissionHelper {
    /**
     * Holds the dialog built by the latest showGoToSettingsDialog call; each call assigns a new
     * one.
     */
    public static Dialog settingsDialog;

    // Compares the stored flag for the permission with the system's rationale state
    public static boolean isPermanentlyDenied(AppCompatActivity activityInstance, String permission) {
        // Granted permissions return false early, so the flag comparison runs only for permissions
        // not yet granted.
        if (ContextCompat.checkSelfPermission(activityInstance, permission) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // The four cases: never asked gives flag false and rationale false, so equal and false.
        // Asked and denied once gives true and true, so false. Asked with the system no longer
        // showing a rationale gives true and false, so true. A rationale with no stored flag gives
        // false and true, which also returns true.
        return activityInstance.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean(permission, false) != activityInstance.shouldShowRequestPermissionRationale(permission);
    }

    // Remembers each permission as asked: isPermanentlyDenied reads these flags back.
    private static void request(AppCompatActivity activityInstance, String[] permissions, int requestId) {
        // apply updates the in-memory preferences at once, so a later isPermanentlyDenied in this
        // process sees the flags even before the disk write finishes.
        SharedPreferences.Editor editor = activityInstance.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        editor.apply();
        // requestId comes back with the result in the activity's onRequestPermissionsResult, which
        // tells the caller which check started it.
        ActivityCompat.requestPermissions(activityInstance, permissions, requestId);
    }

    public static boolean requestAppPermissions(
            AppCompatActivity activityInstance,
            int requestId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            int readResult = ContextCompat.checkSelfPermission(activityInstance,
                    Manifest.permission.READ_MEDIA_IMAGES);

            int videoResult = ContextCompat.checkSelfPermission(activityInstance,
                    Manifest.permission.READ_MEDIA_VIDEO);

            int cameraResult = ContextCompat.checkSelfPermission(activityInstance,
                    Manifest.permission.CAMERA);

            // If any one of the three is missing, the whole set is requested again, including
            // those already granted.
            if (readResult != PackageManager.PERMISSION_GRANTED ||
                    videoResult != PackageManager.PERMISSION_GRANTED ||
                    cameraResult != PackageManager.PERMISSION_GRANTED
            ) {
                // A single permanently denied permission in the set is enough to switch from a
                // request to the settings dialog.
                if (!isPermanentlyDenied(activityInstance, Manifest.permission.READ_MEDIA_IMAGES) &&
                        !isPermanentlyDenied(activityInstance, Manifest.permission.READ_MEDIA_VIDEO) &&
                        !isPermanentlyDenied(activityInstance, Manifest.permission.CAMERA)
                ) {
                    request(activityInstance,
                            new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.CAMERA
                            },
                            requestId
                    );
                } else {
                    showGoToSettingsDialog(activityInstance);

                }

                // False is returned on both paths, so callers must wait for the permission result
                // or the user's return from settings.
                return false;
            }
            // Reached only when all three permissions are already granted.
            return true;
        } else {
            // Below API 33 the legacy storage permissions stand in for the media ones, with the
            // same request-or-settings logic.
            int readResult = ContextCompat.checkSelfPermission(activityInstance,
                    Manifest.permission.READ_EXTERNAL_STORAGE);

            int writeResult = ContextCompat.checkSelfPermission(activityInstance,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            int cameraResult = ContextCompat.checkSelfPermission(activityInstance,
                    Manifest.permission.CAMERA);

            if (readResult != PackageManager.PERMISSION_GRANTED ||
                    writeResult != PackageManager.PERMISSION_GRANTED ||
                    cameraResult != PackageManager.PERMISSION_GRANTED) {
                if (!isPermanentlyDenied(activityInstance, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !isPermanentlyDenied(activityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        !isPermanentlyDenied(activityInstance, Manifest.permission.CAMERA)) {
                    request(activityInstance,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            },
                            requestId
                    );
                } else {
                    showGoToSettingsDialog(activityInstance);

                }
                return false;
            }
            return true;
        }
    }

    /**
     * Works like requestAppPermissions but without CAMERA, and uses the fixed request code 1002
     * instead of a caller-supplied one.
     */
    public static boolean requestReadPermissions(AppCompatActivity activityInstance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readResult = ContextCompat.checkSelfPermission(activityInstance, Manifest.permission.READ_MEDIA_IMAGES);
            int videoResult = ContextCompat.checkSelfPermission(activityInstance, Manifest.permission.READ_MEDIA_VIDEO);

            if (readResult != PackageManager.PERMISSION_GRANTED ||
                    videoResult != PackageManager.PERMISSION_GRANTED) {
                if (!isPermanentlyDenied(activityInstance, Manifest.permission.READ_MEDIA_IMAGES) &&
                        !isPermanentlyDenied(activityInstance, Manifest.permission.READ_MEDIA_VIDEO)
                ) {
                    // Code 1002 is what the activity's result handler will see for this request.
                    request(
                            activityInstance,
                            new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO},
                            1002
                    );
                } else {
                    showGoToSettingsDialog(activityInstance);

                }
                return false;
            }

            return true;
        } else {
            int readResult = ContextCompat.checkSelfPermission(activityInstance, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeResult = ContextCompat.checkSelfPermission(activityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (readResult != PackageManager.PERMISSION_GRANTED ||
                    writeResult != PackageManager.PERMISSION_GRANTED) {
                if (!isPermanentlyDenied(activityInstance, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !isPermanentlyDenied(activityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    request(
                            activityInstance,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1002
                    );
                } else {
                    showGoToSettingsDialog(activityInstance);
                }

                return false;

            }
            return true;
        }
    }

    public static void showGoToSettingsDialog(AppCompatActivity activity) {
        settingsDialog = new Dialog(activity, R.style.CustomDialog);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog closes on back and on an outside touch, as well as through its buttons.
        settingsDialog.setCancelable(true);
        settingsDialog.setCanceledOnTouchOutside(true);
        settingsDialog.setContentView(R.layout.dialog_go_to_settings);
        // The transparent window background lets the layout's own background show without the
        // default window frame.
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout must contain tv_cancel and tv_go_to_settings, or the setOnClickListener calls
        // below throw.
        TextView cancelButton = settingsDialog.findViewById(R.id.tv_cancel);
        TextView goToSettings = settingsDialog.findViewById(R.id.tv_go_to_settings);
        cancelButton.setOnClickListener(new DispatchClickListener(1, activity));
        goToSettings.setOnClickListener(new IntroOrSettingsClickListener(activity, 1));
        settingsDialog.show();
    }
}
