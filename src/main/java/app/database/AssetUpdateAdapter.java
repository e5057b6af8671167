/*
 * Provides the update statement that overwrites all eight columns of one Asset's row, found by
 * that same Asset's id.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("ALL")
public final class AssetUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public AssetUpdateAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint failure throw and undo only this statement's changes, leaving
    // earlier work in the enclosing transaction in place.
    return "UPDATE OR ABORT `room_Asset` SET `id` = ?,`building` = ?,`floor` = ?,`desk` = ?,`asset_Number` = ?,`serial_Number` = ?,`description` = ?,`date_verified` = ? WHERE `id` = ?";
  }

  // binds the new column values, then the id for the WHERE clause
  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    final Asset value = (Asset) o;
    if (value.id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.id);
    }
    if (value.building == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.building);
    }
    if (value.floor == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.floor);
    }
    if (value.desk == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.desk);
    }
    if (value.assetNumber == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.assetNumber);
    }
    if (value.serialNumber == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.serialNumber);
    }
    if (value.description == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.description);
    }
    if (value.dateVerified == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.dateVerified);
    }
    // Placeholder 9 feeds the WHERE clause. Because it gets value.id, the same value as
    // placeholder 1, an update never moves a row to a new id, and a null id matches no row, so
    // nothing changes.
    if (value.id == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.id);
    }
  }
}
