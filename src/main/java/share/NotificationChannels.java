/*
 * Builds the push notification channel without registering it; the caller must still pass it to
 * NotificationManager, and only on API 26 or later.
 */
package share;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

public final class NotificationChannels {
    private NotificationChannels() {
    }

    // The channel that push notifications are posted on.
    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel create(String name) {
        return new NotificationChannel("fcm_default_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
