package com.dynatrace.agent.storage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The implementation that Room.databaseBuilder looks up for OneAgentDatabase, written the way Room's
 * compiler writes it (the compiler is not run): it opens the database with the OneAgent table that
 * EventDao queries.
 */
public final class OneAgentDatabase_Impl extends OneAgentDatabase {
    private volatile EventDao _eventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `OneAgent` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `rawJsonData` TEXT NOT NULL, `send_time` INTEGER NOT NULL, `sent` INTEGER NOT NULL,"
                        + " `retryCount` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `OneAgent`");
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "OneAgent-1", "OneAgent-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "OneAgent");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `OneAgent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public EventDao eventDao() {
        if (_eventDao != null) {
            return _eventDao;
        }
        synchronized (this) {
            if (_eventDao == null) {
                _eventDao = new EventDao_Impl(this);
            }
            return _eventDao;
        }
    }
}
