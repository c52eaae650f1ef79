/*
 * Opens a title-less, transparent dialog that previews a saved file with Glide, shows its name,
 * and offers close, share, edit and delete actions. Each action is a separate listener given the
 * adapter and the file. Delete also receives the row position and this dialog, so it can layer its
 * confirmation on top.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;

public final class FileDetailsClickListener implements View.OnClickListener {
    public final FileListAdapter.FileViewHolder holder;
    public final File file;
    public final FileListAdapter owner;

    public FileDetailsClickListener(FileListAdapter adapter, File file, FileListAdapter.FileViewHolder holder) {
        this.owner = adapter;
        this.file = file;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time from the holder, so it reflects the row's current
        // place; it is -1 (NO_POSITION) if the holder is no longer bound.
        int position = holder.getAdapterPosition();
        FileListAdapter adapter = this.owner;
        Dialog dialog = new Dialog(adapter.activity, R.style.translucentDialog);
        // The feature must be requested before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.box_show_saved_file);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.ic_close);
        LinearLayout shareButton = (LinearLayout) dialog.findViewById(R.id.ic_share);
        final LinearLayout editButton = (LinearLayout) dialog.findViewById(R.id.ic_edit);
        LinearLayout deleteButton = (LinearLayout) dialog.findViewById(R.id.ic_delate);
        ImageView preview = (ImageView) dialog.findViewById(R.id.ic_pc);
        TextView title = (TextView) dialog.findViewById(R.id.ic_title);
        title.setText(file.getName());
        Glide.with(adapter.activity).load(file.getPath()).into(preview);
        closeButton.setOnClickListener(new DialogDismissClickListener(dialog));
        deleteButton.setOnClickListener(new DeleteDialogClickListener(adapter, position, file, dialog));
        shareButton.setOnClickListener(new ShareFileClickListener(adapter, file));
        editButton.setOnClickListener(new FilterOpenListener(adapter, file));
        dialog.show();
    }
}
