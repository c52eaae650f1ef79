package chat.dao;

/**
 * Access to the stored chats; ChatDaoImpl holds the database and its adapters.
 */
public interface ChatDao {
}
