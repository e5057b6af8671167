/*
 * Implements desk location data access on Room. Writes go through the insertion, deletion and
 * update adapters and a shared delete-all statement, each wrapped in a transaction. Reads acquire
 * a pooled query, bind the argument and map each cursor row into a DeskLocation of five strings.
 * Each one-shot call hands a Callable to CoroutinesRoom.execute, which suspends the caller and
 * resumes it through the given continuation, and reads pass a CancellationSignal so that a
 * cancelled coroutine can stop its query. observeDeskLocations instead returns a Flow that reruns
 * its query whenever the desk location table changes.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one instance of each adapter per database, all set once in the constructor, so every call
 * reuses the same prepared-statement holders.
 */
public final class DeskLocationDaoImpl implements DeskLocationDao {
  public final RoomDatabase __db;

  public final DeskLocationInsertionAdapter __insertionAdapterOfDeskLocation;

  public final DeskLocationDeletionAdapter __deletionAdapterOfDeskLocation;

  public final DeskLocationUpdateAdapter __updateAdapterOfDeskLocation;

  /**
   * Shared statement for deleteAll. Its SQL lives in DeskLocationDeleteAllStatement, and each
   * acquire must be matched by a release.
   */
  public final DeskLocationDeleteAllStatement __preparedStmtOfDeleteAll;

  public DeskLocationDaoImpl(RoomDatabase __db) {
    // Every adapter is built over the same database passed in here, so all reads and writes of
    // this DAO use one connection pool and one transaction state.
    this.__db = __db;
    this.__insertionAdapterOfDeskLocation = new DeskLocationInsertionAdapter(__db);
    this.__deletionAdapterOfDeskLocation = new DeskLocationDeletionAdapter(__db);
    this.__updateAdapterOfDeskLocation = new DeskLocationUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new DeskLocationDeleteAllStatement(__db);
  }

