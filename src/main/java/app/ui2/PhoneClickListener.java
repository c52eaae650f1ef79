/*
 * Sends a row's message when tapped. It goes straight to the stored phone number through the share
 * helper, or falls back to a plain-text share when no usable number is stored; false is passed as
 * the last argument to either call.
 */
package app.ui2;

import android.text.TextUtils;
import android.view.View;

import com.pelvavex.gbchattools.model.ChatMessage;

import share.WhatsAppShareUtils;

public final class PhoneClickListener implements View.OnClickListener {
    public final ChatMessageAdapter adapter;
    public final ChatMessage messageItem;

    public PhoneClickListener(ChatMessageAdapter adapter, ChatMessage messageItem) {
        this.adapter = adapter;
        this.messageItem = messageItem;
    }

    @Override
    public final void onClick(View v) {
        // A number counts as usable only if it is non-empty and longer than 8 characters, so
        // "12345678" falls through to the plain-text share.
        if (!TextUtils.isEmpty(messageItem.getPhoneNumber()) && messageItem.getPhoneNumber().length() > 8) {
            WhatsAppShareUtils.sendWhatsAppMessage(adapter.activity, messageItem.getPhoneNumber(), messageItem.getMessage(), false);
        } else {
            WhatsAppShareUtils.shareTextPlain(adapter.activity, messageItem.getMessage(), false);
        }
    }
}
