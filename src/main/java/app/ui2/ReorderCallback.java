/*
 * Runs when the quick-reply dialog saves an edit. It removes the saved message from the adapter's
 * list and inserts it at the position the menu was opened for, then redraws every row.
 */
package app.ui2;

import app.quickreply.QuickReplyFragment;
import com.pelvavex.gbchattools.model.ChatMessage;

public final class ReorderCallback implements QuickReplyFragment.QuickReplyListener {

    public final QuickReplyAdapter.MenuItemListener menuListener;

    public ReorderCallback(QuickReplyAdapter.MenuItemListener menuListener){
        this.menuListener = menuListener;
    }

    @Override
    public void onSaved(ChatMessage quickReplyItem) {
        int position = menuListener.position;
        QuickReplyAdapter adapter = menuListener.adapter;

        // remove(Object) drops the first element equal under ChatMessage.equals. With [A,B,C],
        // position 1 and a saved B' equal to B, the list goes to [A,C] and then [A,B',C].
        adapter.messages.remove(quickReplyItem);
        adapter.messages.add(position, quickReplyItem);
        adapter.notifyDataSetChanged();

    }

}
