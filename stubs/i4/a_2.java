// Stand-in for a Room type (likely androidx.room.migration.AutoMigrationSpec) under the short name that
// app.database2.DatabaseConfig uses; only the type is used.
package i4;

public interface a_2 {
}
