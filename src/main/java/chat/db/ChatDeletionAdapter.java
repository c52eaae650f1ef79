/*
 * Gives Room the SQL and the binding it needs to delete one ChatModel row, matched by its id.
 */
package chat.db;

import com.pelvavex.gbchattools.database.AppDatabase;
import com.pelvavex.gbchattools.model.ChatModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Any object that is not a ChatModel fails this cast, and the id fills the statement's
        // only placeholder.
        statement.bindLong(1, ((ChatModel) o).getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ChatModel` WHERE `id` = ?";
    }

    public ChatDeletionAdapter(final AppDatabase database) {
        super(database);
    }
}
