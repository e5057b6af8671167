/*
 * Reads and writes Asset rows in the Room table room_Asset, exposing each operation as a
 * suspend-style call or a Flow. Writes go through the three entity adapters and the shared
 * delete-all statement built in the constructor, each run inside a begin, mark-successful, end
 * transaction within CoroutinesRoom.execute with the transaction flag set. One-shot reads take a
 * pooled RoomSQLiteQuery, bind arguments in placeholder order, map cursor rows to Asset or to a
 * count holder, then close the cursor and release the query in a finally block. The two observe
 * methods instead keep one query for the life of a Flow that re-reads whenever room_Asset changes.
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
 * Each method returns Object and takes a Continuation because it implements a Kotlin suspend
 * function; the value handed to CoroutinesRoom.execute comes back either directly or as the
 * coroutine suspension marker.
 */
@SuppressWarnings("ALL")
public final class AssetDaoImpl implements AssetDao {
  /**
   * The one database handle used by every adapter, statement, transaction and cursor in this
   * class.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused for every insertAsset call; it holds the INSERT OR REPLACE text and the
   * binding of all eight Asset fields.
   */
  public final AssetInsertionAdapter __insertionAdapterOfAsset;

  /**
   * Deletes by id alone; its binding reads no other Asset field.
   */
  public final AssetDeletionAdapter __deletionAdapterOfAsset;

  /**
   * Overwrites all eight columns of the row whose id equals the given Asset's id.
   */
  public final AssetUpdateAdapter __updateAdapterOfAsset;

  /**
   * Shared compiled DELETE for the whole table; every acquire in deleteAll must be matched by a
   * release so the next call can use it.
   */
  public final AssetDeleteAllStatement __preparedStmtOfDeleteAll;

