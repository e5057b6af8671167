/*
 * Implements the building data-access interface on a Room database, over the room_Building table
 * plus two lookups in room_Asset. Writes go through three entity adapters and one shared
 * delete-all statement, all built once in the constructor around the same RoomDatabase. Reads
 * acquire a fresh RoomSQLiteQuery per call, bind any arguments, and turn cursor rows into strings,
 * integers or Building objects, with SQL NULL becoming Java null. Every method except
 * getBuildingNamesFlow hands a Callable to CoroutinesRoom.execute and suspends its caller until
 * that work completes. getBuildingNamesFlow instead returns a Flow that re-runs its query whenever
 * room_Building changes.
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
 * Write methods follow one order: beginTransaction(), then the adapter call, then setTransactionSuccessful(), with endTransaction() in finally, so
 * setTransactionSuccessful() is skipped whenever the adapter call throws.
 */
public final class BuildingDao_Impl implements BuildingDao {
    /**
     * The single RoomDatabase handed to every adapter and statement and used for each transaction
     * and query here, so adapter writes run inside the transactions this class opens.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE for room_Building; only insertBuilding uses it.
     */
    private final BuildingInsertionAdapter insertionAdapter;

    /**
     * Deletes a row by the record's id alone; only deleteBuilding uses it.
     */
    private final BuildingDeletionAdapter deletionAdapter;

    /**
     * Rewrites all six columns of the row matched by the record's id; only updateBuilding uses it.
     */
    private final BuildingUpdateAdapter updateAdapter;

    /**
     * Parameterless statement that empties room_Building; deleteAllBuildings acquires it and hands
     * it back on each call.
     */
    private final BuildingDeleteAllStatement deleteAllStatement;

