/*
 * Supplies the single DELETE that empties the asset table; deleteAll borrows it with acquire and
 * returns it with release.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

@SuppressWarnings("ALL")
public final class AssetDeleteAllStatement extends SharedSQLiteStatement {
  public AssetDeleteAllStatement(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM room_asset";
  }
}
