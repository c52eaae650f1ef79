package chat.db;

import com.pelvavex.gbchattools.database.AppDatabase;
import com.pelvavex.gbchattools.model.ChatModel;

import g1.h_2;

import k1.g_2;

/**
 * Deletes a ChatModel row by id alone; the model's other fields play no part.
 */
public final class ChatDeletionAdapter extends h_2 {

    @Override
    public final void d(g_2 statement, Object o) {
        statement.R0(1, ((ChatModel) o).getId());
    }

    @Override
    public final String b() {
        return "DELETE FROM `ChatModel` WHERE `id` = ?";
    }

    public ChatDeletionAdapter(final AppDatabase database) {
        super(database);
    }
}
