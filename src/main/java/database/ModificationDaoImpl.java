/*
 * Writes building modification records to the local table room_BuildingModification and empties
 * that table, both as suspending calls. The constructor builds one insertion adapter and one
 * shared delete statement on the given RoomDatabase. insert and deleteAll each pass a Callable to
 * CoroutinesRoom.execute, with true marking the work as a transaction, so the caller's coroutine
 * suspends until the write has committed or rolled back.
 */
package database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.BuildingModification;
import app.database.ModificationDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

/**
 * Room DAO for room_BuildingModification, written in the form of the other DAO implementations.
 */
public final class ModificationDaoImpl implements ModificationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BuildingModification> __insertionAdapter;

  public final SharedSQLiteStatement __deleteAllStatement;

  public ModificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<BuildingModification>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a record whose id already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `room_BuildingModification` (`id`,`action`,`date_modified`,`who_modified`,`old_building`,`old_address`,`old_zip_code`,`old_city`,`old_country`,`new_building`,`new_address`,`new_zip_code`,`new_city`,`new_country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BuildingModification value) {
        // The array order must match the column list above, because element i binds to placeholder
        // i + 1 (SQLite parameters start at 1): id goes to 1 and new_country to 14.
        String[] values = {value.getId(), value.getAction(), value.getDate_modified(), value.getWho_modified(),
            value.getOld_building(), value.getOld_address(), value.getOld_zip_code(), value.getOld_city(),
            value.getOld_country(), value.getNew_building(), value.getNew_address(), value.getNew_zip_code(),
            value.getNew_city(), value.getNew_country()};
        for (int i = 0; i < values.length; i++) {
          // A null field is stored as SQL NULL rather than going through bindString.
          if (values[i] == null) {
            stmt.bindNull(i + 1);
          } else {
            stmt.bindString(i + 1, values[i]);
          }
        }
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM room_BuildingModification";
      }
    };
  }

  @Override
  public Object insert(final BuildingModification buildingModification, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite gives the written row; setTransactionSuccessful is reached
          // only if the insert did not throw, so a failure is rolled back by endTransaction.
          final Long result = __insertionAdapter.insertAndReturnId(buildingModification);
          __db.setTransactionSuccessful();
          return result;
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
        // The shared statement is acquired before the transaction and released only after
        // endTransaction in the finally block, so it is handed back after both success and
        // failure.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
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
}
