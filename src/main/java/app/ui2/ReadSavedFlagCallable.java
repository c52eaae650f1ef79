/*
 * Reads the flag that MarkSavedCallable writes: the boolean stored under the file's name in the
 * default SharedPreferences. It returns false when no entry exists and null if the lookup throws.
 */
package app.ui2;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.concurrent.Callable;

public final class ReadSavedFlagCallable implements Callable<Boolean> {
    public final StatusSaverAdapter.MediaViewHolder holder;

    public final File file;

    public ReadSavedFlagCallable(StatusSaverAdapter.MediaViewHolder mediaViewHolder, File file) {
        this.holder = mediaViewHolder;
        this.file = file;
    }

    @Override
    public Boolean call() {
        Boolean result = null;

        try {
            StatusSaverAdapter.MediaViewHolder mediaViewHolder = this.holder;
            StatusSaverAdapter adapter = mediaViewHolder.adapter;

            Activity activity = adapter.activity;
            StringBuilder key = new StringBuilder();
            // The key is the bare file name, so files with the same name in different folders
            // share one flag.
            key.append(file.getName());
            boolean saved = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key.toString(), false);

            result = Boolean.valueOf(saved);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
