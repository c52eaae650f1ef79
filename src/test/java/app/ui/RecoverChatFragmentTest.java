/*
 * Checks that the chat-recovery screen lists the senders gathered from notifications when the app
 * holds notification-listener access, and shows its permission layout when it does not. start
 * hosts the fragment in the content view of a plain AppCompatActivity and idles the main looper so
 * its views are bound. Access is granted by writing the app's listener component into the secure
 * setting enabled_notification_listeners, and this happens before the fragment is created.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvavex.gbchattools.activities.ChatActivity;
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
public class RecoverChatFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private RecoverChatFragment start() {
        // A plain AppCompatActivity is enough as host; commitNow attaches the fragment
        // synchronously.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecoverChatFragment fragment = new RecoverChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void listsEachSenderOnceWhenAccessIsOn() {
        // The value is a flattened component name: the package, a slash, then the full class name
        // of the listener.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        NotificationServiceTest.post(service, "com.whatsapp", "Alice", "hi");
        NotificationServiceTest.post(service, "com.whatsapp", "Bob", "yo");
        // Alice posts twice, yet the list below has two rows, one per sender, and Alice's row
        // shows her latest text, "later".
        NotificationServiceTest.post(service, "com.whatsapp", "Alice", "later");

        RecoverChatFragment fragment = start();
        assertEquals(View.GONE, fragment.binding.llPermission.getVisibility());
        RecyclerView list = fragment.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Alice", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("later", ((TextView) first.findViewById(R.id.text)).getText().toString());

        // A tap opens ChatActivity with the sender in the extra "text" and the display name
        // "WhatsApp" in the extra "pack", derived from the package com.whatsapp.
        first.performClick();
        shadowOf(getMainLooper()).idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Alice", chat.getStringExtra("text"));
        assertEquals("WhatsApp", chat.getStringExtra("pack"));
    }

    @Test
    public void showsPermissionLayoutWhenAccessIsOff() {
        // Nothing is written to the secure setting here, so access is off when the fragment
        // starts.
        RecoverChatFragment fragment = start();
        assertEquals(View.VISIBLE, fragment.binding.llPermission.getVisibility());
        assertEquals(View.GONE, fragment.binding.llLayout.getVisibility());

        // The button opens a dialog whose iv_permission view starts the notification-listener
        // settings action.
        fragment.binding.btnPermission.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_permission).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());
    }
}
