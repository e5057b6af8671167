/*
 * Implements the model-type data-access interface over room_ModelType, a table of id and
 * modelTypeText pairs. Writes run through three entity adapters and a shared delete-all statement
 * built once in the constructor. Reads build a fresh RoomSQLiteQuery per call and map each cursor
 * row to a ModelType, a String or an Integer, with SQL NULL becoming Java null. Every method
 * except getAll hands a Callable to CoroutinesRoom.execute and suspends its caller until it
 * completes. getAll instead returns a Flow that re-runs its query whenever room_ModelType changes.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

/**
 * Each write method runs beginTransaction(), the adapter call and setTransactionSuccessful() in that order, with endTransaction() in a finally block.
 * setTransactionSuccessful() is reached only when the adapter call returns without throwing, while endTransaction() runs either way.
 */
public final class ModelTypeDao_Impl implements ModelTypeDao {
    /**
     * The one RoomDatabase shared by all adapters, statements and queries in this class.
     */
    private final RoomDatabase database;

    /**
     * INSERT OR REPLACE for room_ModelType; only insertModelType uses it.
     */
    private final ModelTypeInsertionAdapter insertionAdapter;

    /**
     * Deletes by the record's id alone; only deleteModelType uses it.
     */
    private final ModelTypeDeletionAdapter deletionAdapter;

    /**
     * Rewrites both columns of the row matched by id; only updateModelType uses it.
     */
    private final ModelTypeUpdateAdapter updateAdapter;

    /**
     * Empties room_ModelType; acquired and handed back on each deleteAllModelTypes call.
     */
    private final ModelTypeDeleteAllStatement deleteAllStatement;

