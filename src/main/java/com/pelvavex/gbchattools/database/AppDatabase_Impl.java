/*
 * Concrete Room database for schema version 1 with two tables, ChatModel and BackupFile.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates those
 * tables and runs any registered callbacks on create and open. It then hands that helper to the
 * configured SQLite open-helper factory. The invalidation tracker and clearAllTables cover the
 * same two tables. getChatDao lazily builds one ChatDaoImpl, shared by all callers, using
 * double-checked locking on this database.
 */
package com.pelvavex.gbchattools.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import chat.dao.ChatDao;
import chat.db.ChatDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * volatile, so a DAO assigned inside the synchronized block is seen fully built by threads
     * that take the unlocked fast path in getChatDao.
     */
    public volatile ChatDaoImpl chatDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash string passed here is the value createAllTables() writes into room_master_table. The
        // two must change together.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            // The 1 passed to Delegate is the schema version. The second hash given to
            // RoomOpenHelper is a legacy identity hash that Room also accepts.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {

                // AUTOINCREMENT means SQLite never reuses a deleted id. isSelected is a NOT NULL
                // integer, while name, pack, text and icon may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChatModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSelected` INTEGER NOT NULL, `name` TEXT, `pack` TEXT, `text` TEXT, `icon` BLOB)");
                // Unlike ChatModel, this id is a plain primary key without AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BackupFile` (`id` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `name` TEXT, `path` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps the master table at one row if this runs
                // again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"000ec6478c40c6e2dbaaf7932a64a52d\")");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {

                // Drops only the two data tables; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `ChatModel`");
                db.execSQL("DROP TABLE IF EXISTS `BackupFile`");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // Calls each registered Callback.onCreate in list order; a null list means no
                // callbacks were registered.
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks!= null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i ++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The order matters: store the open handle, start invalidation tracking on it,
                // then notify callbacks with the same db.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i ++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Compares the tables on disk with the expected columns. Any difference, such as a
            // changed type or nullability, throws IllegalStateException. These maps must stay in
            // step with the CREATE TABLE statements in createAllTables().
            @Override
            public final void validateMigration(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsChatModel = new HashMap<String, TableInfo.Column>(6);
                // The boolean is NOT NULL and the last argument is the primary-key position: 1 for
                // id, 0 for the other columns.
                _columnsChatModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChatModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
                _columnsChatModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsChatModel.put("pack", new TableInfo.Column("pack", "TEXT", false, 0));
                _columnsChatModel.put("text", new TableInfo.Column("text", "TEXT", false, 0));
                _columnsChatModel.put("icon", new TableInfo.Column("icon", "BLOB", false, 0));

                // The two empty sets mean no foreign keys and no indices are expected on this
                // table.
                final TableInfo _infoChatModel = new TableInfo("ChatModel", _columnsChatModel, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingChatModel = TableInfo.read(db, "ChatModel");

                if (!_infoChatModel.equals(_existingChatModel)) {
                    throw new IllegalStateException("Migration didn't properly handle ChatModel(com.pelvavex.gbchattools.model.ChatModel).\n"
                            + " Expected:\n" + _infoChatModel + "\n"
                            + " Found:\n" + _existingChatModel);
                }
                // BackupFile is checked only after ChatModel passes, so when both differ the
                // exception names only ChatModel.
                final HashMap<String, TableInfo.Column> _columnsBackupFile = new HashMap<String, TableInfo.Column>(4);
                _columnsBackupFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBackupFile.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0));
                _columnsBackupFile.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsBackupFile.put("path", new TableInfo.Column("path", "TEXT", false, 0));

                final TableInfo _infoBackupFile = new TableInfo("BackupFile", _columnsBackupFile, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingBackupFile = TableInfo.read(db, "BackupFile");

                if (!_infoBackupFile.equals(_existingBackupFile)) {
                    throw new IllegalStateException("Migration didn't properly handle BackupFile(com.pelvavex.gbchattools.model.BackupFile).\n"
                            + " Expected:\n" + _infoBackupFile + "\n"
                            + " Found:\n" + _existingBackupFile);
                }
            }
        }, "000ec6478c40c6e2dbaaf7932a64a52d", "df6655edbc5684f9cb96d0fccffa1221");
        Context context = config.context;
        // The open-helper configuration builder needs a context, so a null one is rejected here
        // before any helper is built from it.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The file name comes from config.name, and passing openHelper as the callback routes
        // create, upgrade and open events to the delegate above.
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Lists the same two tables that createAllTables() creates.
        return new InvalidationTracker(this, "ChatModel","BackupFile");
    }

    @Override
    public final void clearAllTables() {
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        // Both DELETEs share one transaction, so a failure empties neither table. DELETE does not
        // reset ChatModel's AUTOINCREMENT counter, so later ids continue from the old maximum.
        try {
            db.execSQL("DELETE FROM `ChatModel`");
            db.execSQL("DELETE FROM `BackupFile`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final ChatDao getChatDao() {
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // stops two threads that both saw null from building two instances.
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
