/*
 * Checks WaToolsOpenHelper's read and delete methods against Robolectric's SQLite. Rows are
 * written straight into the STORED_CHAT_HISTORY and hashtagSaved tables, shaped as the comments
 * describe the app writing them, and are then read back through the helper's own queries.
 */
package chat.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import com.pelvavex.gbchattools.model.ChatMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaToolsOpenHelperTest {
    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own helper.
     */
    private final WaToolsOpenHelper helper = new WaToolsOpenHelper(RuntimeEnvironment.getApplication());

    @Test
    public void storesChatHistoryNewestFirst() {
        for (String no : new String[] {"+911111", "+912222"}) {
            // as the send listeners write it
            ContentValues cv = new ContentValues();
            cv.put("CHAT_NO", no);
            cv.put("CHAT_TIME", "1 hr. ago");
            helper.getWritableDatabase().insert("STORED_CHAT_HISTORY", null, cv);
        }
        // "+912222" was inserted second but comes back at index 0, so getStoredChatHistory returns
        // the newest row first. Both rows carry the same CHAT_TIME text, so that text cannot be
        // what sets the order.
        assertEquals("+912222", helper.getStoredChatHistory().get(0).getNumber());
        assertEquals("+911111", helper.getStoredChatHistory().get(1).getNumber());
    }

    /**
     * Builds one hashtagSaved row in which only message and phone_number vary. The name column is
     * always "Ann".
     */
    private static ContentValues reply(String message, String phone) {
        ContentValues cv = new ContentValues();
        cv.put("message", message);
        cv.put("phone_number", phone);
        cv.put("name", "Ann");
        return cv;
    }

    @Test
    public void quickRepliesInsertUpdateDelete() {
        // as QuickReplyFragment saves a new and an edited reply
        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert("hashtagSaved", null, reply("hi", "+91"));
        db.insert("hashtagSaved", null, reply("bye", "+92"));
        List<ChatMessage> saved = helper.getHashtags();
        // getHashtags also puts the later insert first, so "hi" sits at index 1.
        assertEquals("bye", saved.get(0).getMessage());
        ChatMessage first = saved.get(1);
        // The update matches on the id that getHashtags reported, so the row keeps its place at
        // index 1.
        db.update("hashtagSaved", reply("hello", "+91"), "id = ?", new String[] {String.valueOf(first.getId())});
        saved = helper.getHashtags();
        assertEquals("hello", saved.get(1).getMessage());
        assertEquals(first, saved.get(1));

        // Deletes "bye" at index 0, which leaves only the edited "+91" row.
        helper.deleteHashtag(saved.get(0));
        saved = helper.getHashtags();
        assertEquals(1, saved.size());
        assertEquals("hello", saved.get(0).getMessage());
        assertEquals("+91", saved.get(0).getPhoneNumber());
    }
}
