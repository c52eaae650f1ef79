package app.ui;

import com.pelvavex.gbchattools.model.ChatMessage;

/**
 * Receives templates chosen in the dialog opened by TemplateDialogClickListener.
 */
public final class TemplateSelectionListener implements MessageEditDialog.QuickReplyListener {

    @Override
    public void onTemplateSelected(ChatMessage chatMessage) {


    }
}
