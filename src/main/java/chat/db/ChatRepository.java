package chat.db;

import android.content.Context;
import android.database.Cursor;

import com.pelvavex.gbchattools.database.AppDatabase;
import com.pelvavex.gbchattools.model.ChatModel;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

/**
 * Single shared instance; database stays null until initDatabase runs, so that must come before
 * any query.
 */
public enum ChatRepository {
    INSTANCE;

    public AppDatabase database;

    /**
     * Returns every row whose pack is exactly "WhatsApp", or an empty list when none match.
     */
    public ArrayList<ChatModel> loadWhatsAppChats() {
        ChatDaoImpl chatDao = (ChatDaoImpl) this.database.getChatDao();
        RoomSQLiteQuery c_RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE pack = ?", 1);
        c_RoomSQLiteQuery.bindString(1, "WhatsApp");
        Cursor c_cursor = chatDao.database.query(c_RoomSQLiteQuery);
        try {
            // Columns are looked up by name, so column order does not matter; a missing column
            // throws.
            final int c_columnIndexOrThrow = c_cursor.getColumnIndexOrThrow("id");
            final int c_columnIndexOrThrow2 = c_cursor.getColumnIndexOrThrow("isSelected");
            final int c_columnIndexOrThrow3 = c_cursor.getColumnIndexOrThrow("name");
            final int c_columnIndexOrThrow4 = c_cursor.getColumnIndexOrThrow("pack");
            final int c_columnIndexOrThrow5 = c_cursor.getColumnIndexOrThrow("text");
            final int c_columnIndexOrThrow6 = c_cursor.getColumnIndexOrThrow("icon");
            // Capacity preset to the row count, so the list never grows while filling.
            final ArrayList<ChatModel> c_ChatModelList = new ArrayList<>(c_cursor.getCount());
            while (c_cursor.moveToNext()) {
                final ChatModel c_chatModel = new ChatModel();
                c_chatModel.setId(c_cursor.getInt(c_columnIndexOrThrow));
                // Any nonzero stored value reads as selected.
                c_chatModel.setSelected(c_cursor.getInt(c_columnIndexOrThrow2) != 0);
                c_chatModel.setName(c_cursor.getString(c_columnIndexOrThrow3));
                c_chatModel.setPack(c_cursor.getString(c_columnIndexOrThrow4));
                c_chatModel.setText(c_cursor.getString(c_columnIndexOrThrow5));
                c_chatModel.setIcon(c_cursor.getBlob(c_columnIndexOrThrow6));
                c_ChatModelList.add(c_chatModel);
            }
            return c_ChatModelList;
        } finally {
            c_cursor.close();
            c_RoomSQLiteQuery.release();
        }
    }

    public void initDatabase(final Context context) {
        RoomDatabase.Builder<AppDatabase> roomDatabaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "DATABASE_NAME");

        roomDatabaseBuilder.allowMainThreadQueries();
        roomDatabaseBuilder.fallbackToDestructiveMigration();

        this.database = (AppDatabase) roomDatabaseBuilder.build();
    }

    /**
     * True when at least one stored row has the same text as message.
     */
    public boolean hasChatWithText(final ChatModel message) {
        ChatDaoImpl chatDao = (ChatDaoImpl) this.database.getChatDao();
        String text = message.getText();
        RoomSQLiteQuery c_RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM ChatModel WHERE text = ?)", 1);
        if (text == null) {
            c_RoomSQLiteQuery.bindNull(1);
        } else {
            c_RoomSQLiteQuery.bindString(1, text);
        }
        Cursor c_cursor = chatDao.database.query(c_RoomSQLiteQuery);
        try {
            // EXISTS yields a single row holding 0 or 1; the no-row branch still returns false.
            if (c_cursor.moveToFirst()) {
                return c_cursor.getInt(0) != 0;
            }
            return false;
        } finally {
            c_cursor.close();
            c_RoomSQLiteQuery.release();
        }
    }
}
