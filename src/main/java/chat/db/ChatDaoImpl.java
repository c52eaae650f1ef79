/*
 * Implements ChatDao by holding the Room database together with an insertion adapter and a
 * deletion adapter built on that same database; ChatRepository runs its queries through the
 * database field.
 */
package chat.db;

import com.pelvavex.gbchattools.database.AppDatabase;

import androidx.room.RoomDatabase;

import chat.dao.ChatDao;

public final class ChatDaoImpl implements ChatDao {

    public final RoomDatabase database;

    public final ChatInsertionAdapter insertionAdapter;

    public final ChatDeletionAdapter deletionAdapter;

    public ChatDaoImpl(final AppDatabase database) {

        this.database = database;
        this.insertionAdapter = new ChatInsertionAdapter(database);
        this.deletionAdapter = new ChatDeletionAdapter(database);
    }
}
