package app.database;

import app.database2.m_2;
import app.database2.x_2;
import k4.e_2;

public final class BuildingInsertionAdapter extends m_2<Building> {
    public BuildingInsertionAdapter(x_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // OR REPLACE deletes any row that clashes on a unique key before inserting, so an existing
        // id is overwritten, not rejected.
        return "INSERT OR REPLACE INTO `room_Building` (`id`,`building`,`address`,`zip_code`,`city`,`country`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void e(e_2 stmt, Building record) {
        // Positions 1 to 6 follow the column list in c(): id, building, address, zip_code, city,
        // country. Null fields are bound as SQL NULL.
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
    }
}
