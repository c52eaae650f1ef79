/*
 * Deletes one avatar file when its view is clicked, then dismisses both dialogs it was given. On
 * Android 11 and later it looks up the file's MediaStore image row by path. If a row exists, it
 * stores the content URI in the activity's shared deleteUris list and launches the system request;
 * without a row, it deletes the file and reloads the list. On older versions it deletes the file,
 * removes the entry at position and updates the adapter.
 */
package app.listeners;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.gbchattools.activities.MyAvatarActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * AvatarDeleteClick listener for MyAvatar Activity feature.
 */

    public final class AvatarDeleteClickListener implements View.OnClickListener {
        public final int position;
        public final Dialog dialog;
        public final Dialog otherDialog;

        public final MyAvatarActivity avatarActivity;
        public final File file;

        public AvatarDeleteClickListener(MyAvatarActivity avatarActivity, File file, int position,
                                  Dialog dialog, Dialog otherDialog) {

            this.avatarActivity = avatarActivity;
            this.file = file;
            this.position = position;
            this.dialog = dialog;
            this.otherDialog = otherDialog;

        }

        /**
         * On Android 11 and later, a file with a MediaStore row is not deleted here. The user is asked through
         * MediaStore, and the activity receives the outcome with request code 3. On older
         * versions, the file and its list entry are removed immediately.
         */
        @Override
        public final void onClick(View v) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A new list on each click, so the request covers only this file's URI.
                MyAvatarActivity.deleteUris = new ArrayList<>();
                String absolutePath = file.getAbsolutePath();
                // Matches the _data column against the absolute path and asks only for _id.
                Cursor query = avatarActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
                Uri contentUri = null;
                if (query != null && query.moveToFirst()) {
                    // The id is appended to the images collection URI; for example id 42 gives
                    // that URI with /42 on the end.
                    int id = query.getInt(query.getColumnIndex("_id"));
                    query.close();
                    Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(id);
                    contentUri = Uri.withAppendedPath(collection, sb.toString());
                } else if (query != null) {
                    query.close();
                }

                // A file with no MediaStore row cannot be asked for: it is deleted at once and the
                // list reloaded.
                if (contentUri == null) {
                    file.delete();
                    avatarActivity.loadAvatars();
                } else {
                    MyAvatarActivity.deleteUris.add(contentUri);
                    // createWriteRequest asks the user to grant write access to the listed URIs;
                    // the outcome returns to the activity with request code 3.
                    PendingIntent createWriteRequest = MediaStore.createWriteRequest(avatarActivity.getContentResolver(),
                            MyAvatarActivity.deleteUris);

                    try {
                        avatarActivity.startIntentSenderForResult(createWriteRequest.getIntentSender(), 3, new Intent(), 0, 0, 0, null);

                    } catch (IntentSender.SendIntentException e) {
                        // If the request cannot be launched, the error is only printed and the
                        // dialogs are still dismissed.
                        e.printStackTrace();
                    }
                }


            } else {
                if (file.exists()) {
                    file.delete();
                }
                // The size check keeps remove from running on an empty list.
                if (avatarActivity.avatars.size() > 0) {
                    avatarActivity.avatars.remove(position);
                }
                avatarActivity.adapter.notifyItemChanged(position);
                avatarActivity.adapter.notifyItemRemoved(position);
                avatarActivity.adapter.notifyDataSetChanged();

                // Shows the empty placeholder once the last avatar is gone.
                if (avatarActivity.avatars.isEmpty()) {
                    avatarActivity.binding.emptyLayout.setVisibility(View.VISIBLE);
                }
                Toast.makeText(avatarActivity, "Delete Successfully..", Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
            otherDialog.dismiss();
        }
    }
