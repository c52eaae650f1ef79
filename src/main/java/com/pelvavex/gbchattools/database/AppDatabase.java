package com.pelvavex.gbchattools.database;

import chatdb.ChatDao;

import g1.r_2;

public abstract class AppDatabase extends r_2 {

    /**
     * AppDatabase_Impl returns one shared ChatDao, created on first call.
     */
    public abstract ChatDao getChatDao();
}
