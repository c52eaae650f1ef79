/*
 * Runs when a quick-reply message's delete is confirmed. It removes the message from storage
 * through WaToolsOpenHelper, then from the adapter's list, and then refreshes the list.
 */
package app.ui2;

import android.content.DialogInterface;

import chat.db.WaToolsOpenHelper;

import com.pelvavex.gbchattools.model.ChatMessage;

public final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    public final QuickReplyAdapter adapter;
    public final ChatMessage message;

    public DeleteConfirmClickListener(QuickReplyAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new WaToolsOpenHelper(this.adapter.context).deleteHashtag(this.message);
        // remove matches by equals, so only the first entry equal to the message leaves the list.
        this.adapter.messages.remove(this.message);
        this.adapter.notifyDataSetChanged();
    }
}
