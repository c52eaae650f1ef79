package app.ui2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LayoutInflation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows media files as thumbnails. Each row has a share icon and a download icon, or a trash icon
 * when in delete mode.
 */
public final class StatusSaverAdapter extends RecyclerView.Adapter {
    public final ArrayList<File> mediaFiles;
    public final OnItemActionListener listener;
    public final boolean deleteMode;
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public final Activity activity;
    public final int viewType;
    public static File currentFile;

    /**
     * mediaFiles is kept by reference, so later changes to that list change what is shown.
     * multiSelect turns on delete mode. viewType 1 shows the play icon on videos.
     */
    public StatusSaverAdapter(ArrayList mediaFiles, FragmentActivity activity, boolean multiSelect, int viewType, OnItemActionListener listener) {
        ArrayList filesCopy = new ArrayList<>();
        new androidx.constraintlayout.widget.b_2();
        this.mediaFiles = mediaFiles;
        filesCopy.addAll(mediaFiles);
        this.activity = activity;
        this.deleteMode = multiSelect;
        this.viewType = viewType;
        this.listener = listener;
        new SparseArray<>();
        new SparseBooleanArray();
        try {
            // Any exception while starting the loader is printed and ignored, so the adapter is
            // still built.
            new fd.b_2<>(new StatusFilesLoader(this, mediaFiles)).e(kd.a_2.a).a(xc.a_2.a()).b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaHolder = (MediaViewHolder) holder;
        File file = mediaFiles.get(position);
        // A null entry still counts in getItemCount, but its row is not rebound.
        if (file != null) {
            try {
                // The type is decided only by the path suffix, and the check is case-sensitive, so
                // ".MP4" is not treated as a video.
                boolean isVideo = file.getAbsolutePath().endsWith(".mp4");
                ImageView mediaView = mediaHolder.imageViewImageMedia;
                RequestBuilder request;
                if (isVideo) {
                    if (viewType == 1) {
                        mediaHolder.imageViewPlay.setVisibility(0);
                    }
                    RequestBuilder<Bitmap> bitmapRequest = Glide.e(activity).a().H(file.getAbsolutePath());
                    q3.h_2 options = (q3.h_2) new q3.h_2().n(R.drawable.bg_video_unselect_background_10)
                            .h(R.drawable.bg_video_unselect_background_10).b();
                    request = bitmapRequest.A(((q3.h_2) ((q3.h_2) options.r(l3.h_2.b, Boolean.TRUE)).i()).g());
                } else {
                    // Only paths ending in ".gif" take this branch. They still go on to the bitmap
                    // request below, which targets the same view.
                    if (!file.getAbsolutePath().endsWith(".jpg") && !file.getAbsolutePath().endsWith(".png")
                            && file.getAbsolutePath().endsWith(".gif")) {
                        RequestBuilder<Drawable> gifRequest = Glide.c(activity).c(activity).c(file.getAbsolutePath());
                        gifRequest.A((q3.h_2) new q3.h_2().f(a3.n_2.a)).E(mediaView);
                    }
                    RequestBuilder<Bitmap> bitmapRequest = Glide.e(activity).a().H(file.getAbsolutePath());
                    q3.h_2 options = (q3.h_2) new q3.h_2().n(R.drawable.bg_video_unselect_background_10)
                            .h(R.drawable.bg_video_unselect_background_10).b();
                    request = bitmapRequest.A(((q3.h_2) ((q3.h_2) options.r(l3.h_2.b, Boolean.TRUE)).i()).g());
                }
                request.J(0.1F).E(mediaView);
                // In delete mode the download icon becomes a trash icon. Otherwise a
                // download-state check is started for this file on every bind.
                if (this.deleteMode) {
                    mediaHolder.downloadedImageView.setImageResource(R.drawable.ic_trash);
                } else {
                    mediaHolder.downloadedImageView.setVisibility(0);
                    DownloadStateChecker checker = new DownloadStateChecker(mediaHolder, file);
                    new fd.b_2<>(checker).e(kd.a_2.a).a(xc.a_2.a()).b();
                }
                // Both icons are made visible on every bind, whatever the mode.
                mediaHolder.shareImageView.setVisibility(0);
                mediaHolder.downloadedImageView.setVisibility(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not used; every row gets the same layout.
        return new MediaViewHolder(LayoutInflation.inflate(parent, R.layout.lay_act_status_saver, parent, false));
    }

    @Override
    public final int getItemCount() {
        return mediaFiles.size();
    }

    public interface OnItemActionListener {
        void onItemAction(int position);
    }

    /**
     * Click listeners are attached once per holder here, not on each bind.
     */
    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ImageView shareImageView;
        public final ImageView downloadedImageView;
        public final ImageView imageViewPlay;
        public final ImageView imageViewImageMedia;

        public MediaViewHolder(View itemView) {
            super(itemView);
            this.downloadedImageView = (ImageView) itemView.findViewById(R.id.downloadedImageView);
            this.imageViewImageMedia = (ImageView) itemView.findViewById(R.id.imageViewImageMedia);
            this.shareImageView = (ImageView) itemView.findViewById(R.id.shareImageView);
            this.imageViewPlay = (ImageView) itemView.findViewById(R.id.imageViewPlay);
            itemView.setOnClickListener(new MediaItemClickListener(this));
            this.downloadedImageView.setOnClickListener(new DownloadClickListener(this));
            this.shareImageView.setOnClickListener(new MediaShareClickListener(this));
        }
    }
}
