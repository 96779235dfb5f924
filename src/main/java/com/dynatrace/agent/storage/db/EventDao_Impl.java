/*
 * Implements data access for the OneAgent event table on Room. Each method wraps its SQL in a
 * Callable and passes it with the Continuation to CoroutinesRoom.execute, so every method returns
 * Object in the suspend-function style. Writes pass true for the transaction flag and also open an
 * explicit transaction. Reads pass false and a CancellationSignal so a query can stop when the
 * coroutine is cancelled. All work goes through the one RoomDatabase in __db, the adapters built
 * in the constructor are reused on every call, and reads map cursor rows into EventRecord or
 * EventMetadata values.
 */
package com.dynatrace.agent.storage.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import strings.NativeReporter;

/**
 * Parameters typed as raw List are cast inside the methods to List<Long> or Iterable<EventRecord>,
 * so callers must pass those element types or a ClassCastException surfaces when the elements are
 * read.
 */
@SuppressWarnings("unchecked")
public final class EventDao_Impl implements EventDao {
    /**
     * The single database that every statement, query and transaction below runs against.
     */
    private final RoomDatabase __db;

    /**
     * Deletes a record by its primary key only.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEventRecord;

    /**
     * Built once and reused; its bind order must match the column order of its insert SQL.
     */
    private final EntityInsertionAdapter __insertionAdapterOfEventRecord;