  /**
   * All four helpers receive the same database, so their statements run on it and inside the
   * transactions opened on it.
   */
  public AssetDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAsset = new AssetInsertionAdapter(__db);
    this.__deletionAdapterOfAsset = new AssetDeletionAdapter(__db);
    this.__updateAdapterOfAsset = new AssetUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new AssetDeleteAllStatement(__db);
  }

  @Override
  public Object insertAsset(final Asset asset, final Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom to run the callable as a transactional write; the
    // callable still opens its own transaction so that the commit depends on
    // setTransactionSuccessful being reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // begin, mark successful, end transaction
        __db.beginTransaction();
        try {
          final Long result = __insertionAdapterOfAsset.insertAndReturnId(asset);
          // This call must stay between the write and the return. An exception from insertAndReturnId jumps
          // straight to finally and skips it, while endTransaction() still runs.
          __db.setTransactionSuccessful();
          return result;
        } finally {
          // Commits only when setTransactionSuccessful ran; after an exception from the insert it
          // rolls the write back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAsset(final Asset asset, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id through AssetDeletionAdapter.bind and executes the DELETE within
          // the transaction opened above.
          __deletionAdapterOfAsset.handle(asset);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAsset(final Asset asset, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAsset.handle(asset);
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
        // acquire the shared statement, run it in a transaction, then hand it back
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which is not passed back to
          // the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and sits in finally, so a failed delete still hands
          // the shared statement back.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object countAll(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(*) FROM room_Asset";
    // Takes a query object from Room's pool with room for zero arguments; it goes back to the pool
    // in the finally block, so it must not be touched after the callable returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs this read outside a transaction; a fresh CancellationSignal is created
    // for each call and handed to CoroutinesRoom.execute together with the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The cursor starts before the first row, which is why moveToFirst is needed before
        // reading column 0.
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
          // The cursor is closed before the query returns to the pool, and both run even when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDeskCounts(final String description,
      final Continuation<? super List<DescriptionDeskCount>> continuation) {
    final String _sql = "SELECT distinct building as location,floor,desk, count(id) as counter FROM room_Asset where description=? group by building,floor,desk ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, matching the first ? in the SQL.
    int _argIndex = 1;
    // A null description binds SQL NULL, and description = NULL is never true, so a null argument
    // yields an empty list rather than the assets that have no description.
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DescriptionDeskCount>>() {
      @Override
      public List<DescriptionDeskCount> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getCount presizes the list to the number of result rows; an empty cursor yields an
          // empty list, never null.
          final List<DescriptionDeskCount> _result = new ArrayList<DescriptionDeskCount>(_cursor.getCount());
          // Columns are read by position in select-list order: 0 location (the renamed building),
          // 1 floor, 2 desk, 3 counter. Reordering the SELECT must be matched here and in the
          // DescriptionDeskCount constructor call.
          while(_cursor.moveToNext()) {
            final DescriptionDeskCount _item;
            final String _tmpLocation;
            if (_cursor.isNull(0)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(0);
            }
            final String _tmpFloor;
            if (_cursor.isNull(1)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(1);
            }
            final String _tmpDesk;
            if (_cursor.isNull(2)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(2);
            }
            final int _tmpCounter;
            // The counter is read with no null check because count never yields NULL.
            _tmpCounter = _cursor.getInt(3);
            _item = new DescriptionDeskCount(_tmpLocation,_tmpFloor,_tmpDesk,_tmpCounter);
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
  public Object getFloorCounts(final String description,
      final Continuation<? super List<DescriptionFloorCount>> continuation) {
    final String _sql = "SELECT distinct building as location,floor, count(id) as counter FROM room_Asset where description=? group by building,floor ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getDeskCounts, a null description matches no row and gives an empty list.
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DescriptionFloorCount>>() {
      @Override
      public List<DescriptionFloorCount> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<DescriptionFloorCount> _result = new ArrayList<DescriptionFloorCount>(_cursor.getCount());
          // Positions are 0 location, 1 floor, 2 counter, in select-list order.
          while(_cursor.moveToNext()) {
            final DescriptionFloorCount _item;
            final String _tmpLocation;
            if (_cursor.isNull(0)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(0);
            }
            final String _tmpFloor;
            if (_cursor.isNull(1)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(1);
            }
            final int _tmpCounter;
            _tmpCounter = _cursor.getInt(2);
            _item = new DescriptionFloorCount(_tmpLocation,_tmpFloor,_tmpCounter);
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
  public Object getBuildingCounts(final String description,
      final Continuation<? super List<LocationCount>> continuation) {
    final String _sql = "SELECT distinct building as location, count(id) as counter FROM room_Asset where description=? group by building ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocationCount>>() {
      @Override
      public List<LocationCount> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<LocationCount> _result = new ArrayList<LocationCount>(_cursor.getCount());
          // Position 0 is location and position 1 is counter.
          while(_cursor.moveToNext()) {
            final LocationCount _item;
            final String _tmpLocation;
            if (_cursor.isNull(0)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(0);
            }
            final int _tmpCounter;
            _tmpCounter = _cursor.getInt(1);
            _item = new LocationCount(_tmpLocation,_tmpCounter);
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
  public Object getModelsByFilter(final String building, final String floor,
      final String desk, final Continuation<? super List<AssetsCount>> continuation) {
    final String _sql = "SELECT distinct description, count(id) as counter FROM room_Asset where building=? and floor=? and desk=? group by description ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are bound in SQL order: 1 building, 2 floor, 3 desk; each null argument binds
    // NULL instead of a string.
    int _argIndex = 1;
    if (building == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, building);
    }
    _argIndex = 2;
    if (floor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floor);
    }
    _argIndex = 3;
    if (desk == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desk);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AssetsCount>>() {
      @Override
      public List<AssetsCount> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<AssetsCount> _result = new ArrayList<AssetsCount>(_cursor.getCount());
          // Position 0 is description and position 1 is the counter; a NULL description in the
          // table comes back as an item with a null description.
          while(_cursor.moveToNext()) {
            final AssetsCount _item;
            final String _tmpDescription;
            if (_cursor.isNull(0)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(0);
            }
            final int _tmpCounter;
            _tmpCounter = _cursor.getInt(1);
            _item = new AssetsCount(_tmpDescription,_tmpCounter);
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
  public Object getModels(final String building,
      final Continuation<? super List<AssetsCount>> continuation) {
    final String _sql = "SELECT distinct description, count(id) as counter FROM room_Asset where building=? group by description ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null building matches no row, since building = NULL is never true.
    if (building == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, building);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AssetsCount>>() {
      @Override
      public List<AssetsCount> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<AssetsCount> _result = new ArrayList<AssetsCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssetsCount _item;
            final String _tmpDescription;
            if (_cursor.isNull(0)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(0);
            }
            final int _tmpCounter;
            _tmpCounter = _cursor.getInt(1);
            _item = new AssetsCount(_tmpDescription,_tmpCounter);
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
  public Object countById(final String id, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(id) FROM room_Asset WHERE id=?";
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
    }, continuation);
  }

  @Override
  public Object countMissingAssets(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(*) FROM room_Asset WHERE desk LIKE 'MISSING-%'";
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
    }, continuation);
  }

  @Override
  public Object findAssetById(final String id, final Continuation<? super Asset> continuation) {
    final String _sql = "SELECT * FROM room_Asset WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Asset>() {
      @Override
      public Asset call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each position is looked up once per query, before any row is read; a column name
          // absent from the result makes the lookup throw and the query fail.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfAssetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_Number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_Number");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDateVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_verified");
          final Asset _result;
          // Only the first row is read; any further matches are ignored, and an empty cursor
          // yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpAssetNumber;
            if (_cursor.isNull(_cursorIndexOfAssetNumber)) {
              _tmpAssetNumber = null;
            } else {
              _tmpAssetNumber = _cursor.getString(_cursorIndexOfAssetNumber);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDateVerified;
            if (_cursor.isNull(_cursorIndexOfDateVerified)) {
              _tmpDateVerified = null;
            } else {
              _tmpDateVerified = _cursor.getString(_cursorIndexOfDateVerified);
            }
            // Constructor order is id, building, floor, desk, asset number, serial number,
            // description, date verified, the same order in which the adapters bind these fields.
            _result = new Asset(_tmpId,_tmpBuilding,_tmpFloor,_tmpDesk,_tmpAssetNumber,_tmpSerialNumber,_tmpDescription,_tmpDateVerified);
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
  public Object findAsset(final String serial, final Continuation<? super Asset> continuation) {
    final String _sql = "SELECT * FROM room_Asset where serial_Number=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Asset>() {
      @Override
      public Asset call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfAssetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_Number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_Number");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDateVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_verified");
          final Asset _result;
          // As in findAssetById, a missing row gives null rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpAssetNumber;
            if (_cursor.isNull(_cursorIndexOfAssetNumber)) {
              _tmpAssetNumber = null;
            } else {
              _tmpAssetNumber = _cursor.getString(_cursorIndexOfAssetNumber);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDateVerified;
            if (_cursor.isNull(_cursorIndexOfDateVerified)) {
              _tmpDateVerified = null;
            } else {
              _tmpDateVerified = _cursor.getString(_cursorIndexOfDateVerified);
            }
            _result = new Asset(_tmpId,_tmpBuilding,_tmpFloor,_tmpDesk,_tmpAssetNumber,_tmpSerialNumber,_tmpDescription,_tmpDateVerified);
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
  public Object findAssetByCode(final String assetNumber,
      final Continuation<? super Asset> continuation) {
    final String _sql = "SELECT * FROM room_Asset where asset_Number=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assetNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetNumber);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Asset>() {
      @Override
      public Asset call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfAssetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_Number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_Number");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDateVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_verified");
          final Asset _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpAssetNumber;
            if (_cursor.isNull(_cursorIndexOfAssetNumber)) {
              _tmpAssetNumber = null;
            } else {
              _tmpAssetNumber = _cursor.getString(_cursorIndexOfAssetNumber);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDateVerified;
            if (_cursor.isNull(_cursorIndexOfDateVerified)) {
              _tmpDateVerified = null;
            } else {
              _tmpDateVerified = _cursor.getString(_cursorIndexOfDateVerified);
            }
            _result = new Asset(_tmpId,_tmpBuilding,_tmpFloor,_tmpDesk,_tmpAssetNumber,_tmpSerialNumber,_tmpDescription,_tmpDateVerified);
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
  public Flow<List<Asset>> observeAssets() {
    // Explicit aliases fix the column order, so the mapping below reads positions 0 to 7 directly
    // instead of looking names up.
    final String _sql = "SELECT `room_Asset`.`id` AS `id`, `room_Asset`.`building` AS `building`, `room_Asset`.`floor` AS `floor`, `room_Asset`.`desk` AS `desk`, `room_Asset`.`asset_Number` AS `asset_Number`, `room_Asset`.`serial_Number` AS `serial_Number`, `room_Asset`.`description` AS `description`, `room_Asset`.`date_verified` AS `date_verified` FROM  room_Asset order by building,floor,desk,description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag keeps each re-read outside a transaction; the table-name array lists what
    // Room watches to decide when to run the query again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"room_Asset"}, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // An empty table emits an empty list, not null.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(1)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(1);
            }
            final String _tmpFloor;
            if (_cursor.isNull(2)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(2);
            }
            final String _tmpDesk;
            if (_cursor.isNull(3)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(3);
            }
            final String _tmpAssetNumber;
            if (_cursor.isNull(4)) {
              _tmpAssetNumber = null;
            } else {
              _tmpAssetNumber = _cursor.getString(4);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(5)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(5);
            }
            final String _tmpDescription;
            if (_cursor.isNull(6)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(6);
            }
            final String _tmpDateVerified;
            if (_cursor.isNull(7)) {
              _tmpDateVerified = null;
            } else {
              _tmpDateVerified = _cursor.getString(7);
            }
            // Same constructor order as in findAssetById; position 0 is id through position 7
            // date_verified.
            _item = new Asset(_tmpId,_tmpBuilding,_tmpFloor,_tmpDesk,_tmpAssetNumber,_tmpSerialNumber,_tmpDescription,_tmpDateVerified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // the query is re-run for every emission, so it is released only with the callable
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllAssets(final Continuation<? super List<Asset>> continuation) {
    final String _sql = "SELECT `room_Asset`.`id` AS `id`, `room_Asset`.`building` AS `building`, `room_Asset`.`floor` AS `floor`, `room_Asset`.`desk` AS `desk`, `room_Asset`.`asset_Number` AS `asset_Number`, `room_Asset`.`serial_Number` AS `serial_Number`, `room_Asset`.`description` AS `description`, `room_Asset`.`date_verified` AS `date_verified` FROM  room_Asset order by building,floor,desk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are read by fixed position 0 to 7, which the explicit aliases in the SQL
          // guarantee.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(1)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(1);
            }
            final String _tmpFloor;
            if (_cursor.isNull(2)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(2);
            }
            final String _tmpDesk;
            if (_cursor.isNull(3)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(3);
            }
            final String _tmpAssetNumber;
            if (_cursor.isNull(4)) {
              _tmpAssetNumber = null;
            } else {
              _tmpAssetNumber = _cursor.getString(4);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(5)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(5);
            }
            final String _tmpDescription;
            if (_cursor.isNull(6)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(6);
            }
            final String _tmpDateVerified;
            if (_cursor.isNull(7)) {
              _tmpDateVerified = null;
            } else {
              _tmpDateVerified = _cursor.getString(7);
            }
            _item = new Asset(_tmpId,_tmpBuilding,_tmpFloor,_tmpDesk,_tmpAssetNumber,_tmpSerialNumber,_tmpDescription,_tmpDateVerified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow methods, this single read returns the query to the pool right after
          // its one run.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findAssetsByFilter(final String building, final String floor, final String desk,
      final Continuation<? super List<Asset>> continuation) {
    final String _sql = "SELECT * FROM room_Asset where building=? AND floor=? AND desk=? ORDER BY description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind positions follow the ? order in the SQL: 1 building, 2 floor, 3 desk.
    int _argIndex = 1;
    if (building == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, building);
    }
    _argIndex = 2;
    if (floor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floor);
    }
    _argIndex = 3;
    if (desk == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desk);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfAssetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_Number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_Number");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDateVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_verified");
          // SELECT * again, so the positions above come from column names, as in findAssetById.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          // Each row becomes one Asset; a cursor with no rows leaves the list empty.
          while(_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpAssetNumber;
            if (_cursor.isNull(_cursorIndexOfAssetNumber)) {
              _tmpAssetNumber = null;
            } else {
              _tmpAssetNumber = _cursor.getString(_cursorIndexOfAssetNumber);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDateVerified;
            if (_cursor.isNull(_cursorIndexOfDateVerified)) {
              _tmpDateVerified = null;
            } else {
              _tmpDateVerified = _cursor.getString(_cursorIndexOfDateVerified);
            }
            _item = new Asset(_tmpId,_tmpBuilding,_tmpFloor,_tmpDesk,_tmpAssetNumber,_tmpSerialNumber,_tmpDescription,_tmpDateVerified);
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
  public Object findAssetsByBuildingDesk(final String building, final String desk,
      final Continuation<? super List<Asset>> continuation) {
    final String _sql = "SELECT * FROM room_Asset where building=? AND desk=? ORDER BY description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 is building and 2 is desk; a null in either matches nothing.
    int _argIndex = 1;
    if (building == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, building);
    }
    _argIndex = 2;
    if (desk == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desk);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfDesk = CursorUtil.getColumnIndexOrThrow(_cursor, "desk");
          final int _cursorIndexOfAssetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_Number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_Number");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDateVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_verified");
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpDesk;
            if (_cursor.isNull(_cursorIndexOfDesk)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(_cursorIndexOfDesk);
            }
            final String _tmpAssetNumber;
            if (_cursor.isNull(_cursorIndexOfAssetNumber)) {
              _tmpAssetNumber = null;
            } else {
              _tmpAssetNumber = _cursor.getString(_cursorIndexOfAssetNumber);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDateVerified;
            if (_cursor.isNull(_cursorIndexOfDateVerified)) {
              _tmpDateVerified = null;
            } else {
              _tmpDateVerified = _cursor.getString(_cursorIndexOfDateVerified);
            }
            _item = new Asset(_tmpId,_tmpBuilding,_tmpFloor,_tmpDesk,_tmpAssetNumber,_tmpSerialNumber,_tmpDescription,_tmpDateVerified);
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
  public Object listMissingAssets(final Continuation<? super List<Asset>> continuation) {
    // Explicit aliases again fix positions 0 to 7 for the mapping below.
    final String _sql = "SELECT `room_Asset`.`id` AS `id`, `room_Asset`.`building` AS `building`, `room_Asset`.`floor` AS `floor`, `room_Asset`.`desk` AS `desk`, `room_Asset`.`asset_Number` AS `asset_Number`, `room_Asset`.`serial_Number` AS `serial_Number`, `room_Asset`.`description` AS `description`, `room_Asset`.`date_verified` AS `date_verified` FROM room_Asset WHERE desk LIKE 'MISSING-%' ORDER BY desk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // The list size equals the count countMissingAssets would report at the same moment,
          // since both use the same WHERE clause.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(1)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(1);
            }
            final String _tmpFloor;
            if (_cursor.isNull(2)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(2);
            }
            final String _tmpDesk;
            if (_cursor.isNull(3)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(3);
            }
            final String _tmpAssetNumber;
            if (_cursor.isNull(4)) {
              _tmpAssetNumber = null;
            } else {
              _tmpAssetNumber = _cursor.getString(4);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(5)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(5);
            }
            final String _tmpDescription;
            if (_cursor.isNull(6)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(6);
            }
            final String _tmpDateVerified;
            if (_cursor.isNull(7)) {
              _tmpDateVerified = null;
            } else {
              _tmpDateVerified = _cursor.getString(7);
            }
            _item = new Asset(_tmpId,_tmpBuilding,_tmpFloor,_tmpDesk,_tmpAssetNumber,_tmpSerialNumber,_tmpDescription,_tmpDateVerified);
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
  public Flow<List<Asset>> observeMissingAssets() {
    final String _sql = "SELECT `room_Asset`.`id` AS `id`, `room_Asset`.`building` AS `building`, `room_Asset`.`floor` AS `floor`, `room_Asset`.`desk` AS `desk`, `room_Asset`.`asset_Number` AS `asset_Number`, `room_Asset`.`serial_Number` AS `serial_Number`, `room_Asset`.`description` AS `description`, `room_Asset`.`date_verified` AS `date_verified` FROM room_Asset WHERE desk LIKE 'MISSING-%' ORDER BY building,floor,desk,description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Statement acquired once above and reused by every emission of this flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"room_Asset"}, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        // As in observeAssets, only the cursor is closed per run. The statement lives
        // until finalize below.
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(1)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(1);
            }
            final String _tmpFloor;
            if (_cursor.isNull(2)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(2);
            }
            final String _tmpDesk;
            if (_cursor.isNull(3)) {
              _tmpDesk = null;
            } else {
              _tmpDesk = _cursor.getString(3);
            }
            final String _tmpAssetNumber;
            if (_cursor.isNull(4)) {
              _tmpAssetNumber = null;
            } else {
              _tmpAssetNumber = _cursor.getString(4);
            }
            final String _tmpSerialNumber;
            if (_cursor.isNull(5)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(5);
            }
            final String _tmpDescription;
            if (_cursor.isNull(6)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(6);
            }
            final String _tmpDateVerified;
            if (_cursor.isNull(7)) {
              _tmpDateVerified = null;
            } else {
              _tmpDateVerified = _cursor.getString(7);
            }
            _item = new Asset(_tmpId,_tmpBuilding,_tmpFloor,_tmpDesk,_tmpAssetNumber,_tmpSerialNumber,_tmpDescription,_tmpDateVerified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is finalized, for the same reason as in
      // observeAssets.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getModelsByBuildingFloor(final String building, final String floor,
      final Continuation<? super List<AssetsCount>> continuation) {
    final String _sql = "SELECT distinct description, count(id) as counter FROM room_Asset where building=? and floor=? group by description ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 is building and 2 is floor; a null in either matches nothing and gives an
    // empty list.
    int _argIndex = 1;
    if (building == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, building);
    }
    _argIndex = 2;
    if (floor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, floor);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AssetsCount>>() {
      @Override
      public List<AssetsCount> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<AssetsCount> _result = new ArrayList<AssetsCount>(_cursor.getCount());
          // Position 0 is description and position 1 is the counter.
          while(_cursor.moveToNext()) {
            final AssetsCount _item;
            final String _tmpDescription;
            if (_cursor.isNull(0)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(0);
            }
            final int _tmpCounter;
            _tmpCounter = _cursor.getInt(1);
            _item = new AssetsCount(_tmpDescription,_tmpCounter);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes and the query returns to the pool even when mapping fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
