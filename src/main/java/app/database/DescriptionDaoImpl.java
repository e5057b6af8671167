/*
 * Implements the description data access calls on one RoomDatabase, running each through
 * CoroutinesRoom so callers suspend instead of blocking. Writes hand the record to one of the
 * adapters inside a transaction that is marked successful only when the adapter returns. Reads
 * acquire a RoomSQLiteQuery, bind any argument at index 1, read the cursor into a String, Integer,
 * list or DescriptionRecord, then close the cursor and release the query. observeDescriptions
 * wraps the same sorted list query in a Flow that reruns it whenever room_description changes.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method passes its work to CoroutinesRoom with __db. The adapters and the delete-all query are built
 * once on the same __db and reused for each call. SQLite matches table names without regard to
 * case, so room_description and room_Description in the SQL below name one table.
 */
public final class DescriptionDaoImpl implements DescriptionDao {
    /**
     * Database that every adapter, shared statement and query in this class runs against;
     * transactions are opened and closed on it directly.
     */
    public final RoomDatabase __db;

    /**
     * Shared by insert and insertAndGetId, so both run the same INSERT OR REPLACE statement.
     */
    public final DescriptionInsertAdapter __insertionAdapter;

    /**
     * Deletes one row per call, chosen by recordId.
     */
    public final DescriptionDeleteAdapter __deletionAdapter;

    public final DescriptionUpdateAdapter __updateAdapter;

    /**
     * Holds the cached statement for deleteAll, which must be taken with acquire and given back
     * with release.
     */
    public final DescriptionDeleteAllQuery __deleteAllQuery;

    /**
     * Every adapter is built on the same database passed in, so each write lands in the
     * transactions that the methods below open on __db.
     */
    public DescriptionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new DescriptionInsertAdapter(__db);
        this.__deletionAdapter = new DescriptionDeleteAdapter(__db);
        this.__updateAdapter = new DescriptionUpdateAdapter(__db);
        this.__deleteAllQuery = new DescriptionDeleteAllQuery(__db);
    }

    @Override
    public Object insertAndGetId(final DescriptionRecord entity,
            final Continuation<? super Long> $completion) {
        // The true flag runs the callable on Room's transaction executor; the explicit begin and
        // end calls below still bracket the adapter call.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // __db.setTransactionSuccessful() is reached only if the adapter call returns without throwing. __db.endTransaction()
                // in finally runs on every path, so an exception skips setTransactionSuccessful() but never endTransaction().
                __db.beginTransaction();
                try {
                    // The returned Long is the rowid SQLite assigns to the inserted row, which is
                    // separate from the String recordId.
                    final Long _result = __insertionAdapter.insertAndReturnId(entity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final DescriptionRecord entity, final Continuation<? super Unit> $completion) {
        // Same transaction steps as insertAndGetId, but the new rowid is dropped and Unit is
        // returned to mark completion.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapter.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final DescriptionRecord entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same transaction steps as insert. The adapter matches the row by recordId alone.
                __db.beginTransaction();
                try {
                    // A record whose id matches no row changes nothing and does not throw.
                    __deletionAdapter.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final DescriptionRecord entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same transaction steps as insert. The row to change is found by recordId.
                __db.beginTransaction();
                try {
                    // A constraint clash aborts the statement, and the exception passes out
                    // through finally, ending the transaction without marking it successful.
                    __updateAdapter.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        // Unlike the other writes, it takes no record and clears the whole table.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before beginTransaction() and handed back through release() after endTransaction() in
                // finally, so it is returned whether or not executeUpdateDelete() throws.
                final SupportSQLiteStatement _stmt = __deleteAllQuery.acquire();
                __db.beginTransaction();
                try {
                    // The count of deleted rows this returns is not used; an empty table simply
                    // deletes zero rows.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __deleteAllQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<String>> observeDescriptions() {
        // The doubled space after FROM does not change the SQL. Rows come back sorted by
        // description, and SQLite places NULL values first in ascending order.
        final String _sql = "SELECT description FROM  room_description order by description";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag runs the query outside a transaction. The table list tells Room which
        // changes rerun the callable, so any write above to room_description makes the Flow emit a
        // fresh list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"room_description"},
                new Callable<List<String>>() {
                    @Override
                    public List<String> call() throws Exception {
                        // The cursor is closed after each run, while the query itself stays open
                        // for the next emission.
                        final Cursor _cursor = __db.query(_statement);
                        try {
                            // getCount sizes the list once. The loop reads column 0 of each row
                            // and keeps NULL descriptions as null entries, so rows b, NULL, a give
                            // [null, a, b].
                            final List<String> _result = new ArrayList<String>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _item;
                                if (_cursor.isNull(0)) {
                                    _item = null;
                                } else {
                                    _item = _cursor.getString(0);
                                }
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The query is reused on every emission, so it is released only when this callable is collected.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    @Override
    public Object getAllDescriptions(final Continuation<? super List<String>> $completion) {
        // Same query as observeDescriptions, but read a single time.
        final String _sql = "SELECT description FROM  room_description order by description";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // The query serves only this one read, so finally releases it together with the
                // cursor.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object findByDescription(final String description,
            final Continuation<? super DescriptionRecord> $completion) {
        // If several rows share the description, only the first row read is used.
        final String _sql = "SELECT * FROM room_Description WHERE description=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Index 1 is the first placeholder, since SQLite parameters count from 1. A null argument
        // binds NULL, and description = NULL is never true in SQL, so a null lookup returns null.
        if (description == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, description);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DescriptionRecord>() {
            @Override
            public DescriptionRecord call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are found by name, so a result lacking any of these three columns
                    // throws instead of mapping the wrong value.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfModelTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "modelTypeText");
                    final DescriptionRecord _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpModelTypeText;
                        if (_cursor.isNull(_cursorIndexOfModelTypeText)) {
                            _tmpModelTypeText = null;
                        } else {
                            _tmpModelTypeText = _cursor.getString(_cursorIndexOfModelTypeText);
                        }
                        // Values go in constructor order id, description, modelTypeText, and any
                        // of them may be null.
                        _result = new DescriptionRecord(_tmpId,_tmpDescription,_tmpModelTypeText);
                    } else {
                        // No matching row yields null rather than an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object count(final Continuation<? super Integer> $completion) {
        // count(*) counts every row and returns one row even for an empty table, so an empty table
        // gives 0.
        final String _sql = "SELECT count(*) FROM room_Description";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object findModelTypeText(final String description,
            final Continuation<? super String> $completion) {
        final String _sql = "SELECT modelTypeText FROM room_description WHERE description = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (description == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, description);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final String _result;
                    // Null comes back both when no row matches and when the matching row's
                    // modelTypeText is NULL, so callers cannot tell these apart.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countById(final String id, final Continuation<? super Integer> $completion) {
        // count(id) counts matching rows whose id is not NULL. A null id binds NULL, which matches
        // nothing, so the result is then 0.
        final String _sql = "SELECT count(id) FROM room_Description WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
