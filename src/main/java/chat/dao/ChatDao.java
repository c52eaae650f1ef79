package chat.dao;

import w6.i_2;

/**
 * Access contract for stored chat data: the texts, clearing them, and a pack name.
 */
public interface ChatDao {

    i_2<String> observeTexts();

    void clear();

    String getPackName();
}
