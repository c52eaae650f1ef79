package com.pelvavex.gbchattools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.pelvavex.gbchattools.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Push messages: a notification is posted on "fcm_default_channel" and opens the splash; data starts MyWorker. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final CustomAdsManager.MyFirebaseMessagingService service =
            Robolectric.buildService(CustomAdsManager.MyFirebaseMessagingService.class).create().get();

    @Test
    public void notificationIsPostedAndOpensTheSplash() {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New stickers");
        message.putString("gcm.n.body", "Fifty new stickers to share");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("fcm_default_channel", notification.getChannelId());
        assertEquals("New stickers", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fifty new stickers to share", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Fifty new stickers to share", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(manager.getNotificationChannel("fcm_default_channel") != null);
    }

    @Test
    public void dataMessageEnqueuesTheWorker() throws Exception {
        // What the manifest's startup provider does on a phone.
        WorkManager.initialize(service, new Configuration.Builder().build());
        Bundle message = new Bundle();
        message.putString("offer", "1");
        service.onMessageReceived(new RemoteMessage(message));

        List<WorkInfo> work = WorkManager.getInstance(service).getWorkInfosByTag(CustomAdsManager.MyWorker.class.getName()).get();
        assertEquals(1, work.size());
    }
}
