/*
 * Provides the insert-or-replace statement for one Asset and binds its eight fields into it, in
 * the same order as the column list.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("ALL")
public final class AssetInsertionAdapter extends EntityInsertionAdapter {
  public AssetInsertionAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE means a row clashing on a unique constraint is deleted and this one written in
    // its place, so insertAsset does not throw on a repeated key.
    return "INSERT OR REPLACE INTO `room_Asset` (`id`,`building`,`floor`,`desk`,`asset_Number`,`serial_Number`,`description`,`date_verified`) VALUES (?,?,?,?,?,?,?,?)";
  }

  // binds the asset's columns in table order
  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    // The cast expects an Asset; any other object throws ClassCastException before anything is
    // bound.
    final Asset value = (Asset) o;
    // Positions 1 to 8 must follow the column list in createQuery(). A null field takes the other branch
    // instead of p.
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
    // dateVerified is bound as plain text, so the column holds whatever string the Asset carries,
    // with no format check here.
    if (value.dateVerified == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.dateVerified);
    }
  }
}
