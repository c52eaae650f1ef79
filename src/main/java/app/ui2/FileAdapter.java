/*
 * Lists files as cards, each with a Glide thumbnail and a play badge for .mp4 names.
 * onCreateViewHolder inflates the card and looks up its three required child views by hand,
 * failing at once if one is absent. onBindViewHolder fills the card and attaches an
 * OpenFileClickListener that carries the row's position. The callback is kept for that listener,
 * which casts it back to the hosting fragment to start the viewer.
 */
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
import app.binding.NewItemsFileViewBinding;
import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.io.File;
import java.util.ArrayList;

public final class FileAdapter extends RecyclerView.Adapter {
    public final FileItemCallback callback;
    public final Context context;
    public final ArrayList<File> files;

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final NewItemsFileViewBinding binding;

        public ItemHolder(NewItemsFileViewBinding binding) {
            super(binding.card);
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
        // A null list counts as zero rows instead of throwing.
        return files == null ? 0 : files.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_items_file_view, parent, false);
        // missingId is advanced before each lookup, so when a lookup returns null it names exactly
        // the view not found; for example, it holds iv_play if the image exists but the play icon
        // does not.
        int missingId = R.id.iv_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (imageView != null) {
            missingId = R.id.iv_play;
            ImageView playView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_play);
            if (playView != null) {
                missingId = R.id.rl_main;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_main);
                if (relativeLayout != null) {
                    return new ItemHolder(new NewItemsFileViewBinding((CardView) view, imageView, playView, relativeLayout));
                }
            }
        }
        // Reached only when a required child is absent; the message carries that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        NewItemsFileViewBinding binding = itemHolder.binding;
        File file = files.get(position);
        // Any exception from the name check or the Glide request is swallowed, leaving the badge
        // and thumbnail as they were, and the click listener below is still attached.
        try {
            // A name without a dot is compared whole. The match is case-sensitive: ".MP4" gets no play
            // icon.
            if (file.getName().substring(Math.max(0, file.getName().lastIndexOf("."))).equals(".mp4")) {
                binding.playBadge.setVisibility(View.VISIBLE);
            } else {
                binding.playBadge.setVisibility(View.GONE);
            }
            Glide.with(context).load(file.getPath()).into(binding.thumbnail);
        } catch (Exception e) {
        }
        // The listener captures the position at bind time, so a tap opens whatever index the row
        // had when it was last bound.
        binding.body.setOnClickListener(new OpenFileClickListener(this, position, file));
    }
}
