package app.database;

import app.database2.m_2;
import app.database2.x_2;
import k4.e_2;

/**
 * Supplies the insert SQL and binds one Asset to it.
 */
@SuppressWarnings("ALL")
public final class AssetInsertionAdapter extends m_2 {
  public AssetInsertionAdapter(final x_2 __db) {
    super(__db);
  }

  @Override
  public String c() {
    // OR REPLACE means a row that conflicts on a unique or primary key is deleted and the new row
    // inserted. Every column then takes the new value, nulls included.
    return "INSERT OR REPLACE INTO `room_Asset` (`id`,`building`,`floor`,`desk`,`asset_Number`,`serial_Number`,`description`,`date_verified`) VALUES (?,?,?,?,?,?,?,?)";
  }

  // binds the asset's columns in table order
  @Override
  public void e(final e_2 stmt, final Object o) {
    final Asset value = (Asset) o;
    // Positions 1 to 8 must follow the column list in c(). A null field takes the other branch
    // instead of p.
    if (value.id == null) {
      stmt.k0(1);
    } else {
      stmt.p(1, value.id);
    }
    if (value.building == null) {
      stmt.k0(2);
    } else {
      stmt.p(2, value.building);
    }
    if (value.floor == null) {
      stmt.k0(3);
    } else {
      stmt.p(3, value.floor);
    }
    if (value.desk == null) {
      stmt.k0(4);
    } else {
      stmt.p(4, value.desk);
    }
    if (value.assetNumber == null) {
      stmt.k0(5);
    } else {
      stmt.p(5, value.assetNumber);
    }
    if (value.serialNumber == null) {
      stmt.k0(6);
    } else {
      stmt.p(6, value.serialNumber);
    }
    if (value.description == null) {
      stmt.k0(7);
    } else {
      stmt.p(7, value.description);
    }
    if (value.dateVerified == null) {
      stmt.k0(8);
    } else {
      stmt.p(8, value.dateVerified);
    }
  }
}
