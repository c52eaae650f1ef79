/*
 * Room database type whose implementation supplies the chat DAO through getChatDao.
 */
package com.pelvavex.gbchattools.database;

import androidx.room.RoomDatabase;

import chat.dao.ChatDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract ChatDao getChatDao();
}
