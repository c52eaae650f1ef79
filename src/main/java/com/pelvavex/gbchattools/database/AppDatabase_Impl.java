package com.pelvavex.gbchattools.database;

import android.content.Context;

import chatdb.ChatDao;
import chat.db.ChatDaoImpl;

import g1.f_2;
import g1.j_2;
import g1.r_2;
import g1.s_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Database holding the ChatModel and BackupFile tables, with a schema check on open.
 */
public final class AppDatabase_Impl extends AppDatabase {

    public volatile ChatDaoImpl chatDao;

    @Override
    public final k1.d_2 e(f_2 config) {
        // The first hash string passed here is the value a() writes into room_master_table. The
        // two must change together.
        final s_2 openHelper = new s_2(config, new s_2.a_2(1) {

            @Override
            public final void a(l1.a_2 db) {

                share.D("CREATE TABLE IF NOT EXISTS `ChatModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSelected` INTEGER NOT NULL, `name` TEXT, `pack` TEXT, `text` TEXT, `icon` BLOB)");
                share.D("CREATE TABLE IF NOT EXISTS `BackupFile` (`id` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `name` TEXT, `path` TEXT, PRIMARY KEY(`id`))");
                share.D("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity hash. INSERT OR REPLACE keeps it a single row.
                share.D("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"000ec6478c40c6e2dbaaf7932a64a52d\")");
            }

            @Override
            public final void b(l1.a_2 db) {

                // Dropping both tables loses every stored chat and backup record.
                share.D("DROP TABLE IF EXISTS `ChatModel`");
                share.D("DROP TABLE IF EXISTS `BackupFile`");
            }

            @Override
            public final void c() {
                List<r_2.b_2> _callbacks = AppDatabase_Impl.this.f;
                if (_callbacks!= null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i ++) {
                        AppDatabase_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(l1.a_2 db) {
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.g(db);
                List<r_2.b_2> _callbacks = AppDatabase_Impl.this.f;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i ++) {
                        AppDatabase_Impl.this.f.get(_i).a(db);
                    }
                }
            }

            // Compares the tables on disk with the expected columns. Any difference, such as a
            // changed type or nullability, throws IllegalStateException. These maps must stay in
            // step with the CREATE TABLE statements in a().
            @Override
            public final void h(l1.a_2 db) {
                final HashMap<String, i1.c_2.a_2> _columnsChatModel = new HashMap<String, i1.c_2.a_2>(6);
                _columnsChatModel.put("id", new i1.c_2.a_2("id", 1, "INTEGER", true));
                _columnsChatModel.put("isSelected", new i1.c_2.a_2("isSelected", 0, "INTEGER", true));
                _columnsChatModel.put("name", new i1.c_2.a_2("name", 0, "TEXT", false));
                _columnsChatModel.put("pack", new i1.c_2.a_2("pack", 0, "TEXT", false));
                _columnsChatModel.put("text", new i1.c_2.a_2("text", 0, "TEXT", false));
                _columnsChatModel.put("icon", new i1.c_2.a_2("icon", 0, "BLOB", false));

                final i1.c_2 _infoChatModel = new i1.c_2("ChatModel", _columnsChatModel, new HashSet<>(0), new HashSet<>(0));
                final i1.c_2 _existingChatModel = i1.c_2.a(db, "ChatModel");

                if (!_infoChatModel.equals(_existingChatModel)) {
                    throw new IllegalStateException("Migration didn't properly handle ChatModel(com.pelvavex.gbchattools.model.ChatModel).\n"
                            + " Expected:\n" + _infoChatModel + "\n"
                            + " Found:\n" + _existingChatModel);
                }
                final HashMap<String, i1.c_2.a_2> _columnsBackupFile = new HashMap<String, i1.c_2.a_2>(4);
                _columnsBackupFile.put("id", new i1.c_2.a_2("id", 1, "INTEGER", true));
                _columnsBackupFile.put("isUploaded", new i1.c_2.a_2("isUploaded", 0, "INTEGER", true));
                _columnsBackupFile.put("name", new i1.c_2.a_2("name", 0, "TEXT", false));
                _columnsBackupFile.put("path", new i1.c_2.a_2("path", 0, "TEXT", false));

                final i1.c_2 _infoBackupFile = new i1.c_2("BackupFile", _columnsBackupFile, new HashSet<>(0), new HashSet<>(0));
                final i1.c_2 _existingBackupFile = i1.c_2.a(db, "BackupFile");

                if (!_infoBackupFile.equals(_existingBackupFile)) {
                    throw new IllegalStateException("Migration didn't properly handle BackupFile(com.pelvavex.gbchattools.model.BackupFile).\n"
                            + " Expected:\n" + _infoBackupFile + "\n"
                            + " Found:\n" + _existingBackupFile);
                }
            }
        }, "000ec6478c40c6e2dbaaf7932a64a52d", "df6655edbc5684f9cb96d0fccffa1221");
        // The configuration cannot be built without a context, so a null context fails early.
        Context context = config.b;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final k1.d_2.b_2 configuration = new k1.d_2.b_2(context, config.c, openHelper, false);
        return config.a.a(configuration);
    }

    @Override
    public final j_2 d() {
        // Lists the same two tables that a() creates.
        return new j_2(this, "ChatModel","BackupFile");
    }

    /**
     * Double-checked creation. volatile makes a thread that sees chatDao non-null also see a fully
     * built object. The second check under the lock stops two threads from each creating one.
     */
    @Override
    public final ChatDao getChatDao() {
        if (chatDao != null) {
            return chatDao;
        } else {
            synchronized(this) {
                if (chatDao == null) {
                    chatDao = new ChatDaoImpl(this);
                }
                return chatDao;
            }
        }
    }
}
