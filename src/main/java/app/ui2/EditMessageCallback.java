/*
 * Puts a saved quick-reply edit back into the chat list at the row the menu was opened from.
 */
package app.ui2;

import app.quickreply.QuickReplyFragment;

import com.pelvavex.gbchattools.model.ChatMessage;

public final class EditMessageCallback implements QuickReplyFragment.QuickReplyListener {
    public final ChatMessageAdapter.MessageMenuCallbackHolder menuCallback;

    public EditMessageCallback(ChatMessageAdapter.MessageMenuCallbackHolder messageMenuCallbackHolder) {
        this.menuCallback = messageMenuCallbackHolder;
    }

    @Override
    public final void onSaved(ChatMessage updatedMessage) {
        // remove uses equals, so an equal old entry is taken out before the saved one is inserted
        // at the stored position. Editing row 2, for example, leaves the message at index 2.
        this.menuCallback.adapter.messages.remove(updatedMessage);
        this.menuCallback.adapter.messages.add(this.menuCallback.position, updatedMessage);
        this.menuCallback.adapter.notifyDataSetChanged();
    }
}
