/*
 * Opens the message popup menu when a chat row is long-pressed.
 */
package app.ui2;

import android.view.View;

import com.pelvavex.gbchattools.model.ChatMessage;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final ChatMessageAdapter adapter;
    public final ChatMessage message;
    public final int position;

    public MessageLongClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessage message, int position) {
        this.adapter = chatMessageAdapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatMessageAdapter chatMessageAdapter = this.adapter;
        // Passes the adapter's own activity and mode, so the menu follows the adapter-wide mode
        // rather than a value chosen per row.
        chatMessageAdapter.showMessageMenu(view, chatMessageAdapter.activity, this.message, this.position, chatMessageAdapter.mode);
        // Returning false leaves the long press unconsumed, so the view's default long-press
        // handling can still run.
        return false;
    }
}
