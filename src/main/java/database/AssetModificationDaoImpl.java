/*
 * Implements AssetModificationDao's suspend methods in Java through CoroutinesRoom.execute, which
 * runs each Callable away from the caller and resumes the continuation with its result. All
 * sixteen columns are handled as text. COLUMNS fixes their order, and the insert and update SQL,
 * bindAll and getAll all follow that order, so a column added to one place must be added to all of
 * them. Writes run inside a transaction, reads do not. getAll returns the rows sorted by
 * date_modified.
 */
package database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.AssetModification;
import app.database.AssetModificationDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for room_AssetModification, written in the form of the other DAO implementations. Every
 * write runs in its own transaction.
 */
public final class AssetModificationDaoImpl implements AssetModificationDao {
  /**
   * Position i in COLUMNS is SQL placeholder i + 1. For example, id is placeholder 1 and
   * new_description is placeholder 16.
   */
  public static final String[] COLUMNS = {"id", "action", "date_modified", "who_modified",
      "old_building", "old_floor", "old_desk", "old_asset_Number", "old_serial_Number", "old_description",
      "new_building", "new_floor", "new_desk", "new_asset_Number", "new_serial_Number", "new_description"};

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AssetModification> __insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<AssetModification> __updateAdapter;

  /**
   * The adapters and the statement are built once per DAO and reused. SharedSQLiteStatement lends
   * its compiled statement through acquire and takes it back through release.
   */
  public final SharedSQLiteStatement __deleteAllStatement;

  public AssetModificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<AssetModification>(__db) {
      @Override
      public String createQuery() {
        // String.join builds `id`,`action`,…,`new_description` from COLUMNS, and the sixteen
        // question marks must match that count. OR REPLACE means a row with an id that already
        // exists is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `room_AssetModification` (`" + String.join("`,`", COLUMNS)
            + "`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetModification value) {
        bindAll(stmt, value);
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<AssetModification>(__db) {
      @Override
      public String createQuery() {
        // Joining with "` = ?,`" gives `id` = ?, … ,`new_description` = ?, so the id is rewritten
        // with its own value. The WHERE id is placeholder 17. OR ABORT rolls back this statement
        // and throws on a constraint failure.
        return "UPDATE OR ABORT `room_AssetModification` SET `" + String.join("` = ?,`", COLUMNS)
            + "` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetModification value) {
        bindAll(stmt, value);
        // Position 17 follows the sixteen SET values. The row matched is the one whose id equals
        // the modification's id.
        stmt.bindString(17, value.getId());
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM room_AssetModification";
      }
    };
  }

  /**
   * Binds the sixteen columns in the order of COLUMNS.
   */
  static void bindAll(SupportSQLiteStatement stmt, AssetModification value) {
    // Built in COLUMNS order, so values[0] goes to placeholder 1 and values[15] goes to
    // placeholder 16.
    String[] values = {value.getId(), value.getAction(), value.getDateModified(), value.getWhoModified(),
        value.getOldBuilding(), value.getOldFloor(), value.getOldDesk(), value.getOldAssetNumber(),
        value.getOldSerialNumber(), value.getOldDescription(), value.getNewBuilding(), value.getNewFloor(),
        value.getNewDesk(), value.getNewAssetNumber(), value.getNewSerialNumber(), value.getNewDescription()};
    for (int i = 0; i < values.length; i++) {
      if (values[i] == null) {
        // Null fields are stored as SQL NULL rather than as text.
        stmt.bindNull(i + 1);
      } else {
        stmt.bindString(i + 1, values[i]);
      }
    }
  }

  @Override
  public Object insert(final AssetModification modification, final Continuation<? super Long> continuation) {
    // true marks the work as transactional, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the written row, not the text id.
          final Long result = __insertionAdapter.insertAndReturnId(modification);
          // endTransaction rolls back unless this line was reached. An exception from the write
          // skips it, so a failed write leaves the table unchanged and the exception reaches the
          // caller.
          __db.setTransactionSuccessful();
          return result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AssetModification modification, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds and runs the UPDATE. An id that is absent from the table changes nothing
          // and raises no error.
          __updateAdapter.handle(modification);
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
        // Acquired before the transaction and released in finally, after endTransaction, so the
        // shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          // Removes every row. The affected-row count it returns is dropped.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<AssetModification>> continuation) {
    // The query has no placeholders, hence zero arguments. It is acquired on the caller and
    // released in the Callable's finally. date_modified is written with bindString, so the sort
    // compares text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_AssetModification ORDER BY date_modified", 0);
    // false means no transaction for a single read. The CancellationSignal lets Room stop the
    // query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<AssetModification>>() {
      @Override
      public List<AssetModification> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Sized from the row count. An empty table gives an empty list, never null.
          final List<AssetModification> _result = new ArrayList<AssetModification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String[] v = new String[COLUMNS.length];
            for (int i = 0; i < COLUMNS.length; i++) {
              // Columns are looked up by name on every row, so the SELECT's column order does not
              // matter. A missing column throws IllegalArgumentException.
              final int index = _cursor.getColumnIndexOrThrow(COLUMNS[i]);
              // isNull is checked first so that a NULL column becomes a null field rather than
              // text.
              v[i] = _cursor.isNull(index) ? null : _cursor.getString(index);
            }
            // v follows COLUMNS, so v[0] is id and v[15] is new_description. The constructor must
            // take its sixteen values in that same order.
            _result.add(new AssetModification(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8],
                v[9], v[10], v[11], v[12], v[13], v[14], v[15]));
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
