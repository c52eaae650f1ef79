/*
 * Sends a quick-reply message. An empty number, or one of eight or fewer characters, goes through
 * shareTextPlain; a longer number goes to sendWhatsAppMessage with that number. Both calls pass
 * false as the last argument.
 */
package app.ui2;

import android.text.TextUtils;
import android.view.View;

import com.pelvavex.gbchattools.model.ChatMessage;

import share.WhatsAppShareUtils;

public final class SendMessageClickListener implements View.OnClickListener {
    public final ChatMessage message;
    public final QuickReplyAdapter adapter;


    public SendMessageClickListener(QuickReplyAdapter quickReplyAdapter, ChatMessage chatMessage) {
        this.adapter = quickReplyAdapter;
        this.message = chatMessage;
    }

    @Override
    public final void onClick(View v) {
        // A number of exactly 8 characters is shared as plain text; one of 9 characters is sent
        // directly to that number.
        if (TextUtils.isEmpty(this.message.getPhoneNumber()) || this.message.getPhoneNumber().length() <= 8) {
            WhatsAppShareUtils.shareTextPlain(this.adapter.context, this.message.getMessage(), false);
        } else {
            WhatsAppShareUtils.sendWhatsAppMessage(this.adapter.context, this.message.getPhoneNumber(), this.message.getMessage(), false);
        }
    }
}
