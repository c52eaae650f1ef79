/*
 * Lists status media paths in a RecyclerView. Every row first loads its path into the thumbnail
 * with Glide. A path ending in .mp4 then hides the thumbnail and plays the file in the row's
 * VideoView, with a play button set up for control. Any other extension keeps the thumbnail and
 * hides the video view and the button.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;

public final class VideoStatusAdapter extends RecyclerView.Adapter<VideoStatusAdapter.VideoStatusHolder> {
    public final Context context;
    /**
     * Set on every bind, so it holds the path of the row bound last.
     */
    public String currentPath;
    public final ArrayList<String> paths;

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final void onBindViewHolder(VideoStatusHolder holder, int position) {
        currentPath = paths.get(position);
        // The Glide load runs for videos too; if the path can't be loaded, the error drawable is
        // shown.
        RequestBuilder<Drawable> request = Glide.with(this.context).load(this.currentPath)
                .error(R.drawable.bg_video_unselect_background_10);
        ImageView thumbnail = holder.thumbnail;
        request.into(thumbnail);
        // The suffix from the last dot is compared case-sensitively: clip.mp4 yields .mp4 and
        // plays, while clip.MP4 yields .MP4 and stays an image.
        if (paths.get(position).substring(paths.get(position).lastIndexOf(".")).equals(".mp4")) {
            thumbnail.setVisibility(View.GONE);
            VideoView videoView = holder.videoView;
            videoView.setVisibility(View.VISIBLE);
            ImageView playButton = holder.playButton;
            playButton.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.fromFile(new File(this.currentPath)));
            // seekTo takes milliseconds, so playback starts 2 ms into the file.
            videoView.seekTo(2);
            videoView.start();
            videoView.setOnPreparedListener(new VideoPreparedListener(videoView, playButton));
            videoView.setOnCompletionListener(new ImageCompletionListener(playButton));
            // The button starts with the pause icon because playback was already started above.
            playButton.setImageResource(R.drawable.ic_pause);
            playButton.setOnClickListener(new DispatchClickListener(0, holder));
        } else {
            VideoView videoView = holder.videoView;
            // Non-video rows hide the VideoView and the button, which clears the state of a
            // recycled video row.
            videoView.setVisibility(View.GONE);
            thumbnail.setVisibility(View.VISIBLE);
            ImageView playButton = holder.playButton;
            playButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final VideoStatusHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's context, not the parent's.
        return new VideoStatusHolder(LayoutInflater.from(this.context).inflate(R.layout.item_recover_status_photo1, viewGroup, false));
    }

    public VideoStatusAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public final class VideoStatusHolder extends RecyclerView.ViewHolder {
        public final ImageView playButton;
        public final ImageView thumbnail;
        public final VideoView videoView;

        public VideoStatusHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.iv_image);
            this.videoView = (VideoView) view.findViewById(R.id.videoView);
            this.playButton = (ImageView) view.findViewById(R.id.iv_play);
        }
    }
}
