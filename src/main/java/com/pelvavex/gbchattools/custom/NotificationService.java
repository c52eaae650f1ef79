/*
 * Listens to posted notifications and turns those from one watched package into stored chat rows.
 * onCreate initializes the shared ChatRepository. Each accepted notification's title and text are
 * appended to an in-memory list, and the title is reduced to a sender name. A row is inserted in a
 * transaction only when hasChatWithText returns false. Photo and video messages also post delayed
 * tasks to the main thread.
 */
package com.pelvavex.gbchattools.custom;

import android.app.Notification;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.pelvavex.gbchattools.model.ChatModel;

import chat.db.ChatDaoImpl;
import chat.db.ChatRepository;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

public class NotificationService extends NotificationListenerService
{
    /**
     * Overwritten on each stored notification, because the three title branches below together
     * cover every title that gets past the skip check.
     */
    public String senderName;
    /**
     * Grows by one per accepted notification and is emptied once it holds more than 200, so it
     * holds at most 201 entries: at 200 the add makes 201, and the next call clears it.
     */
    public final ArrayList<ChatModel> recentChats = new ArrayList<>();
    /**
     * Holds the latest accepted notification's title and text; it is replaced on every accepted
     * notification.
     */
    public ChatModel chatModel;

    public NotificationService()
    {
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        ChatRepository chatRepository = ChatRepository.INSTANCE;
        // Initializes the repository here, before onNotificationPosted reads its database field.
        chatRepository.initDatabase(this);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn)
    {
        String pack = sbn.getPackageName();
        String ticker = "";
        // When tickerText is null, ticker stays empty, and only an empty ticker passes the package
        // check below.
        if (sbn.getNotification().tickerText != null) {
            ticker = sbn.getNotification().tickerText.toString();
        }
        Bundle extras = sbn.getNotification().extras;
        String title = extras.getString(Notification.EXTRA_TITLE);
        String msgText = "";
        // getCharSequence returns null when the notification has no text, and toString then
        // throws; the catch leaves msgText empty.
        try {
            msgText = extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both conditions must hold: the package name contains the watched string, and no ticker
        // text is set.
        if (pack.contains("com.whatsapp") && ticker.equals("")) {
            if (recentChats.size() > 200) {
                recentChats.clear();
            }
            chatModel = new ChatModel();
            chatModel.setName(title);
            chatModel.setText(msgText);
            recentChats.add(chatModel);
            int position = recentChats.size() - 1;
            String name = recentChats.get(position).getName();
            String message = recentChats.get(position).getText();
            // A null title makes name.contains throw, and the catch below swallows it, so that
            // notification lands in recentChats but is never stored.
            try {
                if (name.contains("WhatsApp") || name.contains("Deleting")) {
                    return;
                }
                // Derive the sender from the notification title
                if (name.contains("messages):")) {
                    // For the title "Team (3 messages): x" this keeps "Team ", which the trim
                    // below turns into "Team". A title with this marker but no '(' makes substring
                    // throw, and the catch skips it.
                    senderName = name.substring(0, name.indexOf('('));
                } else if (name.contains(":") && !name.contains("messages):")) {
                    // Removes every colon, e.g. "Team: x" becomes "Team x". Both branches below
                    // yield the same text; replaceAll runs only when a zero-width space is
                    // present.
                    String strippedName = name.replace(":", "");
                    if (!strippedName.contains("\u200b")) {
                        senderName = strippedName;
                    } else {
                        senderName = strippedName.replaceAll("\u200b", "");
                    }
                } else if (!name.contains(":") && !name.contains("messages):")) {
                    senderName = name;
                }
                ChatModel model = new ChatModel();
                model.setText(message);
                if (senderName != null)
                {
                    model.setName(senderName.trim());
                }
                model.setPack("WhatsApp");
                ChatRepository chatRepository = ChatRepository.INSTANCE;
                if (!chatRepository.hasChatWithText(model))
                {
                    // The cast holds when the database is AppDatabase_Impl, whose getChatDao
                    // builds a ChatDaoImpl; it exposes the database and insertionAdapter fields
                    // used below.
                    ChatDaoImpl chatDao = (ChatDaoImpl) chatRepository.database.getChatDao();
                    RoomDatabase db = chatDao.database;
                    // endTransaction runs in the finally block and commits only if
                    // setTransactionSuccessful was reached, so an insert that throws is rolled
                    // back.
                    db.beginTransaction();
                    try {
                        chatDao.insertionAdapter.insert(model);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }
                // matches treats its argument as a regex over the whole string, so only a message
                // that is exactly the photo text qualifies. The video branch uses contains and
                // accepts any text holding its prefix.
                if (message.matches("📷 Photo"))
                {
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable r = new PhotoDelayRunnable();
                    handler.postDelayed(r, 2500);
                } else if (message.contains("🎥 Video (")) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable r = new VideoDelayRunnable();
                    handler.postDelayed(r, 5000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
