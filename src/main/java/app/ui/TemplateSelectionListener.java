/*
 * Listener handed to QuickReplyFragment, which receives a saved ChatMessage through onSaved.
 */
package app.ui;

import app.quickreply.QuickReplyFragment;
import com.pelvavex.gbchattools.model.ChatMessage;

public final class TemplateSelectionListener implements QuickReplyFragment.QuickReplyListener {

    @Override
    public void onSaved(ChatMessage chatMessage) {


    }
}
