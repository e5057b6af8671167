// Stand-in under the name R8 gave a Room type (likely androidx.room.migration.AutoMigrationSpec) in the build that
// app.database2.DatabaseConfig was taken from; only the type is used.
package i4;

public interface a_2 {
}
