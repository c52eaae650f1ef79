package app.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;

/**
 * Shows a popup for one saved file with a preview and close, share, edit and delete actions.
 */
public final class FileDetailsClickListener implements View.OnClickListener {
    public final FileListAdapter.FileViewHolder item;
    public final File file;
    public final FileListAdapter owner;

    public FileDetailsClickListener(FileListAdapter fileListAdapter, File file, FileListAdapter.FileViewHolder fileViewHolder) {
        this.owner = fileListAdapter;
        this.file = file;
        this.item = fileViewHolder;
    }

    @Override
    public final void onClick(View v) {
        FileListAdapter.FileViewHolder fileViewHolder = this.item;
        File file = this.file;
        // This value is read when the tap happens and is handed to the delete action.
        int position = fileViewHolder.getAdapterPosition();
        FileListAdapter fileListAdapter = this.owner;
        Dialog dialog = new Dialog(fileListAdapter.activity, R.style.translucentDialog);
        final Dialog popupDialog = dialog;
        // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested before
        // setContentView, or Android throws.
        dialog.getWindow().requestFeature(1);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        popupDialog.setCancelable(true);
        popupDialog.setContentView(R.layout.box_show_saved_file);
        ImageView mCloseButton = (ImageView) popupDialog.findViewById(R.id.ic_close);
        LinearLayout mShareButton = (LinearLayout) popupDialog.findViewById(R.id.ic_share);
        final LinearLayout mEditButton = (LinearLayout) popupDialog.findViewById(R.id.ic_edit);
        LinearLayout mDeleteButton = (LinearLayout) popupDialog.findViewById(R.id.ic_delate);
        ImageView sticker = (ImageView) popupDialog.findViewById(R.id.ic_pc);
        TextView mTitle = (TextView) popupDialog.findViewById(R.id.ic_title);
        mTitle.setText(file.getName());
        // Glide ties this load to the activity's lifecycle and cancels it when the activity is
        // destroyed.
        Glide.with(fileListAdapter.activity).load(file.getPath()).into(sticker);
        mCloseButton.setOnClickListener(new DialogDismissClickListener(popupDialog));
        mDeleteButton.setOnClickListener(new DeleteDialogClickListener(fileListAdapter, position, file, popupDialog));
        mShareButton.setOnClickListener(new ShareFileClickListener(fileListAdapter, file));
        mEditButton.setOnClickListener(new FilterOpenListener(fileListAdapter, file));
        popupDialog.show();
    }
}
