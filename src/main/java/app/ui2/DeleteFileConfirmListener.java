/*
 * When a dialog button is pressed, removes a chat message's record through
 * WaToolsOpenHelper.deleteHashtag, then drops the same object from the adapter's list and redraws
 * the list. The database step runs first, on the calling thread.
 */
package app.ui2;

import android.content.DialogInterface;

import chat.db.WaToolsOpenHelper;

import com.pelvavex.gbchattools.model.ChatMessage;

public final class DeleteFileConfirmListener implements DialogInterface.OnClickListener {
    public final ChatMessageAdapter adapter;
    public final ChatMessage model;

    public DeleteFileConfirmListener(ChatMessageAdapter adapter, ChatMessage model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new WaToolsOpenHelper(this.adapter.activity).deleteHashtag(this.model);
        this.adapter.messages.remove(this.model);
        this.adapter.notifyDataSetChanged();
    }
}