  @Override
  public Object insert(final DeskLocation deskLocation, final Continuation<? super Long> continuation) {
    // Runs with inTransaction true. The returned long is SQLite's rowid for the written row, not
    // the String id. The adapter uses INSERT OR REPLACE, so inserting an id that already exists
    // replaces that row, and this call therefore also acts as an upsert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDeskLocation.insertAndReturnId(deskLocation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DeskLocation deskLocation, final Continuation<? super Unit> continuation) {
    // Deletes by id only, and the other fields of deskLocation are ignored. A deskLocation with a
    // null id deletes nothing, because `id = NULL` never matches.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected row count, which is dropped here, so the call completes
          // with Unit whether zero rows or one row matched.
          __deletionAdapterOfDeskLocation.handle(deskLocation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DeskLocation deskLocation, final Continuation<? super Unit> continuation) {
    // Matches the row by deskLocation's id and overwrites all five columns. If no row has that id,
    // nothing is inserted and no row changes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The change is kept only if setTransactionSuccessful runs before endTransaction. If
          // handle throws, for example on an OR ABORT constraint clash, that step is skipped and
          // the update is rolled back.
          __updateAdapterOfDeskLocation.handle(deskLocation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction opens and released after endTransaction in
        // the finally, so it goes back to its holder even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The row count is dropped, so an empty table simply deletes nothing and still returns
          // Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<DeskLocation>> continuation) {
    // The columns are listed in a fixed order, so the loop reads them by position 0 to 4 (id,
    // desk, building, floor, deskLocation). Reordering this list without changing those indices
    // would put values into the wrong fields.
    final String _sql = "SELECT `room_DeskLocation`.`id` AS `id`, `room_DeskLocation`.`desk` AS `desk`, `room_DeskLocation`.`building` AS `building`, `room_DeskLocation`.`floor` AS `floor`, `room_DeskLocation`.`deskLocation` AS `deskLocation` FROM room_DeskLocation order by desk";
    // The second argument is the number of bind arguments, zero here. The pooled query goes back
    // through release in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is opened for this read. The CancellationSignal lets Room abort
    // the query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeskLocation>>() {
      @Override
      public List<DeskLocation> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getCount presizes the list. An empty table yields an empty list, never null.
          final List<DeskLocation> _result = new ArrayList<DeskLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeskLocation _item;
            final String _tmpId;
            // Each column is checked with isNull first, so a NULL column reaches DeskLocation as a
            // Java null field.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpDesk;
            if (_cursor.isNull(1)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(1);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(2)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(2);
            }
            final String _tmpFloor;
            if (_cursor.isNull(3)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(3);
            }
            final String _tmpDeskLocation;
            if (_cursor.isNull(4)) {
              _tmpDeskLocation = null;
            } else {
              _tmpDeskLocation = _cursor.getString(4);
            }
            // The constructor takes id, desk, building, floor and deskLocation in that order,
            // matching the positional reads above.
            _item = new DeskLocation(_tmpId,_tmpDesk,_tmpBuilding,_tmpFloor,_tmpDeskLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path, including a throw while
          // mapping rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findById(final String id, final Continuation<? super DeskLocation> continuation) {
    // The id is compared with =, so a null id binds NULL, no row matches and the result is null.
    final String _sql = "SELECT * FROM  room_DeskLocation where id = ?";
    // acquire reserves one bind slot, and _argIndex starts at 1 because SQLite parameters are
    // numbered from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeskLocation>() {
      @Override
      public DeskLocation call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // SELECT * fixes no column order, so the indices are looked up by name.
          // getColumnIndexOrThrow throws if the result lacks any of the five columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDeskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deskLocation");
          final DeskLocation _result;
          // Only the first row is mapped, so any further rows with the same id are ignored, and
          // when no row matches the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(_cursorIndexOfBuilding)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
            }
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpDeskLocation;
            if (_cursor.isNull(_cursorIndexOfDeskLocation)) {
              _tmpDeskLocation = null;
            } else {
              _tmpDeskLocation = _cursor.getString(_cursorIndexOfDeskLocation);
            }
            _result = new DeskLocation(_tmpId,_tmpDesk,_tmpBuilding,_tmpFloor,_tmpDeskLocation);
          } else {
            _result = null;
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
  public Object getByBuilding(final String building, final Continuation<? super List<DeskLocation>> continuation) {
    // building is a LIKE pattern, not a plain value, and the caller supplies the wildcards.
    // 'North%' matches both 'North' and 'North Wing', and a '%' or '_' inside a name also acts as
    // a wildcard. SQLite's LIKE ignores ASCII case by default, so 'north%' finds the same rows. A
    // null building matches nothing.
    final String _sql = "SELECT * FROM  room_DeskLocation where building like ? order by desk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (building == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, building);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeskLocation>>() {
      @Override
      public List<DeskLocation> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDeskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deskLocation");
          // Rows come back sorted by desk through the ORDER BY, and a pattern that matches nothing
          // gives an empty list.
          final List<DeskLocation> _result = new ArrayList<DeskLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeskLocation _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(_cursorIndexOfBuilding)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
            }
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpDeskLocation;
            if (_cursor.isNull(_cursorIndexOfDeskLocation)) {
              _tmpDeskLocation = null;
            } else {
              _tmpDeskLocation = _cursor.getString(_cursorIndexOfDeskLocation);
            }
            _item = new DeskLocation(_tmpId,_tmpDesk,_tmpBuilding,_tmpFloor,_tmpDeskLocation);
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

  @Override
  public Object findByFloor(final String floor, final Continuation<? super List<DeskLocation>> continuation) {
    // The floor argument is a raw LIKE pattern, as in getByBuilding, and a null argument
    // matches nothing.
    final String _sql = "SELECT * FROM  room_DeskLocation where floor like ? order by desk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (floor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floor);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeskLocation>>() {
      @Override
      public List<DeskLocation> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDeskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deskLocation");
          // The list holds every floor match in desk order, and a pattern that matches no floor
          // gives an empty list.
          final List<DeskLocation> _result = new ArrayList<DeskLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeskLocation _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(_cursorIndexOfBuilding)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
            }
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpDeskLocation;
            if (_cursor.isNull(_cursorIndexOfDeskLocation)) {
              _tmpDeskLocation = null;
            } else {
              _tmpDeskLocation = _cursor.getString(_cursorIndexOfDeskLocation);
            }
            _item = new DeskLocation(_tmpId,_tmpDesk,_tmpBuilding,_tmpFloor,_tmpDeskLocation);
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

  @Override
  public Object findByLocation(final String location,
      final Continuation<? super List<DeskLocation>> continuation) {
    // The location argument is a raw LIKE pattern, as in getByBuilding, and a null argument
    // matches nothing.
    final String _sql = "SELECT * FROM  room_DeskLocation where deskLocation like ? order by desk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (location == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeskLocation>>() {
      @Override
      public List<DeskLocation> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDeskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deskLocation");
          // Each matched row becomes one new DeskLocation in a list built for this call, so
          // changing the list does not touch the database.
          final List<DeskLocation> _result = new ArrayList<DeskLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeskLocation _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(_cursorIndexOfBuilding)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
            }
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpDeskLocation;
            if (_cursor.isNull(_cursorIndexOfDeskLocation)) {
              _tmpDeskLocation = null;
            } else {
              _tmpDeskLocation = _cursor.getString(_cursorIndexOfDeskLocation);
            }
            _item = new DeskLocation(_tmpId,_tmpDesk,_tmpBuilding,_tmpFloor,_tmpDeskLocation);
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

  @Override
  public Object findByDesk(final String desk, final Continuation<? super List<DeskLocation>> continuation) {
    // The desk argument is a raw LIKE pattern, as in getByBuilding. For an exact match use
    // getByDesk.
    final String _sql = "SELECT * FROM room_DeskLocation where desk like ? order by desk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (desk == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desk);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeskLocation>>() {
      @Override
      public List<DeskLocation> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDeskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deskLocation");
          // Because LIKE is used, 'D_' matches 'D1' and 'D2' but not 'D10', and '%' matches every
          // desk that is not NULL.
          final List<DeskLocation> _result = new ArrayList<DeskLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeskLocation _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(_cursorIndexOfBuilding)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
            }
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpDeskLocation;
            if (_cursor.isNull(_cursorIndexOfDeskLocation)) {
              _tmpDeskLocation = null;
            } else {
              _tmpDeskLocation = _cursor.getString(_cursorIndexOfDeskLocation);
            }
            _item = new DeskLocation(_tmpId,_tmpDesk,_tmpBuilding,_tmpFloor,_tmpDeskLocation);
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

  @Override
  public Object getByDesk(final String desk, final Continuation<? super DeskLocation> continuation) {
    // Exact-match lookup with no wildcards, and under the default BINARY collation case matters,
    // so 'd1' does not find 'D1'. Several rows with the same desk give whichever row SQLite
    // returns first, which is not ordered. No match, or a null desk, gives null.
    final String _sql = "SELECT * FROM  room_DeskLocation where desk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (desk == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desk);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeskLocation>() {
      @Override
      public DeskLocation call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDeskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "deskLocation");
          final DeskLocation _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(_cursorIndexOfBuilding)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
            }
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpDeskLocation;
            if (_cursor.isNull(_cursorIndexOfDeskLocation)) {
              _tmpDeskLocation = null;
            } else {
              _tmpDeskLocation = _cursor.getString(_cursorIndexOfDeskLocation);
            }
            _result = new DeskLocation(_tmpId,_tmpDesk,_tmpBuilding,_tmpFloor,_tmpDeskLocation);
          } else {
            _result = null;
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
  public Object countByName(final String desk, final Continuation<? super Integer> continuation) {
    // count(id) counts only rows whose id is not NULL, so it can be lower than the number of rows
    // with this desk. An aggregate query always returns exactly one row with a number, so a desk
    // with no rows, or a null desk, gives 0.
    final String _sql = "SELECT count(id) FROM room_DeskLocation WHERE desk=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (desk == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desk);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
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
    }, continuation);
  }

