/*
 * Shows chat messages as bubbles in a RecyclerView, picking each row's layout from the chat's pack
 * string. getItemViewType turns the pack into a view type. onCreateViewHolder inflates the
 * Messenger layout for type 1 and the plain chat layout for every other type. onBindViewHolder
 * fills in the text, the selection marker and per-row margins. A long press marks that row's chat
 * as selected and asks for a rebind, and the rebind then shows the marker.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.model.ChatModel;

import java.util.List;

public final class ChatBubbleAdapter extends RecyclerView.Adapter<ChatBubbleAdapter.ChatBubbleHolder> {
    public final List<ChatModel> chats;
    /**
     * Wrap-content template that each bound row's params are built from; it never carries margins
     * itself.
     */
    public final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    public final LayoutInflater inflater;
    /**
     * Pixel sizes read once from dimension resources; the int cast drops any fraction, so 7.5 px
     * becomes 7.
     */
    public final int topMargin, bottomMargin, leftMargin;
    /**
     * Overwritten with the chat at every bound position, so it holds whichever row was bound last,
     * not a chat the user picked.
     */
    public ChatModel selectedChat;

    public ChatBubbleAdapter(Context context, List<ChatModel> chats) {
        this.chats = chats;
        this.inflater = LayoutInflater.from(context);
        Resources resources = context.getResources();
        this.topMargin = (int) resources.getDimension(R.dimen.chat_bubble_top_margin);
        this.bottomMargin = (int) resources.getDimension(R.dimen.chat_bubble_bottom_margin);
        this.leftMargin = (int) resources.getDimension(R.dimen.chat_bubble_left_margin);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a pack equal to Messenger, type 2 is WhatsApp, and any other pack returns its
        // own hash code, so other packs are told apart by hash.
        String type = chats.get(position).getPack();
        // The constants are the hash codes of "Messenger" and "WhatsApp"
        int hashCode = type.hashCode();
        if (hashCode == 567859955) {
            // Another string with this same hash fails the equals check and falls through to its
            // hash as the type.
            return type.equals("Messenger") ? 1 : hashCode;
        }
        if (hashCode == 1999394194 && type.equals("WhatsApp")) {
            return 2;
        }
        return hashCode;
    }

    @Override
    public ChatBubbleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the Messenger bubble; WhatsApp (type 2) and every hash-code type share
        // row_item_chat.
        int layoutId = (viewType == 1) ? R.layout.row_item_chat_item_messenger : R.layout.row_item_chat;
        View view = this.inflater.inflate(layoutId, parent, false);
        return new ChatBubbleHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatBubbleHolder holder, int position) {
        selectedChat = chats.get(position);
        holder.messageText.setText(selectedChat.getText());
        // GONE rather than INVISIBLE, so an unselected row leaves no space for the marker.
        holder.selectedIndicator.setVisibility(selectedChat.isSelected() ? View.VISIBLE : View.GONE);

        // Each row gets its own copy of the params
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams);
        // Only the last row gets a bottom margin. With 5 chats, position 4 gets topMargin and
        // bottomMargin, while positions 0 to 3 get topMargin only; the right margin is 0 in both
        // cases.
        if (position == chats.size() - 1) {
            params.setMargins(leftMargin, topMargin, 0, bottomMargin);
        } else {
            params.setMargins(leftMargin, topMargin, 0, 0);
        }
        holder.messageText.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    public final class ChatBubbleHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;
        public final View selectedIndicator;

        public ChatBubbleHolder(View itemView) {
            super(itemView);
            this.messageText = itemView.findViewById(R.id.message);
            this.selectedIndicator = itemView.findViewById(R.id.viewSelected);
            RelativeLayout mainLayout = itemView.findViewById(R.id.mainLayout);
            // A long press flags the chat at the holder's current position as selected and rebinds
            // that row so the marker appears. Returning true consumes the press. Nothing in this
            // adapter sets the flag back to false.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View v) {
                    ChatBubbleAdapter.this.chats.get(getAdapterPosition()).setSelected(true);
                    ChatBubbleAdapter.this.notifyItemChanged(getAdapterPosition());
                    return true;
                }
            });
            // Plain taps go to NoOpClickListener, which does nothing with them.
            itemView.setOnClickListener(new NoOpClickListener());
        }
    }
}
