package app.database;

import app.database2.l_2;
import app.database2.x_2;
import k4.e_2;

public final class BuildingUpdateAdapter extends l_2<Building> {
    public BuildingUpdateAdapter(x_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // SET id and WHERE id both get record.id, so an update never moves a row to another key.
        // OR ABORT stops on constraint violation.
        return "UPDATE OR ABORT `room_Building` SET `id` = ?,`building` = ?,`address` = ?,`zip_code` = ?,`city` = ?,`country` = ? WHERE `id` = ?";
    }

    @Override
    public void e(e_2 stmt, Building record) {
        // Positions 1 to 6 fill the SET list in column order. Position 7 is the WHERE clause.
        if (record.id == null) {
            stmt.k0(1);
        } else {
            stmt.p(1, record.id);
        }
        if (record.buildingName == null) {
            stmt.k0(2);
        } else {
            stmt.p(2, record.buildingName);
        }
        if (record.address == null) {
            stmt.k0(3);
        } else {
            stmt.p(3, record.address);
        }
        if (record.zipCode == null) {
            stmt.k0(4);
        } else {
            stmt.p(4, record.zipCode);
        }
        if (record.city == null) {
            stmt.k0(5);
        } else {
            stmt.p(5, record.city);
        }
        if (record.country == null) {
            stmt.k0(6);
        } else {
            stmt.p(6, record.country);
        }
        // Must carry the same id as position 1. A null id matches no row, so nothing is updated.
        if (record.id == null) {
            stmt.k0(7);
        } else {
            stmt.p(7, record.id);
        }
    }
}
