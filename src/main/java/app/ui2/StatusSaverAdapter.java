/*
 * Shows a grid of status media files, loading each file through Glide. It picks the load by path
 * suffix: .mp4 files as bitmap frames, .gif files as animated drawables, and other files as
 * bitmaps with a 10% thumbnail first. Each row has a share button and a second button. That button
 * shows a trash icon in delete mode, or otherwise a saved-state image that ReadSavedFlagCallable
 * checks on an io thread. Clicks go to listeners that get the holder and reach this adapter
 * through it. The constructor also runs FileListCollector over the file list on an io thread.
 */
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public final class StatusSaverAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference and indexed directly by rows, so changes to the caller's list change what
     * is shown.
     */
    public final ArrayList<File> mediaFiles;
    public final OnCountChangeListener listener;
    public final boolean deleteMode;
    /**
     * Final and starting empty, so it is changed in place rather than replaced.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public final Activity activity;
    public final int viewType;
    /**
     * Static, so one value is shared by every adapter instance.
     */
    public static File currentFile;

    /**
     * The multiSelect argument is stored as deleteMode.
     */
    public StatusSaverAdapter(ArrayList mediaFiles, FragmentActivity activity, boolean multiSelect, int viewType, OnCountChangeListener listener) {
        ArrayList filesCopy = new ArrayList<>();
        this.mediaFiles = mediaFiles;
        filesCopy.addAll(mediaFiles);
        this.activity = activity;
        this.deleteMode = multiSelect;
        this.viewType = viewType;
        this.listener = listener;
        new SparseArray<>();
        new SparseBooleanArray();
        try {
            // subscribe() is called without callbacks, so the collector's result is dropped, and
            // an error it throws goes to RxJava's global error handler rather than to this catch.
            Observable.fromCallable(new FileListCollector(this, mediaFiles)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaHolder = (MediaViewHolder) holder;
        File file = mediaFiles.get(position);
        if (file != null) {
            try {
                // The type is decided only by path suffix and is case-sensitive: "a.MP4" is not
                // treated as a video.
                boolean isVideo = file.getAbsolutePath().endsWith(".mp4");
                ImageView mediaView = mediaHolder.imageViewImageMedia;
                RequestBuilder request;
                if (isVideo) {
                    // The play icon is made visible only when viewType is 1.
                    if (viewType == 1) {
                        mediaHolder.imageViewPlay.setVisibility(View.VISIBLE);
                    }
                    RequestBuilder<Bitmap> bitmapRequest = Glide.with(activity).asBitmap().load(file.getAbsolutePath());
                    // The placeholder and the error image are the same drawable, so a load that
                    // fails looks like one still loading.
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_video_unselect_background_10)
                            .error(R.drawable.bg_video_unselect_background_10).centerCrop();
                    request = bitmapRequest.apply(options.dontAnimate().dontTransform().centerInside());
                } else {
                    // A recycled row may still show a video's play icon.
                    mediaHolder.imageViewPlay.setVisibility(View.GONE);
                    // Only paths ending in ".gif" take this branch. The bitmap request below is
                    // built for them too but not loaded, so the animated load stays.
                    if (!file.getAbsolutePath().endsWith(".jpg") && !file.getAbsolutePath().endsWith(".png")
                            && file.getAbsolutePath().endsWith(".gif")) {
                        RequestBuilder<Drawable> gifRequest = Glide.with(activity).load(file.getAbsolutePath());
                        gifRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mediaView);
                    }
                    RequestBuilder<Bitmap> bitmapRequest = Glide.with(activity).asBitmap().load(file.getAbsolutePath());
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_video_unselect_background_10)
                            .error(R.drawable.bg_video_unselect_background_10).centerCrop();
                    request = bitmapRequest.apply(options.dontAnimate().dontTransform().centerInside());
                }
                // Non-gif files start their bitmap load here, with a thumbnail at 0.1 of full size
                // shown first; .gif files were already loaded above.
                if (!file.getAbsolutePath().endsWith(".gif")) {
                    request.thumbnail(0.1F).into(mediaView);
                }
                // In delete mode the second button shows a trash icon. Otherwise the saved-state
                // check runs off the main thread, and nothing here observes its result.
                if (this.deleteMode) {
                    mediaHolder.downloadedImageView.setImageResource(R.drawable.ic_trash);
                } else {
                    mediaHolder.downloadedImageView.setVisibility(View.VISIBLE);
                    ReadSavedFlagCallable checker = new ReadSavedFlagCallable(mediaHolder, file);
                    Observable.fromCallable(checker).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                }
                // Both buttons end up visible in either mode.
                mediaHolder.shareImageView.setVisibility(View.VISIBLE);
                mediaHolder.downloadedImageView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // A failure while setting up the row is printed, and the views keep whatever they
                // last showed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached to parent, since RecyclerView attaches them
        // itself.
        return new MediaViewHolder(LayoutInflation.inflate(parent, R.layout.lay_act_status_saver, parent, false));
    }

    @Override
    public final int getItemCount() {
        return mediaFiles.size();
    }

    /** Told the number of files left after a delete. */
    public interface OnCountChangeListener {
        void onCountChanged(int count);
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click listeners built from this holder reach the enclosing adapter.
         */
        public final StatusSaverAdapter adapter = StatusSaverAdapter.this;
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
            // Listeners are set once per holder, not on each bind, so at click time the holder is
            // all they have to find the row.
            itemView.setOnClickListener(new ItemClickAdListener(this));
            this.downloadedImageView.setOnClickListener(new DeleteClickListener(this));
            this.shareImageView.setOnClickListener(new MediaShareClickListener(this));
        }
    }
}
