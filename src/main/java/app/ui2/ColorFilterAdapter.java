/*
 * Shows a row of color swatches, each the same asset bitmap tinted with a multiply filter, and
 * tracks which one is selected. While binding, a row is marked when its colors entry contains
 * selectedHex or when its index already equals selectedIndex. A tap goes through
 * FilterColorClickListener, which clears selectedHex, reports the parsed color to the callback,
 * records the index and redraws the list. After the first tap, only selectedIndex decides the
 * mark.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.MainFilterActivity;
import com.pelvavex.gbchattools.model.ImageLoader;

public final class ColorFilterAdapter extends RecyclerView.Adapter {
    public final FilterCallback callback;
    public final Activity activity;
    public final String[] colors;
    public final String[] names;
    /**
     * Starting preselection value, matched as a substring of each colors entry while binding.
     */
    public String selectedHex = "00000000";
    public int selectedIndex = -1;

    public interface FilterCallback {
        void onColorSelected(int color);
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView selectedMark;

        public ColorViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.ic_base_icon);
            this.selectedMark = (ImageView) view.findViewById(R.id.ic_selected);
            ImageView newTag=(ImageView) view.findViewById(R.id.ic_new);
        }
    }

    public ColorFilterAdapter(Activity activity, String[] names, String[] colors, MainFilterActivity.ColorSelectionHandler callback) {
        this.activity = activity;
        this.colors = colors;
        this.names = names;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.colors.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_item_filter_color, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // Flags the holder as not recyclable, so its row view is never handed to another position.
        colorViewHolder.setIsRecyclable(false);
        ImageView icon = colorViewHolder.icon;
        // Position 0 shows the bitmap untinted. Every later position is tinted with the color
        // parsed from names, so names must be at least as long as colors and hold a parseable
        // color string such as "#RRGGBB" at each index past 0.
        if (position == 0) {
            icon.setColorFilter(null);
        } else {
            icon.setColorFilter(Color.parseColor(this.names[position]), PorterDuff.Mode.MULTIPLY);
        }
        // The bitmap is read from assets again on every bind.
        icon.setImageBitmap(ImageLoader.loadBitmapFromAssets(this.activity, "photo_filter.png"));
        if (this.selectedHex != "" && this.colors[position].contains(this.selectedHex)) {
            this.selectedIndex = position;
        }
        // Only the row whose index equals selectedIndex shows the mark; with the starting -1 and
        // no hex match, no row does.
        colorViewHolder.selectedMark.setVisibility(this.selectedIndex != position ? View.GONE : View.VISIBLE);
        icon.setOnClickListener(new FilterColorClickListener(this, position));
    }
}
