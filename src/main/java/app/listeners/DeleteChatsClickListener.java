/*
 * Dialog button handler that clears every chat shown in the chat screen. It deletes each entry
 * from the Room database through the DAO's deletion adapter and removes it from the adapter's
 * list, then refreshes the list view once at the end.
 */
package app.listeners;

import android.content.DialogInterface;

import app.ui2.ChatBubbleAdapter;
import chat.db.ChatDaoImpl;
import chat.db.ChatRepository;

import com.pelvavex.gbchattools.activities.ChatActivity;
import com.pelvavex.gbchattools.model.ChatModel;

import java.util.List;

import androidx.room.RoomDatabase;

public final class DeleteChatsClickListener implements DialogInterface.OnClickListener
{
    public final ChatActivity activity;

    public DeleteChatsClickListener( ChatActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which )
    {
        ChatBubbleAdapter adapter = activity.chatAdapter;
        List<ChatModel> chats = adapter.chats;
        // each chat is deleted from the database in its own transaction
        while ( !chats.isEmpty() )
        {
            // The loop always takes the head of the list, so it ends only when the removals below
            // have emptied it. An entry leaves memory only after its delete transaction has ended.
            ChatModel chat = chats.get( 0 );
            ChatDaoImpl dao = (ChatDaoImpl) ChatRepository.INSTANCE.database.getChatDao();
            RoomDatabase database = dao.database;
            database.beginTransaction();
            try
            {
                dao.deletionAdapter.handle( chat );
                // Room rolls the delete back in endTransaction unless this is reached, so an
                // exception from handle undoes that one delete and escapes the loop.
                database.setTransactionSuccessful();
            }
            finally
            {
                database.endTransaction();
            }
            chats.remove( 0 );
        }
        adapter.notifyDataSetChanged();
    }
}
