/*
 * Opens MainFilterActivity for one file, passing the file's path as the "image" extra; the
 * activity starts only when that path is non-empty, otherwise the tap does nothing.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.pelvavex.gbchattools.activities.MainFilterActivity;

import java.io.File;

public final class FilterOpenListener implements View.OnClickListener {
    public final File file;
    public final FileListAdapter adapter;

    public FilterOpenListener(FileListAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, MainFilterActivity.class);
        String path = file.getPath();
        if (!file.getPath().isEmpty()) {
            intent.putExtra("image", path);
            adapter.activity.startActivity(intent);
        }
    }
}
