/*
 * Starts DownloadedActivity for the tapped file, passing the hosting fragment's whole file list
 * and the row index. The file argument is not stored; the viewer finds the file by position, so
 * the fragment's list must be in the same order as the adapter's.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import app.ui.DownloadStatusFragment;

import com.pelvavex.gbchattools.activities.DownloadedActivity;

import java.io.File;

public final class OpenFileClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final int position;

    public OpenFileClickListener(FileAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's callback must be the DownloadStatusFragment, or this cast throws
        // ClassCastException.
        DownloadStatusFragment fragment = (DownloadStatusFragment) this.adapter.callback;
        Intent intent = new Intent(fragment.getContext(), DownloadedActivity.class);
        intent.putExtra("ImageDataFile", fragment.files);
        intent.putExtra("position", this.position);
        fragment.startActivity(intent);
    }
}
