package com.pelvavex.gbchattools.custom;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import chat.db.ChatRepository;
import com.pelvavex.gbchattools.model.ChatModel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /** Posts a notification of the given app to the service, as the system does. */
    public static void post(NotificationService service, String pkg, String title, String text) {
        Notification n = new Notification.Builder(service, "chats")
                .setContentTitle(title).setContentText(text).build();
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    @Test
    public void storesWhatsAppMessagesOnly() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        post(service, "com.whatsapp", "Alice", "hello");
        post(service, "com.whatsapp.w4b", "Bob:", "see you");
        post(service, "org.other.app", "Carol", "ignored");
        post(service, "com.whatsapp", "Alice", "hello");

        List<ChatModel> rows = ChatRepository.INSTANCE.loadWhatsAppChats();
        assertEquals(2, rows.size());
        assertEquals("Alice", rows.get(0).getName());
        assertEquals("hello", rows.get(0).getText());
        assertEquals("Bob", rows.get(1).getName());
    }
}
