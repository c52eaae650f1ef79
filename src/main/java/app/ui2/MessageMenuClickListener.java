/*
 * Opens the message popup menu for one row of the chat list. It passes the tapped view, the row's
 * message and the position captured when the listener was made, plus the adapter's activity and
 * mode.
 */
package app.ui2;

import android.view.View;

import com.pelvavex.gbchattools.model.ChatMessage;

public final class MessageMenuClickListener implements View.OnClickListener {


    public final ChatMessageAdapter adapter;
    public final ChatMessage messageItem;
    public final int position;

    public MessageMenuClickListener(ChatMessageAdapter adapter, ChatMessage messageItem, int position) {
        this.adapter = adapter;
        this.messageItem = messageItem;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.showMessageMenu(v, adapter.activity,this.messageItem, this.position, adapter.mode);
    }

}
