/*
 * Toggles a folder's selection on long press and turns on the adapter's selection mode. A selected
 * folder is stored, together with a true flag, under the row's position in the two sparse maps.
 */
package app.ui2;

import android.view.View;

import java.io.File;

public final class FolderLongClickListener implements View.OnLongClickListener {
    public final FolderAdapter.FolderViewHolder holder;

    public FolderLongClickListener(FolderAdapter.FolderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.holder.adapter.selectionMode = true;
        int position = this.holder.getAdapterPosition();
        File folder = this.holder.adapter.folders.get(this.holder.getAdapterPosition());
        FolderAdapter folderAdapter = this.holder.adapter;
        // A folder already stored at this position is removed from both maps, so a second long
        // press undoes the first.
        if (folderAdapter.selectedFiles.get(position, null) != null) {
            folderAdapter.selectedFiles.delete(position);
            folderAdapter.selectedStates.delete(position);
        } else {
            folderAdapter.selectedFiles.put(position, folder);
            folderAdapter.selectedStates.put(position, true);
        }
        this.holder.adapter.notifyDataSetChanged();
        return true;
    }
}
