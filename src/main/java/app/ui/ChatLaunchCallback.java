/*
 * Opens ChatActivity for one recovered chat once the ad flow calls onProceed, passing the chat's
 * name as "text" and its package as "pack".
 */
package app.ui;

import android.content.Intent;

import com.pelvavex.gbchattools.activities.ChatActivity;
import com.pelvavex.gbchattools.model.ChatModel;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

public final class ChatLaunchCallback implements CustomAdsManager.AdContinueCallback {

    public final RecoverChatFragment host;
    public final int position;

    public ChatLaunchCallback(RecoverChatFragment fragment, int position) {
        this.host = fragment;
        this.position = position;
    }

    @Override
    public void onProceed() {
        // The chat is looked up only when the ad flow proceeds, so position must still be valid in
        // uniqueChats at that moment.
        ChatModel chatModel = host.uniqueChats.get(position);
        Intent intent = new Intent(this.host.getContext(), ChatActivity.class);
        intent.putExtra("text", chatModel.getName());
        intent.putExtra("pack", chatModel.getPack());
        this.host.startActivity(intent);
    }
}
