/*
 * Manages a separate plain SQLite database named WATools, at version 5, whose three tables for
 * chat history, saved media and saved hashtag messages are created on first open. The read methods
 * load a whole table into a list of models through raw queries. deleteHashtag removes one saved
 * hashtag, matched by its id.
 */
package chat.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelvavex.gbchattools.model.ChatMessage;
import com.pelvavex.gbchattools.model.PhoneNumberItem;

import java.util.ArrayList;
import java.util.Collections;

public final class WaToolsOpenHelper extends SQLiteOpenHelper {

    public WaToolsOpenHelper(Context context) {
        super(context, "WATools", null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet, so edits to these
        // statements do not reach databases that are already installed.
        db.execSQL("CREATE TABLE STORED_CHAT_HISTORY (CHAT_ID INTEGER PRIMARY KEY AUTOINCREMENT, CHAT_NO TEXT NOT NULL, CHAT_TIME TEXT NOT NULL);");
        db.execSQL("CREATE TABLE mediaSaved(id INTEGER PRIMARY KEY,path TEXT,type INTEGER)");
        db.execSQL("CREATE TABLE hashtagSaved(id INTEGER PRIMARY KEY,message TEXT,phone_number TEXT,name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @SuppressLint("Range")
    public ArrayList<PhoneNumberItem> getStoredChatHistory() {
        ArrayList<PhoneNumberItem> history = new ArrayList<>();
        String selectQuery = "SELECT  * FROM STORED_CHAT_HISTORY";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex looks each column up by name, and the Range lint warning about a
                // possible -1 result is suppressed above.
                String chatNo = cursor.getString(cursor.getColumnIndex("CHAT_NO"));
                String chatTime = cursor.getString(cursor.getColumnIndex("CHAT_TIME"));
                history.add(new PhoneNumberItem(chatNo, chatTime));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The query has no ORDER BY, so the list is simply the reverse of the order in which
        // SQLite returned the rows.
        Collections.reverse(history);
        return history;
    }

    public ArrayList<ChatMessage> getHashtags() {
        ArrayList<ChatMessage> hashtags = new ArrayList<>();
        String selectQuery = "SELECT  * FROM hashtagSaved ORDER BY id DESC";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ChatMessage chatMessage = new ChatMessage();
                // Columns are read by position in the table's creation order: id, message,
                // phone_number, name. The id comes back as text and is parsed into an int.
                chatMessage.setId(Integer.parseInt(cursor.getString(0)));
                chatMessage.setMessage(cursor.getString(1));
                chatMessage.setPhoneNumber(cursor.getString(2));
                chatMessage.setContactName(cursor.getString(3));
                hashtags.add(chatMessage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return hashtags;
    }

    public void deleteHashtag(ChatMessage chatMessage) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("hashtagSaved", "id = ?", new String[]{String.valueOf(chatMessage.getId())});
        // The connection is closed after the delete, so the next call opens it again.
        db.close();
    }
}
