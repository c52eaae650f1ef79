package app.ui2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.SavedVideoActivity;

import app.util.LayoutInflation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * Split-video folders, each showing a video count and a thumbnail of its first file. Multi-select
 * state is held in sparse arrays keyed by position.
 */
public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public boolean selectionMode = false;
    public SparseArray<File> selectedFiles;
    public SparseBooleanArray selectedStates;
    public final ArrayList<String> paths;
    public final ArrayList<File> folders;

    public FolderAdapter(ArrayList<File> folders2, SavedVideoActivity activity2) {
        ArrayList arrayList = new ArrayList();
        this.paths = new ArrayList<>();
        // The caller's list is kept, not copied, so the caller sees every change made to it here.
        this.folders = folders2;
        arrayList.addAll(folders2);
        this.activity = activity2;
        this.selectedFiles = new SparseArray<>();
        this.selectedStates = new SparseBooleanArray();
        try {
            // Starts path collection. Any exception while starting it is logged, and the adapter
            // is still built.
            Observable.fromCallable(new PathCollector(this, folders2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        File folder = folders.get(position);

        if (folder != null) {
            try {
                File folders2 = new File(folder.getAbsolutePath());
                // listFiles returns null for a non-directory or on an I/O error. Such a folder
                // counts as empty.
                File[] files = folders2.listFiles();
                if (files == null) {
                    files = new File[0];
                }
                folderViewHolder.countText.setText(files.length + " Videos");
                // The thumbnail comes from the first listed file. listFiles gives no order
                // guarantee.
                if (files.length > 0) {
                    String path = files[0].getAbsolutePath();
                    RequestBuilder<Bitmap> request = (RequestBuilder<Bitmap>) Glide.with(this.activity)
                            .asBitmap()
                            .load(path);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.bg_video_unselect_background_10)
                            .error(R.drawable.bg_video_unselect_background_10)
                            .centerCrop();
                    // thumbnail(0.1f) shows a preview at one tenth of the size while the full
                    // image loads.
                    request.apply(options.dontAnimate()).thumbnail(0.1f).into(folderViewHolder.thumbnail);
                    return;
                }
                // An empty folder leaves the list once this layout pass is over, and the list is
                // told which row went.
                folderViewHolder.itemView.post(() -> {
                    int index = folders.indexOf(folder);
                    if (index >= 0) {
                        folders.remove(folder);
                        notifyItemRemoved(index);
                    }
                });
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflation.inflate(parent, R.layout.lay_act_split_folder, parent, false));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final FolderAdapter adapter;
        public final TextView countText;
        public final RoundedImageView thumbnail;

        public FolderViewHolder(View view) {
            super(view);
            this.adapter = FolderAdapter.this;
            this.thumbnail = view.findViewById(R.id.imageViewImageMedia);
            this.countText = view.findViewById(R.id.timeTextView);
            // These listeners hold the holder itself, not a position, so they are attached once
            // per holder.
            view.setOnClickListener(new FolderClickListener(this));
            view.setOnLongClickListener(new FolderLongClickListener(this));
        }
    }
}
