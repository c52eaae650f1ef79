/*
 * Long-press version of ItemClickListener: it opens the same QuickReplyAdapter options menu for
 * the message and position it was built with.
 */
package app.ui2;

import android.view.View;

import com.pelvavex.gbchattools.model.ChatMessage;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ChatMessage message;
    public final int position;
    public final QuickReplyAdapter adapter;

    public ItemLongClickListener(QuickReplyAdapter quickReplyAdapter, ChatMessage chatMessage, int position) {
        this.adapter = quickReplyAdapter;
        this.message = chatMessage;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        QuickReplyAdapter quickReplyAdapter = this.adapter;
        quickReplyAdapter.showOptionsMenu(view, quickReplyAdapter.context, this.message, this.position, this.adapter.mode);
        // Returning false leaves the long press unconsumed, so the view can still deliver a click
        // when the press ends.
        return false;
    }
}
