package app.database;

import app.database2.l_2;
import app.database2.x_2;
import k4.e_2;

@SuppressWarnings("ALL")
public final class AssetUpdateAdapter extends l_2 {
  public AssetUpdateAdapter(final x_2 __db) {
    super(__db);
  }

  @Override
  public String c() {
    // With OR ABORT, a constraint violation undoes this statement's changes and leaves earlier
    // statements in the transaction in place. The final ? is the id in the WHERE clause.
    return "UPDATE OR ABORT `room_Asset` SET `id` = ?,`building` = ?,`floor` = ?,`desk` = ?,`asset_Number` = ?,`serial_Number` = ?,`description` = ?,`date_verified` = ? WHERE `id` = ?";
  }

  // binds the new column values, then the id for the WHERE clause
  @Override
  public void e(final e_2 stmt, final Object o) {
    final Asset value = (Asset) o;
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
    // Position 9 is filled from the same id as position 1. The row is found by its current id, and
    // the id itself stays unchanged.
    if (value.id == null) {
      stmt.k0(9);
    } else {
      stmt.p(9, value.id);
    }
  }
}
