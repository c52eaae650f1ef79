/*
 * Shows an array of strings as a RecyclerView list of item_text_icon rows. items sets both the row
 * count and the labels. Each bind attaches a CaptionClickListener that holds this adapter and the
 * row's position.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LayoutInflation;

import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.ArrayList;

public final class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextHolder> {
    public final Activity activity;
    public final boolean selectable;
    /**
     * Both arrays start empty, so getItemCount is 0 until items is replaced; the list redraws only
     * after a notify call.
     */
    public String[] subtitles = new String[0];
    public String[] items = new String[0];
    public final ArrayList<String> selections = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.items.length;
    }

    @Override
    public final void onBindViewHolder(TextListAdapter.TextHolder holder, int position) {
        String text = this.items[position];
        holder.label.setText(text);
        // A new listener is made on every bind, so a recycled row carries the position it was last
        // bound to.
        CaptionClickListener listener = new CaptionClickListener(this, position);
        View itemView = holder.itemView;
        itemView.setOnClickListener(listener);
    }

    @Override
    public final TextListAdapter.TextHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TextListAdapter.TextHolder(LayoutInflation.inflate(viewGroup, R.layout.item_text_icon, viewGroup, false));
    }

    public TextListAdapter(Activity activity, boolean selectable) {
        this.activity = activity;
        this.selectable = selectable;
    }

    public static final class TextHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TextHolder(View view) {
            super(view);
            View labelView = view.findViewById(R.id.textView);
            this.label = (TextView) labelView;
        }
    }
}
