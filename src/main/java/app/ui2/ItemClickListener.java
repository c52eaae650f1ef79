/*
 * Sends a tap on a quick-reply row to QuickReplyAdapter.showOptionsMenu. It passes the tapped
 * view, the adapter's context and mode, and the message and position captured when the listener
 * was created.
 */
package app.ui2;

import android.view.View;

import com.pelvavex.gbchattools.model.ChatMessage;

public final class ItemClickListener implements View.OnClickListener {
    public final ChatMessage message;
    public final int position;
    public final QuickReplyAdapter adapter;

    public ItemClickListener(QuickReplyAdapter quickReplyAdapter, ChatMessage chatMessage, int position) {
        this.adapter = quickReplyAdapter;
        this.message = chatMessage;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        QuickReplyAdapter quickReplyAdapter = this.adapter;
        quickReplyAdapter.showOptionsMenu(view, quickReplyAdapter.context, this.message, this.position, this.adapter.mode);
    }
}