    /**
     * Builds each adapter once around the given database; no SQL runs here.
     */
    public ModelTypeDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new ModelTypeInsertionAdapter(this.database);
        this.deletionAdapter = new ModelTypeDeletionAdapter(this.database);
        this.updateAdapter = new ModelTypeUpdateAdapter(this.database);
        this.deleteAllStatement = new ModelTypeDeleteAllStatement(this.database);
    }

    /**
     * The long is SQLite's row id for the written row, not the ModelType's string id.
     */
    @Override
    public Object insertModelType(final ModelType record, Continuation<? super Long> continuation) {
        // The long from insertAndReturnId(record) is returned unchanged. The insert SQL uses OR REPLACE, so a
        // record whose id already exists overwrites that row instead of failing.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    long result = insertionAdapter.insertAndReturnId(record);
                    // This must stay after the adapter call so that an exception from it skips setTransactionSuccessful()
                    // while endTransaction() in finally still runs.
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Only the record's id is bound, so the other field does not matter. An id matching no row, or
     * a null id, deletes nothing and raises no error.
     */
    @Override
    public Object deleteModelType(final ModelType record, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    deletionAdapter.handle(record);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Matches the row by the record's id and sets both columns from the record, so the id cannot
     * be changed this way. No matching row means no change and no error.
     */
    @Override
    public Object updateModelType(final ModelType record, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    updateAdapter.handle(record);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Empties room_ModelType in one statement and resolves to Unit. The deleted-row count from
     * executeUpdateDelete() is dropped, and an empty table is not an error.
     */
    @Override
    public Object deleteAllModelTypes(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is obtained before beginTransaction() so the finally block can always hand it
                // back through release, and only after endTransaction() has run.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Runs even when executeUpdateDelete() throws, so the statement obtained above is never kept.
                    deleteAllStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Columns are read by fixed position, 0 for id and 1 for modelTypeText, which holds only
     * because the query selects and aliases exactly those two columns in that order; reordering
     * the SELECT list would swap the fields. An empty table gives an empty list, sorted by text.
     */
    @Override
    public Object getAllModelTypes(Continuation<? super List<ModelType>> continuation) {
        final String query = "SELECT `room_ModelType`.`id` AS `id`, `room_ModelType`.`modelTypeText` AS `modelTypeText` FROM room_ModelType order by modelTypeText";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<ModelType>>() {
            @Override
            public List<ModelType> call() {
                final Cursor cursor = database.query(statement);
                try {
                    // getCount() presizes the list, e.g. capacity 4 for four rows. Each row
                    // becomes one ModelType, with NULL columns mapped to null fields.
                    final List<ModelType> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ModelType record;
                        String tmpId;
                        if (cursor.isNull(0)) {
                            tmpId = null;
                        } else {
                            tmpId = cursor.getString(0);
                        }
                        String tmpModelTypeText;
                        if (cursor.isNull(1)) {
                            tmpModelTypeText = null;
                        } else {
                            tmpModelTypeText = cursor.getString(1);
                        }
                        // Arguments in constructor order: id, then modelTypeText.
                        record = new ModelType(tmpId, tmpModelTypeText);
                        list.add(record);
                    }
                    return list;
                } finally {
                    // Cursor closed first, then the query released, on success and on any
                    // exception.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Unlike the list reads, this uses SELECT *, so columns are located by name. Returns the first
     * row with this id as a ModelType, or null when none matches or id is null, since id = NULL
     * matches nothing.
     */
    @Override
    public Object findModelTypeById(final String id, Continuation<? super ModelType> continuation) {
        final String query = "SELECT * FROM  room_ModelType where id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        if (id == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, id);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<ModelType>() {
            @Override
            public ModelType call() {
                final Cursor cursor = database.query(statement);
                try {
                    // A missing column makes getColumnIndexOrThrow throw; the finally block still
                    // closes the cursor and releases the query.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfModelTypeText = CursorUtil.getColumnIndexOrThrow(cursor, "modelTypeText");
                    final ModelType record;
                    if (cursor.moveToFirst()) {
                        final String _tmpId;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpModelTypeText;
                        if (cursor.isNull(_cursorIndexOfModelTypeText)) {
                            _tmpModelTypeText = null;
                        } else {
                            _tmpModelTypeText = cursor.getString(_cursorIndexOfModelTypeText);
                        }
                        // Arguments in constructor order: id, then modelTypeText.
                        record = new ModelType(_tmpId, _tmpModelTypeText);
                    } else {
                        record = null;
                    }
                    return record;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same rows, order and mapping as getAllModelTypes, as a Flow. The query is acquired once, and
     * CoroutinesRoom re-runs the callable each time room_ModelType is reported changed, producing
     * a new list per run.
     */
    @Override
    public Flow<List<ModelType>> getAll() {
        final String query = "SELECT `room_ModelType`.`id` AS `id`, `room_ModelType`.`modelTypeText` AS `modelTypeText` FROM  room_ModelType order by modelTypeText";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        // Only room_ModelType is watched; changes to other tables bring no new emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"room_ModelType"}, new Callable<List<ModelType>>() {
            @Override
            public List<ModelType> call() {
                final Cursor cursor = database.query(statement);
                try {
                    final List<ModelType> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ModelType record;
                        String tmpId;
                        if (cursor.isNull(0)) {
                            tmpId = null;
                        } else {
                            tmpId = cursor.getString(0);
                        }
                        String tmpModelTypeText;
                        if (cursor.isNull(1)) {
                            tmpModelTypeText = null;
                        } else {
                            tmpModelTypeText = cursor.getString(1);
                        }
                        record = new ModelType(tmpId, tmpModelTypeText);
                        list.add(record);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only with the callable.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Only the text column, sorted by it. Duplicates are kept since there is no DISTINCT, and a
     * NULL text becomes a null entry. An empty table gives an empty list.
     */
    @Override
    public Object getAllModelTypeTexts(Continuation<? super List<String>> continuation) {
        final String query = "SELECT modelTypeText FROM  room_ModelType order by modelTypeText";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor cursor = database.query(statement);
                try {
                    final List<String> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String item;
                        if (cursor.isNull(0)) {
                            item = null;
                        } else {
                            item = cursor.getString(0);
                        }
                        list.add(item);
                    }
                    return list;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * count(id) with no GROUP BY yields exactly one row, so moveToFirst() succeeds and the result
     * is the number of rows with this id, e.g. 0 for an unknown id. The null branches are not
     * reached for this query.
     */
    @Override
    public Object countByModelTypeId(final String id, Continuation<? super Integer> continuation) {
        final String query = "SELECT count(id) FROM room_ModelType WHERE id=?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        // Placeholder 1 is the single ? in the query.
        statement.bindString(_argIndex, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = database.query(statement);
                try {
                    final Integer result;
                    if (cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getInt(0);
                        }
                        result = _tmp;
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
