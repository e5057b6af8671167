package app.database;

import app.database2.m_2;
import app.database2.x_2;
import k4.e_2;

public final class ModelTypeInsertionAdapter extends m_2<ModelType> {
    public ModelTypeInsertionAdapter(x_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // OR REPLACE removes any row clashing on a unique key before inserting, so inserting an
        // existing id overwrites that row.
        return "INSERT OR REPLACE INTO `room_ModelType` (`id`,`modelTypeText`) VALUES (?,?)";
    }

    @Override
    public void e(e_2 stmt, ModelType record) {
        // Positions 1 and 2 follow the column order in c(). Null fields are bound as SQL NULL.
        if (record.id == null) {
            stmt.k0(1);
        } else {
            stmt.p(1, record.id);
        }
        if (record.modelTypeText == null) {
            stmt.k0(2);
        } else {
            stmt.p(2, record.modelTypeText);
        }
    }
}
