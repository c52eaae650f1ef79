/*
 * Asks for confirmation before acting on a status media row, then branches on the adapter's
 * deleteMode. In delete mode it deletes the file at the row's current position. On success it
 * removes that file from mediaFiles and selectedPaths, reports the new count and updates the list.
 * Outside delete mode it runs MarkSavedCallable on an IO thread to copy the file and record it as
 * saved. Cancel only dismisses the dialog.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public final class DeleteClickListener implements View.OnClickListener {
    public final StatusSaverAdapter.MediaViewHolder holder;

    public DeleteClickListener(StatusSaverAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        final StatusSaverAdapter adapter = holder.adapter;
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("Do you want to delete this?");
        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (adapter.deleteMode){
                    // The row's position is read when the button is pressed, not when the dialog
                    // opened.
                    File file = new File(adapter.mediaFiles.get(holder.getAdapterPosition()).getAbsolutePath());
                    // If the delete fails, the lists, the count and the view stay as they were and
                    // no message is shown.
                    if (file.delete()){
                        // The index is taken before removal, because notifyItemRemoved needs the
                        // index the row had.
                        int position = holder.getAdapterPosition();
                        adapter.mediaFiles.remove(position);
                        // The viewer's list goes by position too, so the file leaves it as well.
                        adapter.selectedPaths.remove(file.getAbsolutePath());
                        adapter.listener.onCountChanged(adapter.mediaFiles.size());
                        adapter.notifyItemRemoved(position);
                        // Rebinds the rows from the removed index onward, so rows that moved up
                        // are bound at their new positions.
                        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                        Toast.makeText(holder.adapter.activity, "Delete Successfully...", Toast.LENGTH_SHORT).show();

                    }
                }else {
                    final File file = adapter.mediaFiles.get(holder.getAdapterPosition());
                    MarkSavedCallable callable = new MarkSavedCallable(holder, file);
                    // The Boolean result is not observed; the callable's copy and flag write are
                    // its only effects.
                    Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                }
            }
        };
        builder.setPositiveButton("Delete", confirmListener);
        DismissClickListener cancelListener = new DismissClickListener();
        builder.setNegativeButton("Cancel", cancelListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
