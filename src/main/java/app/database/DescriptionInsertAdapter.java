package app.database;

import app.database2.m_2;
import app.database2.x_2;
import k4.e_2;

public final class DescriptionInsertAdapter extends m_2 {
    public DescriptionInsertAdapter(final x_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // With OR REPLACE, a row that clashes on a unique key is deleted before the new row goes
        // in, so reusing an existing id overwrites that row.
        return "INSERT OR REPLACE INTO `room_Description` (`id`,`description`,`modelTypeText`) VALUES (?,?,?)";
    }

    @Override
    public final void e(final e_2 statement, final Object o) {
        // Only DescriptionRecord is expected here; any other type throws ClassCastException.
        final DescriptionRecord entity = (DescriptionRecord) o;
        // Positions 1 to 3 follow the column list: recordId goes to id, firstValue to description,
        // secondValue to modelTypeText.
        if (entity.recordId == null) {
            statement.k0(1);
        } else {
            statement.p(1, entity.recordId);
        }
        if (entity.firstValue == null) {
            statement.k0(2);
        } else {
            statement.p(2, entity.firstValue);
        }
        if (entity.secondValue == null) {
            statement.k0(3);
        } else {
            statement.p(3, entity.secondValue);
        }
    }
}
