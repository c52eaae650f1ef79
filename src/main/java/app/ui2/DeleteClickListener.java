package app.ui2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import java.io.File;

/**
 * Asks for confirmation, then deletes the file in deleteMode, or otherwise runs MarkSavedCallable
 * on it.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final StatusSaverAdapter.MediaViewHolder holder;

    public DeleteClickListener(StatusSaverAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        final StatusSaverAdapter adapter = holder.adapter;
        AlertDialog.Builder builer = new AlertDialog.Builder(adapter.activity);
        AlertController.AlertParams P = builer.a;
        P.f = "Do you want to delete this?";
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The list entry is removed only when File.delete succeeds; a failed delete leaves
                // the row in place and shows no message.
                if (adapter.deleteMode){
                    // The position is read when the button is pressed, not when the dialog opened.
                    File file = new File(adapter.mediaFiles.get(holder.c()).getAbsolutePath());
                    if (file.delete()){
                        int position = holder.c();
                        adapter.mediaFiles.remove(position);
                        // The listener is told the new count before the row removal is signalled.
                        adapter.itemClickListener.onItemCountChanged(adapter.mediaFiles.size());
                        adapter.u.e(position);
                        adapter.u.c(position, adapter.getItemCount());
                        Toast.makeText(holder.adapter.activity, "Delete Successfully...", Toast.LENGTH_SHORT).show();

                    }
                }else {
                    // Outside deleteMode the confirm action saves the file and leaves the list
                    // unchanged.
                    final File file = adapter.mediaFiles.get(holder.c());
                    MarkSavedCallable callable = new MarkSavedCallable(holder, file);
                    new fd.b_2<>(callable).e(kd.a_2.a).a(xc.a_2.a()).b();
                }
            }
        };
        P.g = "Delete";
        P.h = listener;
        DismissClickListener listener2 = new DismissClickListener();
        P.i = "Cancel";
        P.j = listener2;
        AlertDialog alertDialog = builer.a();
        alertDialog.show();
    }
}