  @Override
  public Object countById(final String id, final Continuation<? super Integer> continuation) {
    // The result is the number of rows holding this id, so 0 means the id is absent. A null id
    // binds NULL, matches nothing and gives 0.
    final String _sql = "SELECT count(id) FROM room_DeskLocation WHERE id=?";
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
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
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
    }, continuation);
  }

  @Override
  public Flow<List<DeskLocation>> observeDeskLocations() {
    // The columns are aliased in a fixed order, so the mapping reads positions 0 to 4 as in
    // getAll.
    final String _sql = "SELECT `room_DeskLocation`.`id` AS `id`, `room_DeskLocation`.`desk` AS `desk`, `room_DeskLocation`.`building` AS `building`, `room_DeskLocation`.`floor` AS `floor`, `room_DeskLocation`.`deskLocation` AS `deskLocation` FROM  room_DeskLocation order by desk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow watches the room_DeskLocation table. Each write to it, through any method here,
    // reruns call and emits a fresh list. false means no transaction wraps the query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"room_DeskLocation"}, new Callable<List<DeskLocation>>() {
      @Override
      public List<DeskLocation> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<DeskLocation> _result = new ArrayList<DeskLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeskLocation _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpDesk;
            if (_cursor.isNull(1)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(1);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(2)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(2);
            }
            final String _tmpFloor;
            if (_cursor.isNull(3)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(3);
            }
            final String _tmpDeskLocation;
            if (_cursor.isNull(4)) {
              _tmpDeskLocation = null;
            } else {
              _tmpDeskLocation = _cursor.getString(4);
            }
            _item = new DeskLocation(_tmpId,_tmpDesk,_tmpBuilding,_tmpFloor,_tmpDeskLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The same query object is reused on every rerun of
          // the flow, so it is not released here.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released once, when the garbage collector finalizes this Callable
        // after the flow is no longer referenced.
        _statement.release();
      }
    });
  }
}
