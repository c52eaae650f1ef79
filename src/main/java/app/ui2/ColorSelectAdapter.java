/*
 * Shows a row of colour choices from an array of colour strings. The first entry is drawn as a
 * plain image, and every other entry is drawn as a mask tinted with its parsed colour. The row at
 * selectedPosition gets the selected background. Each icon gets a ColorClickListener that holds
 * this adapter and the row's position.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.MainEditAvatarActivity;
import com.pelvavex.gbchattools.model.ImageLoader;

public final class ColorSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ColorSelectListener listener;

    public final Activity activity;
    /**
     * Entries after index 0 must be strings that Color.parseColor accepts, such as "#FF0000".
     * Index 0 is never parsed.
     */
    public final String[] colors;

    public ColorSelectAdapter(Activity activity, String[] colors, MainEditAvatarActivity.ColorListener listener) {
        this.activity = activity;
        this.colors = colors;
        this.listener = listener;
    }

    public interface ColorSelectListener {
    }

    /**
     * -1 matches no position, so no row shows the selected background until this field changes.
     */
    public int selectedPosition = -1;

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public ColorViewHolder(View rowView) {
            super(rowView);
            icon = (ImageView) rowView.findViewById(R.id.ic_base_icon);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new ColorViewHolder(inflater.inflate(R.layout.row_item_color, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        // The holder is kept out of the recycle pool, so each bound row keeps its own views.
        holder.setIsRecyclable(false);
        ImageView icon = holder.icon;

        // The first entry is the plain "no color" option, the rest are tinted masks
        if (position == 0) {
            // Clearing the filter removes any tint, so the plain image shows its own colours.
            icon.setColorFilter(null);
            ImageLoader.loadSizedImage(activity, "color_radio_nml.png", icon);
        } else {
            icon.setColorFilter(Color.parseColor(colors[position]));
            ImageLoader.loadSizedImage(activity, "color_radio mask.png", icon);
        }
        // The background reflects selectedPosition at bind time, so a change to it needs a notify
        // call before rows redraw.
        icon.setBackground(activity.getResources().getDrawable(selectedPosition == position ? R.drawable.adapter_background_select : R.drawable.adapter_background));
        icon.setOnClickListener(new ColorClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return colors.length;
    }
}
