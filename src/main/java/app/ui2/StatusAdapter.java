package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.MediaFileModel;
import share.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of status thumbnails. It keeps the list passed in without copying it, so any change to that
 * list needs a notify call.
 */
public final class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<MediaFileModel> statuses;

    public Context context;

    public StatusAdapter(ArrayList<MediaFileModel> allFiles2) {
        this.statuses = allFiles2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.statuses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Binding reads this context. It is set here because RecyclerView always creates a holder
        // before binding it.
        this.context = viewGroup.getContext();
        return new StatusViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_status, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        StatusViewHolder holder = (StatusViewHolder) holder1;
        MediaFileModel item = this.statuses.get(position);
        DocumentFile documentFile = item.getDocumentFile();
        // With document files, the path is the document's URI. Otherwise it
        // comes from the plain File. Either way Glide loads a string.
        String path = (AppConfig.usesTreeUri() ? documentFile.getUri() : item.getFile()).toString();

        RequestBuilder<Bitmap> request = Glide.with(this.context).asBitmap().load(path);
        ImageView thumbnailView = holder.thumbnail;
        request.into(thumbnailView);
        // Show video icon if it's a video
        holder.videoIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        // The listener keeps the position from bind time.
        thumbnailView.setOnClickListener(new StatusClickListener(this, position));
    }

    public final class StatusViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView videoIcon;

        public StatusViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.ivThumbnail);
            this.videoIcon = itemView.findViewById(R.id.videoIcon);
        }
    }
}
