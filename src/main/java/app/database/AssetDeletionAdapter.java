package app.database;

import app.database2.l_2;
import app.database2.x_2;
import k4.e_2;

@SuppressWarnings("ALL")
public final class AssetDeletionAdapter extends l_2 {
  public AssetDeletionAdapter(final x_2 __db) {
    super(__db);
  }

  @Override
  public String c() {
    // Matches by id only. A null id matches no row, since = never holds against NULL.
    return "DELETE FROM `room_Asset` WHERE `id` = ?";
  }

  @Override
  public void e(final e_2 stmt, final Object o) {
    final Asset value = (Asset) o;
    if (value.id == null) {
      stmt.k0(1);
    } else {
      stmt.p(1, value.id);
    }
  }
}
