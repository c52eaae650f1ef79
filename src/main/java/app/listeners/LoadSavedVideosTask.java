/*
 * Runnable that scans a folder for non-empty subfolders and then updates the saved videos screen.
 * The scan fills the activity's videoFolders list in place. The UI step, posted with
 * runOnUiThread, reads that same list and shows either a three-column grid through a FolderAdapter
 * or the empty state.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvavex.gbchattools.activities.SavedVideoActivity;

import app.ui2.FolderAdapter;

import java.io.File;
import java.util.ArrayList;

public final class LoadSavedVideosTask implements Runnable {
    public final SavedVideoActivity activity;
    public final File folder;

    public LoadSavedVideosTask(SavedVideoActivity savedVideoActivity, File file) {
        this.activity = savedVideoActivity;
        this.folder = file;
    }

    @Override
    public final void run() {


        ArrayList<File> folders = activity.videoFolders;
        // The list is cleared first, so repeated runs do not add duplicate entries.
        folders.clear();

        File[] files = folder.listFiles();
        // listFiles returns null when the path is not a readable directory, which leaves the list
        // empty and leads to the empty state.
        if (files != null) {

            for (File file : files) {
                // Only subdirectories with at least one entry are kept; plain files and empty
                // folders are skipped.
                if (file.isDirectory() && new File(file.getAbsolutePath()).listFiles().length > 0) {
                    folders.add(file);
                }
            }

        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {

                ArrayList<File> folders = activity.videoFolders;

                if (folders.size() > 0) {
                    activity.adapter = new FolderAdapter(folders, activity);
                    activity.binding.emptyState.setVisibility(View.GONE);
                    activity.binding.contentLayout.setVisibility(View.VISIBLE);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
                    activity.binding.recyclerView.setVisibility(View.VISIBLE);
                    activity.binding.recyclerView.setLayoutManager(gridLayoutManager);
                    activity.binding.recyclerView.setAdapter(activity.adapter);

                } else {
                    activity.binding.emptyState.setVisibility(View.VISIBLE);
                    activity.binding.contentLayout.setVisibility(View.GONE);
                }

            }
        });

    }
}
