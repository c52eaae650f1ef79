package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatHistoryRowBinding;
import app.util.LayoutInflation;

import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.PhoneNumberItem;

import java.util.ArrayList;

/**
 * Lists saved phone numbers, one row each.
 */
public final class ChatHistoryAdapter extends RecyclerView.Adapter<ChatHistoryAdapter.ChatHistoryHolder> {
    public ArrayList<PhoneNumberItem> numbers = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.numbers.size();
    }

    @Override
    public final void onBindViewHolder(ChatHistoryHolder holder, int position) {
        PhoneNumberItem item = this.numbers.get(position);
        // numberView is the tvNumber view passed to the binding in onCreateViewHolder.
        TextView textView = (TextView) holder.binding.numberView;
        textView.setText(item.getNumber());
    }

    @Override
    public final ChatHistoryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflation.inflate(viewGroup, R.layout.row_chat_history_file, viewGroup, false);
        int id = R.id.tvNumber;
        // A row without R.id.tvNumber fails here with the resource name, instead of at bind time.
        TextView numberView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvNumber);
        if (numberView == null) {
            String s = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(s));
        }
        // The row layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        ChatHistoryRowBinding binding = new ChatHistoryRowBinding((RelativeLayout) itemView, 3, numberView);
        return new ChatHistoryHolder(binding);
    }

    public ChatHistoryAdapter(ArrayList<PhoneNumberItem> arrayList) {
        // The caller's list is kept as given, not copied; getItemCount reads it directly.
        this.numbers = arrayList;
    }

    public final class ChatHistoryHolder extends RecyclerView.ViewHolder {
        public final ChatHistoryRowBinding binding;

        public ChatHistoryHolder(ChatHistoryRowBinding binding) {
            super((RelativeLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
