/*
 * Shows every PhotoEditor filter as a text row and hands the tapped row's filter to the
 * FilterListener given at construction. The filter array is fixed when the adapter is built, so a
 * position maps straight to an enum constant. Binding only sets the label, and each holder sets
 * its click handler once and looks up the filter at tap time.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.gbchattools.imagediter.filters.FilterListener;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.Locale;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/** The editor's filter strip: one entry per PhotoEditor filter; a tap applies it. */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    private final FilterListener listener;
    /**
     * Captured once, in enum declaration order, so row i always shows and selects filters[i].
     */
    private final PhotoFilter[] filters = PhotoFilter.values();

    public FilterAdapter(FilterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        // A constant named AUTO_FIX shows as "auto fix". Locale.ROOT keeps the lowercasing the
        // same under every device locale, for example no dotless i under Turkish.
        holder.name.setText(filters[position].name().replace('_', ' ').toLowerCase(Locale.ROOT));
    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    public final class FilterHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FilterHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtFilterName);
            // The position is read when the row is tapped, not when it is bound, so a recycled
            // holder reports the filter of the row it now shows.
            itemView.setOnClickListener(v -> listener.onFilterSelected(filters[getAdapterPosition()]));
        }
    }
}
