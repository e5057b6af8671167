package app.database;

import app.database2.b0_2;
import app.database2.x_2;

public final class BuildingDeleteAllStatement extends b0_2 {
    public BuildingDeleteAllStatement(x_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // Clears every row of room_Building. Running it on an empty table is not an error.
        return "DELETE FROM room_Building";
    }
}
