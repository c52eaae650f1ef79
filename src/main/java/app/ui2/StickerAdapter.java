/*
 * Shows the stickers of one editor category, loading each icon through Glide from
 * AppConfig.baseUrl plus its base icon path, and tracks which one is selected. Items with an over
 * color are tinted with it and get 5px padding. The others are left untinted with 20px padding and
 * are checked against selectedPaths to find the selection. The highlight is set by posting a
 * selected or a default background runnable. Taps go to StickerClickListener, which updates
 * selectedPaths and selectedPosition.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.MainEditAvatarActivity;
import com.pelvavex.gbchattools.model.ItemModel;
import com.pelvavex.gbchattools.model.ParentItemModel;

import java.util.ArrayList;
import java.util.List;

import share.AppConfig;

public final class StickerAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<ItemModel> stickerItems;
    public final List<ParentItemModel> categoryItems;
    /**
     * Shared with the caller by reference. selectedIndex points into it, and StickerClickListener
     * replaces the entry at that index.
     */
    public final List<String> selectedPaths;
    /**
     * -1 means no row is selected; it is set during bind when a row's image path is found in
     * selectedPaths.
     */
    public int selectedPosition;
    public int selectedIndex;
    public final StickerListener listener;

    /**
     * The selectedPosition argument is not used: selection starts at -1 and is found while
     * binding. The listener must be a ChildItemsListener, because StickerClickListener casts it to
     * that type.
     */
    public StickerAdapter(Activity activity, ArrayList<ItemModel> stickerItems, int selectedPosition, List<ParentItemModel> categoryItems,
                   ArrayList<String> selectedPaths, MainEditAvatarActivity.ChildItemsListener listener){

        new ArrayList<String>();
        this.selectedPosition = -1;
        this.selectedIndex = 0;
        this.activity = activity;
        this.stickerItems = stickerItems;
        this.categoryItems = categoryItems;
        this.selectedPaths = selectedPaths;
        this.listener = listener;
        for (int i = 0; i < selectedPaths.size(); i++) {
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;
        ItemModel stickerItem = this.stickerItems.get(position);
        holder.stickerProgress.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.ic_baseline_running_with_errors_24);
        int padding = 0;
        // getOverColor must not return null, or equals throws, and a non-empty value must be a
        // color string that Color.parseColor accepts.
        if (!stickerItem.getOverColor().equals("")) {
            holder.stickerImage.setColorFilter(Color.parseColor(stickerItem.getOverColor()));
            RequestManager requestManager = Glide.with(activity);
            // Default options are set, under its lock, on the RequestManager that Glide.with
            // returns for the activity, so later loads through it also get the error drawable.
            synchronized (requestManager) {
                requestManager.applyDefaultRequestOptions(options);
            }
            requestManager.load(AppConfig.baseUrl + stickerItem.getBaseIcon()).listener(new ThumbnailLoadCallback(holder)).into(holder.stickerImage);
            padding = 5;
        } else {
            // Only untinted items can become selected. If two rows match, the one bound last wins,
            // since each bind overwrites selectedPosition and selectedIndex.
            if (this.selectedPaths.contains(stickerItem.getImagePath())) {
                this.selectedPosition = position;
                this.selectedIndex = this.selectedPaths.indexOf(stickerItem.getImagePath());
            }
            RequestManager requestManager = Glide.with(activity);
            synchronized (requestManager) {
                requestManager.applyDefaultRequestOptions(options);
            }
            requestManager.load(AppConfig.baseUrl + stickerItem.getBaseIcon()).listener(new ThumbnailLoadCallback(holder)).into(holder.stickerImage);
            // Clears any tint left on a recycled view by a tinted item.
            holder.stickerImage.setColorFilter(null);
            padding = 20;
        }
        holder.stickerImage.setPadding(padding, padding, padding, padding);
        // The runnable is posted to run after the view's pending layout; a selected or a default
        // runnable is chosen by comparing selectedPosition with this row.
        holder.stickerImage.post(selectedPosition == position ? new SelectedBackgroundRunnable(this, holder) : new DefaultBackgroundRunnable(this, holder));
        holder.stickerImage.setOnClickListener(new StickerClickListener(this, position, stickerItem));
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so they follow the row's place in the list and not the item.
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.stickerItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.sticker_item1, parent, false);
        return new StickerViewHolder(view);
    }

    /**
     * Has no methods; the stored listener is cast to MainEditAvatarActivity.ChildItemsListener
     * where it is used.
     */
    public interface StickerListener {
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerImage;
        public final ProgressBar stickerProgress;

        public StickerViewHolder(View itemView) {
            super(itemView);
            this.stickerImage = itemView.findViewById(R.id.ic_base_icon);
            this.stickerProgress = itemView.findViewById(R.id.progressBar2);
        }
    }
}