    /**
     * A SharedSQLiteStatement lends out one compiled statement that is reused across calls, which
     * is why every acquire below is paired with a release in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateTimestamp;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Rewrites all five columns of a record, matched on uid.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfEventRecord;

    /**
     * Creates every adapter and shared statement once against the same database, for reuse by the
     * methods below.
     */
    public EventDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventRecord = new EntityInsertionAdapter<EventRecord>(__db) {
            @Override
            protected String createQuery() {
                return NativeReporter.getString(26943);
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final EventRecord entity) {
                // Positions 1 to 5 follow the insert statement's column order: id, JSON text,
                // timestamp, sent flag, retry count.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getRawJsonData());
                statement.bindLong(3, entity.getTimestamp());
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below
                // turn any non-zero value back into true.
                _tmp = entity.getSent() ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, entity.getRetryCount());
            }
        };
        this.__deletionAdapterOfEventRecord = new EntityDeletionOrUpdateAdapter<EventRecord>(__db) {
            @Override
            protected String createQuery() {
                return NativeReporter.getString(26865);
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final EventRecord entity) {
                // Only the id is bound, so the row is matched by primary key whatever the record's
                // other fields hold.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfUpdateTimestamp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return NativeReporter.getString(26874);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return NativeReporter.getString(26965);
            }
        };
        this.__updateAdapterOfEventRecord = new EntityDeletionOrUpdateAdapter<EventRecord>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `OneAgent` SET `uid` = ?,`rawJsonData` = ?,`send_time` = ?,`sent` = ?,`retryCount` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final EventRecord entity) {
                // The sixth argument is the WHERE uid, taken from the same record as position 1,
                // so uid is rewritten with its own value and a record with no matching row changes
                // nothing.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getRawJsonData());
                statement.bindLong(3, entity.getTimestamp());
                statement.bindLong(4, entity.getSent() ? 1 : 0);
                statement.bindLong(5, entity.getRetryCount());
                statement.bindLong(6, entity.getId());
            }
        };
    }

    /**
     * Returns an empty list because no field needs a type converter; every value is bound as a
     * long or a string.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteByIds(final List events, final Continuation continuation) {
        // Deletes the given records in one transaction, executing the deletion statement once per
        // record.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                Unit _result;
                EventDao_Impl.this.__db.beginTransaction();
                try {
                    EventDao_Impl.this.__deletionAdapterOfEventRecord.handleMultiple(events);
                    // Without this mark endTransaction rolls back, so an exception thrown by any
                    // deletion undoes all of them.
                    EventDao_Impl.this.__db.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } finally {
                    EventDao_Impl.this.__db.endTransaction();
                }
                return _result;
            }
        }, continuation);
    }

    @Override
    public Object insert(final EventRecord event, final Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                Unit _result;
                EventDao_Impl.this.__db.beginTransaction();
                try {
                    EventDao_Impl.this.__insertionAdapterOfEventRecord.insert(event);
                    EventDao_Impl.this.__db.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } finally {
                    EventDao_Impl.this.__db.endTransaction();
                }
                return _result;
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired outside the transaction and released in the outer
                // finally, so it returns to the pool whether the delete succeeds or throws.
                final SupportSQLiteStatement _stmt = EventDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    EventDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        EventDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        EventDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    EventDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Binds isFatal as 1 or 0 to the first placeholder and maxCount to the second; the query text
     * decides which rows come back and in what order.
     */
    public Object getEventMetadata(final boolean isFatal, final int maxCount, final Continuation continuation) {
        final String _sql = NativeReporter.getString(69062);
        // The statement is acquired and bound on the calling thread but released only inside call,
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmp = isFatal ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, maxCount);
        // Lets CoroutinesRoom cancel the running query when the coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<EventMetadata>>() {
            @Override
            public List call() {
                // Columns are read by fixed position 0–3, so the query must select them in this
                // order, unlike the name-based lookups in getEventsByIds() and getAllEvents().
                final Cursor _cursor = DBUtil.query(EventDao_Impl.this.__db, _statement, false, null);
                try {
                    // The list is sized to the row count, so no rows gives an empty list, never
                    // null.
                    final List<EventMetadata> _result = new ArrayList<EventMetadata>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(0);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(1);
                        final boolean _tmpIsFatal;
                        final int _tmp;
                        _tmp = _cursor.getInt(2);
                        // Any non-zero integer reads as true.
                        _tmpIsFatal = _tmp != 0;
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(3);
                        final EventMetadata _item = new EventMetadata(_tmpId, _tmpTimestamp, _tmpIsFatal, _tmpRetryCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The SQL is built on each call because the number of placeholders equals the number of ids:
     * three ids give three comma-separated ? marks between the fixed prefix and suffix, and three
     * bound arguments.
     */
    public Object getEventsByIds(final List ids, final Continuation continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(NativeReporter.getString(69063));
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(NativeReporter.getString(69064));
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each element is unboxed for bindLong, so a null id throws NullPointerException before
        // the query runs; arguments are numbered from 1 in list order.
        for (final Long _item : (List<Long>) ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<EventRecord>>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(EventDao_Impl.this.__db, _statement, false, null);
                try {
                    // Columns are found by name, so the query may return them in any order; a
                    // missing column throws IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, NativeReporter.getString(54009));
                    final int _cursorIndexOfRawJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, NativeReporter.getString(54010));
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, NativeReporter.getString(54011));
                    final int _cursorIndexOfIsFatal = CursorUtil.getColumnIndexOrThrow(_cursor, NativeReporter.getString(54012));
                    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, NativeReporter.getString(54013));
                    final List<EventRecord> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpRawJsonData;
                        _tmpRawJsonData = _cursor.getString(_cursorIndexOfRawJsonData);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final boolean _tmpIsFatal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFatal);
                        _tmpIsFatal = _tmp != 0;
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        final EventRecord _item_1 = new EventRecord(_tmpId, _tmpRawJsonData, _tmpTimestamp, _tmpIsFatal, _tmpRetryCount);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Maps rows the same way as getEventsByIds, but with a fixed query and no arguments.
     */
    public Object getAllEvents(final Continuation continuation) {
        final String _sql = NativeReporter.getString(69065);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<EventRecord>>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(EventDao_Impl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, NativeReporter.getString(26994));
                    final int _cursorIndexOfRawJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, NativeReporter.getString(26995));
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, NativeReporter.getString(26996));
                    final int _cursorIndexOfIsFatal = CursorUtil.getColumnIndexOrThrow(_cursor, NativeReporter.getString(26997));
                    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, NativeReporter.getString(26998));
                    final List<EventRecord> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpRawJsonData;
                        _tmpRawJsonData = _cursor.getString(_cursorIndexOfRawJsonData);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final boolean _tmpIsFatal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFatal);
                        _tmpIsFatal = _tmp != 0;
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        final EventRecord _item = new EventRecord(_tmpId, _tmpRawJsonData, _tmpTimestamp, _tmpIsFatal, _tmpRetryCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    public Object deleteByIdList(final List ids, final Continuation continuation) {
        // Unlike getEventsByIds, the SQL is built and compiled inside call, on the thread that
        // runs the transaction, and the compiled statement is not shared but is built again each
        // time.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append(NativeReporter.getString(53996));
                final int _inputSize = ids.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(NativeReporter.getString(53997));
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = EventDao_Impl.this.__db.compileStatement(_sql);
                int _argIndex = 1;
                // As in getEventsByIds, a null element fails on unboxing, here before the
                // transaction starts.
                for (final Long _item : (List<Long>) ids) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                EventDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    EventDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Binds timestamp to the first placeholder and id to the second, so the statement text must
     * list them in that order.
     */
    public Object updateTimestamp(final long id, final long timestamp, final Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = EventDao_Impl.this.__preparedStmtOfUpdateTimestamp.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, timestamp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                try {
                    EventDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        EventDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        EventDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Released in the outer finally so the shared statement goes back even when
                    // the update throws.
                    EventDao_Impl.this.__preparedStmtOfUpdateTimestamp.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getEvents(final boolean sent, final int limit, final Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM OneAgent WHERE sent = ? ORDER BY send_time ASC LIMIT ?", 2);
        _statement.bindLong(1, sent ? 1 : 0);
        _statement.bindLong(2, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<EventRecord>>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(EventDao_Impl.this.__db, _statement, false, null);
                try {
                    final List<EventRecord> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column indexes are looked up again for every row; the result is the same
                        // each time because the cursor's columns do not change.
                        _result.add(new EventRecord(
                                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "rawJsonData")),
                                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "send_time")),
                                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sent")) != 0,
                                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount"))));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List events, final Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                EventDao_Impl.this.__db.beginTransaction();
                try {
                    EventDao_Impl.this.__insertionAdapterOfEventRecord.insert((Iterable<EventRecord>) events);
                    EventDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object markSent(final List events, final Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                EventDao_Impl.this.__db.beginTransaction();
                try {
                    EventDao_Impl.this.__updateAdapterOfEventRecord.handleMultiple((Iterable<EventRecord>) events);
                    EventDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBetween(final long start, final long end, final Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = EventDao_Impl.this.__db.compileStatement(
                        "DELETE FROM OneAgent WHERE (? < 0 or send_time >= ?) AND (? <= 0 or send_time <= ?)");
                // Each bound is bound twice, once for its disable test and once for its
                // comparison, because every ? takes its own argument.
                _stmt.bindLong(1, start);
                _stmt.bindLong(2, start);
                _stmt.bindLong(3, end);
                _stmt.bindLong(4, end);
                EventDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    EventDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCount(final Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Count(uid) FROM OneAgent", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(EventDao_Impl.this.__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
