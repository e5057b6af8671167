package app.database;

import app.database2.l_2;
import app.database2.x_2;
import k4.e_2;

public final class DescriptionUpdateAdapter extends l_2 {
    public DescriptionUpdateAdapter(final x_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // With OR ABORT, a constraint violation stops this statement and reverts the changes it
        // made.
        return "UPDATE OR ABORT `room_Description` SET `id` = ?,`description` = ?,`modelTypeText` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(final e_2 statement, final Object o) {
        final DescriptionRecord entity = (DescriptionRecord) o;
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
        // recordId is bound again for the WHERE clause, so the row is found by id and id is
        // rewritten with the same value. A null recordId updates nothing.
        if (entity.recordId == null) {
            statement.k0(4);
        } else {
            statement.p(4, entity.recordId);
        }
    }
}
