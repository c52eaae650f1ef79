/*
 * Same routing as SendMessageClickListener, but both share calls get true as the last argument: an
 * empty number or one of at most eight characters uses shareTextPlain, and anything longer uses
 * sendWhatsAppMessage.
 */
package app.ui2;

import android.text.TextUtils;
import android.view.View;

import com.pelvavex.gbchattools.model.ChatMessage;

import share.WhatsAppShareUtils;

public final class SendMessageFlaggedClickListener implements View.OnClickListener {
    public final ChatMessage message;
    public final QuickReplyAdapter adapter;


    public SendMessageFlaggedClickListener(QuickReplyAdapter quickReplyAdapter, ChatMessage chatMessage) {
        this.adapter = quickReplyAdapter;
        this.message = chatMessage;
    }

    @Override
    public final void onClick(View v) {
        // isEmpty runs first and treats null as empty, so a null number never reaches length().
        if (TextUtils.isEmpty(this.message.getPhoneNumber()) || this.message.getPhoneNumber().length() <= 8) {
            WhatsAppShareUtils.shareTextPlain(this.adapter.context, this.message.getMessage(), true);
        } else {
            WhatsAppShareUtils.sendWhatsAppMessage(this.adapter.context, this.message.getPhoneNumber(), this.message.getMessage(), true);
        }
    }
}
