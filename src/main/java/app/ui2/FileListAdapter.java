/*
 * Shows a list of files as rows, each with a rounded thumbnail loaded by Glide from the file's
 * path and the file's name as its title. FileViewHolder looks up both views once per inflated row.
 * onBindViewHolder fills them from the file at the row's index in the shared list, so that list
 * must not change without the adapter being notified. A tap on the thumbnail goes to a
 * FileDetailsClickListener built from this adapter, the file and the holder.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;

public final class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
    public final Activity activity;
    public LayoutInflater inflater;
    /**
     * Kept by reference, so binding and getItemCount both read the caller's own list object.
     */
    public final ArrayList<File> files;
    public final OnFileClickListener listener;

    public FileListAdapter(Activity activity, ArrayList<File> files, OnFileClickListener listener) {
        this.activity = activity;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public final FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        return new FileViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.items_file_view, parent, false));
    }

    @Override
    public final void onBindViewHolder(FileViewHolder fileViewHolder, @SuppressLint({"RecyclerView"}) final int position) {
        RoundedImageView imageView = fileViewHolder.thumbnail;
        final File file = this.files.get(position);
        // An exception from any of these steps ends binding for this row with nothing logged, and
        // the steps after the failing one are skipped.
        try {
            imageView.setOnClickListener(new FileDetailsClickListener(this, file, fileViewHolder));
            Glide.with(this.activity).load(file.getPath()).into(imageView);
            fileViewHolder.titleView.setText(file.getName());

        } catch (Exception unused) {
        }
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }


    public interface OnFileClickListener {
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView thumbnail;
        public final TextView titleView;

        public FileViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.pc);
            this.titleView = view.findViewById(R.id.ic_title);
        }
    }
}
