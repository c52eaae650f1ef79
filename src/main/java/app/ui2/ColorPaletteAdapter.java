/*
 * Shows a fixed palette of twelve colours as tappable cards and reports the tapped colour to an
 * optional listener. The constructor resolves each colour resource once into an int list, and that
 * list's order sets the order on screen. onBindViewHolder only paints a card. The click handler is
 * created with each view holder and reads the colour at the holder's current position when tapped,
 * so a recycled holder still reports the right colour.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.ArrayList;
import java.util.List;

public final class ColorPaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and optional; the click handler skips the callback while it is null.
     */
    public ColorPickListener listener;
    public LayoutInflater inflater;
    public final List<Integer> colors;

    /**
     * Receives the colour as the packed ARGB int that ContextCompat.getColor resolved.
     */
    public interface ColorPickListener {
        void onColorPicked(int colorPicked);
    }

    public ColorPaletteAdapter(FragmentActivity context) {
        this.inflater = LayoutInflater.from(context);
        // Order matters, because clicks map back through the same index: position 0 is blue, 5 is
        // black, 9 is white and 11 is yellow-green.
        List<Integer> colors = new ArrayList();
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.blue_color_picker)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.brown_color_picker)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.green_color_picker)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.orange_color_picker)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.red_color_picker)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.black)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.red_orange_color_picker)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.sky_blue_color_picker)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.violet_color_picker)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.white)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.yellow_color_picker)));
        colors.add(Integer.valueOf(ContextCompat.getColor(context, R.color.yellow_green_color_picker)));
        this.colors = colors;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorPaletteViewHolder(this.inflater.inflate(R.layout.row_item_color_picker, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorPaletteViewHolder holder = (ColorPaletteViewHolder) viewHolder;
        // Only the card colour changes per bind; the click listener belongs to the holder and is
        // not reset here.
        holder.card.setCardBackgroundColor(this.colors.get(position).intValue());
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    public final class ColorPaletteViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;

        public ColorPaletteViewHolder(View rowView) {
            super(rowView);
            this.card = (CardView) rowView.findViewById(R.id.color_picker_view);
            // Set once when the holder is created rather than on every bind, because it looks up
            // the position at tap time.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // As tap feedback, the card grows to 1.5 times its size over 200 ms.
                    card.animate().scaleX(1.5F).scaleY(1.5F).setDuration(200L).start();
                    ColorPickListener colorPickListener = ColorPaletteAdapter.this.listener;
                    if (colorPickListener != null) {
                        // getAdapterPosition gives the row's place at tap time. For example, a tap
                        // on the fourth card reads index 3, the orange entry.
                        colorPickListener.onColorPicked(colors.get(ColorPaletteViewHolder.this.getAdapterPosition()).intValue());
                    }
                }
            });
        }

    }
}
