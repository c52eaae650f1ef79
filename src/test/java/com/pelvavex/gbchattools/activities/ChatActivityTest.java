/*
 * Feeds WhatsApp notifications through NotificationService with NotificationServiceTest.post, then
 * opens ChatActivity for one sender. It checks the list, the reply, delete-all and back. The
 * service and the activity share chat data through the ChatRepository.INSTANCE singleton, which
 * the last assertions read directly.
 */
package com.pelvavex.gbchattools.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import chat.db.ChatRepository;
import com.pelvavex.gbchattools.custom.NotificationService;
import com.pelvavex.gbchattools.custom.NotificationServiceTest;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsSenderMessagesAndDeleteAllEmptiesIt() {
        // The service is only created, not started. It serves as the receiver for the posted
        // notifications.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        NotificationServiceTest.post(service, "com.whatsapp", "Alice", "hi");
        NotificationServiceTest.post(service, "com.whatsapp", "Bob", "yo");
        NotificationServiceTest.post(service, "com.whatsapp", "Alice", "later");
        // The "text" extra picks the sender and "pack" the app label. Only Alice's two messages
        // should show, in arrival order, so "later" is at index 1.
        Intent intent = new Intent(app, ChatActivity.class).putExtra("text", "Alice").putExtra("pack", "WhatsApp");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals(2, activity.chatAdapter.getItemCount());
        assertEquals("later", activity.chatAdapter.chats.get(1).getText());

        // Reply asks for confirmation first. Idling after the positive click lets any posted work
        // start the share intent before it is read.
        activity.findViewById(R.id.btnReply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, reply.getAction());
        // The reply goes out as ACTION_SEND aimed at the com.whatsapp package.
        assertEquals("com.whatsapp", reply.getPackage());

        activity.findViewById(R.id.btnDeleteAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Delete-all empties the list, yet the repository still holds Bob's chat, so only the
        // shown sender's messages are removed.
        assertEquals(0, activity.chatAdapter.getItemCount());
        assertEquals("Bob", ChatRepository.INSTANCE.loadWhatsAppChats().get(0).getName());
        assertEquals(1, ChatRepository.INSTANCE.loadWhatsAppChats().size());

        // Back on this screen finishes the activity once the looper has run.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
