/*
 * Gives Room the insert statement for ChatModel and binds each model's six fields to the
 * placeholders in column order.
 */
package chat.db;

import com.pelvavex.gbchattools.database.AppDatabase;
import com.pelvavex.gbchattools.model.ChatModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatInsertionAdapter extends EntityInsertionAdapter {

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ChatModel chatModel = (ChatModel) o;
        statement.bindLong(1, chatModel.getId());
        // SQLite has no boolean type, so selection is stored as 1 or 0, and ChatRepository reads
        // any non-zero value back as true.
        final int selected = chatModel.isSelected() ? 1 : 0;
        statement.bindLong(2, selected);
        // Null name, pack, text and icon values are bound as SQL NULL instead of being passed to
        // bindString or bindBlob.
        if (chatModel.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, chatModel.getName());
        }
        if (chatModel.getPack() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, chatModel.getPack());
        }
        if (chatModel.getText() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, chatModel.getText());
        }
        if (chatModel.getIcon() == null) {
            statement.bindNull(6);
        } else {
            statement.bindBlob(6, chatModel.getIcon());
        }
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a model that was never saved does not insert a
        // literal 0 id. OR ABORT stops the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `ChatModel`(`id`,`isSelected`,`name`,`pack`,`text`,`icon`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public ChatInsertionAdapter(final AppDatabase database) {
        super(database);
    }
}
