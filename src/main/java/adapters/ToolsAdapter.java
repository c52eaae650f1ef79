/*
 * Builds the editor's tool row once, in the constructor, and reports the tapped tool to a
 * ToolListener. Two parallel lists hold each tool and its label string resource. add() appends to
 * both, so index i pairs tools.get(i) with labels.get(i), and both binding and clicks index by
 * adapter position. Nothing changes the lists after construction.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.gbchattools.imagediter.ToolType;
import com.savestatus.downloadstatus.videosaver.directchat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo editor's row of tools. Without textMode (a canvas with no picture to work on) the
 * filter tool is left out.
 */
public final class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolHolder> {
    private final ToolListener listener;
    /**
     * Kept the same length as labels; only add() writes to either list.
     */
    private final List<ToolType> tools = new ArrayList<>();
    private final List<Integer> labels = new ArrayList<>();

    public interface ToolListener {
        void onToolSelected(ToolType toolType);
    }

    public ToolsAdapter(ToolListener listener, boolean textMode) {
        this.listener = listener;
        add(ToolType.BRUSH, R.string.label_brush);
        add(ToolType.TEXT, R.string.label_text);
        add(ToolType.EMOJI, R.string.label_emoji);
        add(ToolType.STICKER, R.string.label_sticker);
        // The order is brush, text, emoji, sticker, filter, background. With textMode true there
        // are six rows and position 4 is FILTER; with false there are five and position 4 is
        // BACKGROUND.
        if (textMode) add(ToolType.FILTER, R.string.label_filter);
        add(ToolType.BACKGROUND, R.string.label_background);
    }

    private void add(ToolType tool, int label) {
        tools.add(tool);
        labels.add(label);
    }

    @NonNull
    @Override
    public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_editing_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolHolder holder, int position) {
        // The Integer unboxes to a string resource id, so setText looks up the localized label
        // rather than printing the number.
        holder.label.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    public final class ToolHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public ToolHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.txtTool);
            itemView.setOnClickListener(v -> listener.onToolSelected(tools.get(getAdapterPosition())));
        }
    }
}
