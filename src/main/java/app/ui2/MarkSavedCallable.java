/*
 * Copies a status media file with WhatsAppShareUtils.copyToStatusFolder. If that returns without
 * throwing, it stores true under the file's name in the default SharedPreferences. call() returns
 * true on success, false when the copy or the write throws, and null if the outer block throws.
 */
package app.ui2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import share.WhatsAppShareUtils;

import java.io.File;
import java.util.concurrent.Callable;

public final class MarkSavedCallable implements Callable<Boolean> {
    public final StatusSaverAdapter.MediaViewHolder holder;

    public final File file;

    public MarkSavedCallable(StatusSaverAdapter.MediaViewHolder mediaViewHolder, File file) {
        this.holder = mediaViewHolder;
        this.file = file;
    }

    @Override
    public Boolean call() {
        Boolean result = null;

        try {
            StatusSaverAdapter.MediaViewHolder mediaViewHolder = this.holder;
            StatusSaverAdapter adapter = mediaViewHolder.adapter;

            boolean saved = false;
            try {
                WhatsAppShareUtils.copyToStatusFolder(adapter.activity, file);
                Activity activity = adapter.activity;
                StringBuilder key = new StringBuilder();
                key.append(file.getName());

                // The file name marks the file as saved
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                edit.putBoolean(key.toString(), true);
                edit.commit();
                // Reached only after both the copy and the flag write complete.
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Boolean.valueOf(saved);
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
