package app.database;

import app.database2.b0_2;
import app.database2.x_2;

@SuppressWarnings("ALL")
public final class AssetDeleteAllStatement extends b0_2 {
  public AssetDeleteAllStatement(final x_2 __db) {
    super(__db);
  }

  @Override
  public String c() {
    // SQLite table names ignore case, so room_asset names the room_Asset table.
    return "DELETE FROM room_asset";
  }
}