    /**
     * Creates each adapter once around the given database; no SQL runs here, and all four share
     * that database for their statements.
     */
    public BuildingDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new BuildingInsertionAdapter(this.database);
        this.deletionAdapter = new BuildingDeletionAdapter(this.database);
        this.updateAdapter = new BuildingUpdateAdapter(this.database);
        this.deleteAllStatement = new BuildingDeleteAllStatement(this.database);
    }

    /**
     * Resolves to the long from insertAndReturnId, which is SQLite's row id for the written row,
     * not the Building's string id. Because the SQL is INSERT OR REPLACE, a Building that clashes
     * with an existing row on a uniqueness constraint replaces that row instead of throwing.
     */
    @Override
    public Object insertBuilding(final Building record, Continuation<? super Long> continuation) {
        // The second argument is true for every write in this class and false for every read,
        // marking this callable as transactional work for CoroutinesRoom.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    long result = insertionAdapter.insertAndReturnId(record);
                    // Must stay after insertAndReturnId so that a failed insert never reaches setTransactionSuccessful(), while endTransaction() still
                    // runs in finally.
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Only the record's id reaches the SQL, so the other fields do not matter. A record whose id
     * matches no row deletes nothing and raises no error. A null id is bound as SQL NULL and
     * likewise matches nothing.
     */
    @Override
    public Object deleteBuilding(final Building record, Continuation<? super Unit> continuation) {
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
     * Finds the row by the record's id and overwrites all six columns with the record's values, so
     * the id itself cannot be changed this way. When no row has that id, nothing changes and no
     * error is raised. A constraint failure makes UPDATE OR ABORT throw, which skips
     * setTransactionSuccessful() and leaves endTransaction() to roll the write back.
     */
    @Override
    public Object updateBuilding(final Building record, Continuation<? super Unit> continuation) {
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
     * Empties room_Building in one statement; an empty table still succeeds with nothing deleted.
     * The shared statement is used because there is no record to bind.
     */
    @Override
    public Object deleteAllBuildings(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Obtained before beginTransaction() so the finally block can return it through release after endTransaction(), even
                // if executeUpdateDelete() throws.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The count of deleted rows this returns is dropped; the method resolves to
                    // Unit.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * One-shot read of the building column of every row, sorted by it. An empty table yields an
     * empty list, duplicate names are kept since there is no DISTINCT, and a NULL building adds a
     * null entry. The 0 passed to acquire is the number of placeholders in the query.
     */
    @Override
    public Object getAllBuildingNames(Continuation<? super List<String>> continuation) {
        final String query = "SELECT building FROM  room_Building order by building";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        // Given to CoroutinesRoom so the running query can be cancelled together with the calling
        // coroutine.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor cursor = database.query(statement);
                try {
                    // getCount() presizes the list to the row count, e.g. capacity 3 for three
                    // rows. The cursor starts before the first row, so the first moveToNext()
                    // lands on row one and nothing is skipped.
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
                    // The cursor is closed before the query is released, both after a normal
                    // return and after an exception in the loop. The query must not be used after
                    // release.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same SQL and row mapping as getAllBuildingNames, but as a Flow. The query is acquired once
     * here, and CoroutinesRoom runs the callable again each time room_Building is reported
     * changed, so each collector receives a fresh sorted list after every change to that table.
     */
    @Override
    public Flow<List<String>> getBuildingNamesFlow() {
        final String query = "SELECT building FROM  room_Building order by building";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        // Only room_Building is watched; changes to room_Asset or any other table trigger no new
        // emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"room_Building"}, new Callable<List<String>>() {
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
     * count(id) without GROUP BY yields exactly one row, so moveToFirst() succeeds and the result
     * is the number of rows with this id, e.g. 0 for an unknown id. The null branches below are
     * not reached for this query. A null id is bound as SQL NULL, and id = NULL matches no row,
     * which also gives 0.
     */
    @Override
    public Object countById(final String id, Continuation<? super Integer> continuation) {
        final String query = "SELECT count(id) FROM room_Building WHERE id=?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        // Placeholder positions are 1-based: 1 is the single ? in the query.
        int _argIndex = 1;
        if (id == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, id);
        }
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

    /**
     * Returns the row with this id as a Building, or null when none matches or id is null, since
     * id = NULL matches nothing. SELECT * columns are located by name below rather than by
     * position, so the mapping does not depend on the table's column order.
     */
    @Override
    public Object getBuildingById(final String id, Continuation<? super Building> continuation) {
        final String query = "SELECT * FROM room_Building WHERE id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        if (id == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, id);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Building>() {
            @Override
            public Building call() {
                final Cursor cursor = database.query(statement);
                try {
                    // Each lookup runs before the cursor moves. A column missing from the result
                    // makes getColumnIndexOrThrow throw, and the finally block still closes the
                    // cursor and releases the query.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(cursor, "building");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(cursor, "zip_code");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    final Building record;
                    // False on an empty result, which leads to the null return; only the first row
                    // is read.
                    if (cursor.moveToFirst()) {
                        final String _tmpId;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpBuildingName;
                        if (cursor.isNull(_cursorIndexOfBuildingName)) {
                            _tmpBuildingName = null;
                        } else {
                            _tmpBuildingName = cursor.getString(_cursorIndexOfBuildingName);
                        }
                        final String _tmpAddress;
                        if (cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpZipCode;
                        if (cursor.isNull(_cursorIndexOfZipCode)) {
                            _tmpZipCode = null;
                        } else {
                            _tmpZipCode = cursor.getString(_cursorIndexOfZipCode);
                        }
                        final String _tmpCity;
                        if (cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpCountry;
                        if (cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = cursor.getString(_cursorIndexOfCountry);
                        }
                        // Argument order is id, building name, address, zip code, city, country,
                        // matching the column lookups above.
                        record = new Building(_tmpId, _tmpBuildingName, _tmpAddress, _tmpZipCode, _tmpCity, _tmpCountry);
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
     * Reads room_Asset, not room_Building: the distinct floor values of assets in the given
     * building, sorted. A building with no assets, or a null argument, gives an empty list, and
     * DISTINCT folds all NULL floors into one null entry.
     */
    @Override
    public Object getFloorsForBuilding(final String building, Continuation<? super List<String>> continuation) {
        final String query = "SELECT distinct floor FROM  room_Asset where building=? order by floor";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        if (building == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, building);
        }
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
     * Distinct desks from room_Asset matching both building and floor, sorted by desk. A null for
     * either argument matches no row and yields an empty list.
     */
    @Override
    public Object getDesksForFloor(final String building, final String floor, Continuation<? super List<String>> continuation) {
        final String query = "SELECT distinct desk FROM room_Asset where building=? and floor=? order by desk";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 2);
        int _argIndex = 1;
        if (building == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, building);
        }
        // The floor fills the second ? because building was bound to the first; swapping the two
        // binds would query the wrong pair.
        _argIndex = 2;
        if (floor == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, floor);
        }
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
     * count(*) counts every row, NULL columns included, and always yields one row, so an empty
     * table gives 0 rather than null.
     */
    @Override
    public Object countBuildings(Continuation<? super Integer> continuation) {
        final String query = "SELECT count(*) FROM room_Building";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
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

    /**
     * Matches on the building column instead of id and reads only the first row. With no ORDER BY,
     * which row comes first when several share a name is not fixed by the query. No match, or a
     * null name, gives null.
     */
    @Override
    public Object getBuildingByName(final String name, Continuation<? super Building> continuation) {
        final String query = "SELECT * FROM room_Building WHERE building=?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        if (name == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, name);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Building>() {
            @Override
            public Building call() {
                final Cursor cursor = database.query(statement);
                try {
                    // The same name-based column lookup as in getBuildingById applies, so these strings
                    // must stay in step with the table.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(cursor, "building");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(cursor, "zip_code");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    final Building record;
                    // Same single-row rule as getBuildingById: an empty result returns null and
                    // later rows are ignored.
                    if (cursor.moveToFirst()) {
                        final String _tmpId;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpBuildingName;
                        if (cursor.isNull(_cursorIndexOfBuildingName)) {
                            _tmpBuildingName = null;
                        } else {
                            _tmpBuildingName = cursor.getString(_cursorIndexOfBuildingName);
                        }
                        final String _tmpAddress;
                        if (cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpZipCode;
                        if (cursor.isNull(_cursorIndexOfZipCode)) {
                            _tmpZipCode = null;
                        } else {
                            _tmpZipCode = cursor.getString(_cursorIndexOfZipCode);
                        }
                        final String _tmpCity;
                        if (cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpCountry;
                        if (cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = cursor.getString(_cursorIndexOfCountry);
                        }
                        // The constructor takes fields in the same order as in getBuildingById. Swapping
                        // two strings here would silently store them in the wrong fields.
                        record = new Building(_tmpId, _tmpBuildingName, _tmpAddress, _tmpZipCode, _tmpCity, _tmpCountry);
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
}
