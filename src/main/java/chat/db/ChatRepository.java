/*
 * Keeps one app-wide Room database and runs hand-written queries against the ChatModel table,
 * turning cursor rows into ChatModel objects. initDatabase must run first, because until then
 * database is null and both query methods fail when they call getChatDao. Each query borrows a
 * RoomSQLiteQuery from Room's pool, then closes the cursor and returns the query to the pool in a
 * finally block.
 */
package chat.db;

import android.content.Context;
import android.database.Cursor;

import com.pelvavex.gbchattools.database.AppDatabase;
import com.pelvavex.gbchattools.model.ChatModel;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public enum ChatRepository {
    /**
     * The single constant makes the repository a process-wide singleton, and every caller shares
     * its database field.
     */
    INSTANCE;

    public AppDatabase database;

    public ArrayList<ChatModel> loadWhatsAppChats() {
        ChatDaoImpl chatDao = (ChatDaoImpl) this.database.getChatDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE pack = ?", 1);
        query.bindString(1, "WhatsApp");
        Cursor cursor = chatDao.database.query(query);
        try {
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int isSelectedIndex = cursor.getColumnIndexOrThrow("isSelected");
            final int nameIndex = cursor.getColumnIndexOrThrow("name");
            final int packIndex = cursor.getColumnIndexOrThrow("pack");
            final int textIndex = cursor.getColumnIndexOrThrow("text");
            final int iconIndex = cursor.getColumnIndexOrThrow("icon");
            // The row count sets the list's starting size, so the list never has to grow.
            final ArrayList<ChatModel> chats = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ChatModel chat = new ChatModel();
                chat.setId(cursor.getInt(idIndex));
                chat.setSelected(cursor.getInt(isSelectedIndex) != 0);
                chat.setName(cursor.getString(nameIndex));
                chat.setPack(cursor.getString(packIndex));
                chat.setText(cursor.getString(textIndex));
                chat.setIcon(cursor.getBlob(iconIndex));
                chats.add(chat);
            }
            return chats;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void initDatabase(final Context context) {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "DATABASE_NAME");

        // The queries here run on the calling thread, so Room has to allow access from the main
        // thread.
        builder.allowMainThreadQueries();
        // When a stored schema version has no migration, Room drops and recreates the tables, and
        // the saved chats are lost.
        builder.fallbackToDestructiveMigration();

        this.database = builder.build();
    }

    public boolean hasChatWithText(final ChatModel message) {
        ChatDaoImpl chatDao = (ChatDaoImpl) this.database.getChatDao();
        String text = message.getText();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM ChatModel WHERE text = ?)", 1);
        // A null text is bound as NULL, and text = NULL is never true in SQL, so the method then
        // returns false even when rows with null text exist.
        if (text == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, text);
        }
        Cursor cursor = chatDao.database.query(query);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0) != 0;
            }
            return false;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
