package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FileItemCallback;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.wo0;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of downloaded files. Tapping an item opens the viewer, which needs the callback to be a
 * DownloadStatusFragment.
 */
public final class FileAdapter extends RecyclerView.Adapter {
    public final FileItemCallback callback;
    public final Context context;
    public final ArrayList<File> files;

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final l60 binding;

        public ItemHolder(l60 binding) {
            super((CardView) binding.a);
            this.binding = binding;
        }
    }

    public FileAdapter(Context context, ArrayList<File> files, FileItemCallback callback) {
        this.context = context;
        this.files = files;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        ArrayList<File> files = this.files;
        // A null list counts as empty instead of throwing.
        return files == null ? 0 : files.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_items_file_view, parent, false);
        // missingId is moved forward before each lookup. If a lookup returns null, the exception
        // names the first id the layout lacks.
        int missingId = R.id.iv_image;
        ImageView imageView = (ImageView) wo0.c(view, R.id.iv_image);
        if (imageView != null) {
            missingId = R.id.iv_play;
            ImageView playView = (ImageView) wo0.c(view, R.id.iv_play);
            if (playView != null) {
                missingId = R.id.rl_main;
                RelativeLayout relativeLayout = (RelativeLayout) wo0.c(view, R.id.rl_main);
                if (relativeLayout != null) {
                    return new ItemHolder(new l60((CardView) view, imageView, playView, relativeLayout));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        l60 binding = itemHolder.binding;
        // Only reached when getItemCount was positive, so files is non-null here.
        File file = files.get(position);
        // The item's click listener is attached after this block, so it is attached even when the
        // block throws.
        try {
            // A name without a dot is compared whole. The match is case-sensitive: ".MP4" gets no play
            // icon. Visibility 0 is VISIBLE and 8 is GONE.
            if (file.getName().substring(Math.max(0, file.getName().lastIndexOf("."))).equals(".mp4")) {
                ((ImageView) binding.c).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) binding.c).setVisibility(View.GONE);
            }
            Glide.with(context).load(file.getPath()).into((ImageView) binding.b);
        } catch (Exception e) {
        }
        ((RelativeLayout) binding.d).setOnClickListener(new OpenFileClickListener(this, position, file));
    }
}
