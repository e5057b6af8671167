package app.database;

import app.database2.b0_2;
import app.database2.x_2;

public final class ModelTypeDeleteAllStatement extends b0_2 {
    public ModelTypeDeleteAllStatement(x_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // Removes every row of room_ModelType. An empty table is not an error.
        return "DELETE FROM room_ModelType";
    }
}
