/*
 * Builds the delete-by-id statement for Asset and binds only the id, so two Asset objects with the
 * same id delete the same row whatever their other fields hold.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("ALL")
public final class AssetDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  public AssetDeletionAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `room_Asset` WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    // The cast expects an Asset; any other object throws ClassCastException before binding.
    final Asset value = (Asset) o;
    if (value.id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.id);
    }
  }
}
