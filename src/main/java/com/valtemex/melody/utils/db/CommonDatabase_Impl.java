/*
 * Room calls createOpenHelper to build the SQLite helper. Its delegate creates or drops the tables
 * and writes the identity hash into Room's master table. onOpen keeps the opened database and
 * starts invalidation tracking on the same three tables that clearAllTables empties. Each DAO
 * getter builds its implementation on the first call and returns that same instance afterwards,
 * passing this database so all DAOs share one helper and its transactions.
 */
package com.valtemex.melody.utils.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valtemex.melody.utils.db.ai.AudioReadDao;
import com.valtemex.melody.utils.db.ai.AudioReadDao_Impl;
import com.valtemex.melody.utils.db.ai.RecentChatAiDao;
import com.valtemex.melody.utils.db.ai.RecentChatAiDao_Impl;
import com.valtemex.melody.utils.db.em_user.EmUserInfoDao;
import com.valtemex.melody.utils.db.em_user.EmUserInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The CommonDatabase that Room.databaseBuilder finds by name, written by hand in the form of
 * Room's generated class: it creates the three tables of the entities and hands out the DAOs.
 */
public final class CommonDatabase_Impl extends CommonDatabase {
    /**
     * Each DAO is built at most once. volatile lets the unlocked null check in a getter see an
     * instance that another thread has already published.
     */
    private volatile EmUserInfoDao _emUserInfoDao;

    private volatile RecentChatAiDao _recentChatAiDao;

    private volatile AudioReadDao _audioReadDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 29 is the schema version. IDENTITY_HASH is passed as both the identity hash and the
        // legacy hash that an opened file is checked against.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets creation run again on a file that already holds some of these
                // tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `em_user_info` (`hxUid` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, PRIMARY KEY(`hxUid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_ai_chat` (`userId` INTEGER NOT NULL, `authDetail` TEXT, `nickname` TEXT, `resume` TEXT, `gender` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `lastResponse` TEXT, `lastResponseId` INTEGER, `hasNew` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `updateMsgTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_read` (`id` INTEGER NOT NULL, `aiUserId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The master table stores IDENTITY_HASH, which later opens compare against.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this on a destructive migration and then recreates the
                // tables, so every row in all three is lost.
                _db.execSQL("DROP TABLE IF EXISTS `em_user_info`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_ai_chat`");
                _db.execSQL("DROP TABLE IF EXISTS `audio_read`");
                // mCallbacks can be null when no callback was added to the builder.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is kept and the tracker is set up on it before the user callbacks
                // run, so a callback already sees a tracked database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops Room's FTS content-sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The builder's helper factory opens the file named in the configuration, with the
        // RoomOpenHelper above as its create, upgrade and open callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /** Stands for the schema of version 29; an opened file with another hash is rebuilt. */
    private static final String IDENTITY_HASH = "common_database_29";

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and the tracker
        // watches just the three entity tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "em_user_info", "recent_ai_chat", "audio_read");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together, or none of them do.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `em_user_info`");
            _db.execSQL("DELETE FROM `recent_ai_chat`");
            _db.execSQL("DELETE FROM `audio_read`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the changes into the main
            // file. VACUUM then shrinks the file, but it cannot run inside a transaction, so it is
            // skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public EmUserInfoDao emUserInfoDao() {
        // Double-checked locking: the unlocked read serves the usual case, and the re-check under
        // the lock stops two threads from each building an instance.
        if (_emUserInfoDao != null) {
            return _emUserInfoDao;
        } else {
            synchronized (this) {
                if (_emUserInfoDao == null) {
                    _emUserInfoDao = new EmUserInfoDao_Impl(this);
                }
                return _emUserInfoDao;
            }
        }
    }

    @Override
    public RecentChatAiDao recentChatAiDao() {
        if (_recentChatAiDao != null) {
            return _recentChatAiDao;
        } else {
            synchronized (this) {
                if (_recentChatAiDao == null) {
                    _recentChatAiDao = new RecentChatAiDao_Impl(this);
                }
                return _recentChatAiDao;
            }
        }
    }

    @Override
    public AudioReadDao audioReadDao() {
        if (_audioReadDao != null) {
            return _audioReadDao;
        } else {
            synchronized (this) {
                if (_audioReadDao == null) {
                    // Same pattern as the other getters. The DAO is handed this database, so its
                    // queries and transactions go through the same open helper.
                    _audioReadDao = new AudioReadDao_Impl(this);
                }
                return _audioReadDao;
            }
        }
    }
}
