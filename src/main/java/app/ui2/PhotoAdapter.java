package app.ui2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.MediaFileModel;
import share.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the items of the static AppConfig.statuses list. Each item is copied into the external
 * cache dir and displayed from that copy.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public String filePath;

    public PhotoAdapter(Context context2) {
        this.context = context2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count follows the shared static list. Changing that list needs a notify call on this
        // adapter.
        return AppConfig.statuses.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new PhotoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_photo, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        MediaFileModel item = AppConfig.statuses.get(position);
        File outputDir = this.context.getExternalCacheDir();
        // The cache file is named by title alone, so two items with the same title share one copy.
        File outputFile = new File(outputDir, item.getTitle());

        Context ctx = this.context;
        if (AppConfig.usesTreeUri()) {
            // An existing cache copy is reused and never refreshed.
            if (!outputFile.exists()) {
                AppConfig.copyDocumentFile(ctx, item.getDocumentFile(), outputFile);
            }
        } else {
            if (!outputFile.exists()) {
                File file = item.getFile();
                try (InputStream in = ctx.getContentResolver().openInputStream(Uri.fromFile(file));
                     OutputStream out = new FileOutputStream(outputFile)) {
                    // Copies in 1024-byte chunks until read returns 0 or -1.
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                    out.close();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A part copy would be shown and never copied again.
                    outputFile.delete();
                }
            }

        }


        // This field holds only the path of the last bound item, not one path per row.
        filePath = outputFile.toString();

        if (item.isVideo()) {
            // Every branch sets all three visibilities, because holders are reused between images
            // and videos.
            photoViewHolder.image.setVisibility(View.GONE);
            photoViewHolder.videoView.setVisibility(View.VISIBLE);
            photoViewHolder.playButton.setVisibility(View.VISIBLE);

            photoViewHolder.videoView.setVideoURI(Uri.fromFile(new File(filePath)));

            // Seeks to 2 ms so the VideoView has a frame to show before playback starts.
            photoViewHolder.videoView.seekTo(2);
            photoViewHolder.videoView.setOnCompletionListener(new VideoCompletionListener(photoViewHolder.playButton));
        } else {
            photoViewHolder.image.setVisibility(View.VISIBLE);
            photoViewHolder.videoView.setVisibility(View.GONE);
            photoViewHolder.playButton.setVisibility(View.GONE);

             Glide.with(context).load(filePath).into(photoViewHolder.image);
        }

        photoViewHolder.playButton.setOnClickListener(new PlayPauseListener(photoViewHolder));
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final ImageView playButton;
        public final VideoView videoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);

            videoView = itemView.findViewById(R.id.videoView);
            playButton = itemView.findViewById(R.id.iv_play);
        }

    }
}
