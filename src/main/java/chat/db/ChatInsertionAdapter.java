package chat.db;

import com.pelvavex.gbchattools.database.AppDatabase;
import com.pelvavex.gbchattools.model.ChatModel;

import g1.h_2;

import k1.g_2;

/**
 * Binds one ChatModel to the insert below; each parameter index must match its column's position
 * in that SQL.
 */
public final class ChatInsertionAdapter extends h_2 {

    @Override
    public final void d(g_2 statement, Object o) {
        ChatModel chatModel = (ChatModel) o;
        statement.R0(1, chatModel.getId());
        // The flag is stored as 1 or 0; ChatRepository reads any nonzero value back as true.
        final int i = chatModel.isSelected() ? 1 : 00;
        statement.R0(2, i);
        if (chatModel.getName() == null) {
            statement.X(3);
        } else {
            statement.E(3, chatModel.getName());
        }
        if (chatModel.getPack() == null) {
            statement.X(4);
        } else {
            statement.E(4, chatModel.getPack());
        }
        if (chatModel.getText() == null) {
            statement.X(5);
        } else {
            statement.E(5, chatModel.getText());
        }
        if (chatModel.getIcon() == null) {
            statement.X(6);
        } else {
            statement.z1(chatModel.getIcon(),6);
        }
    }

    @Override
    public final String b() {
        // nullif(?, 0) turns an id of 0 into NULL. INSERT OR ABORT makes a constraint conflict
        // abort the statement.
        return "INSERT OR ABORT INTO `ChatModel`(`id`,`isSelected`,`name`,`pack`,`text`,`icon`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public ChatInsertionAdapter(final AppDatabase database) {
        super(database);
    }
}
