// Stand-in under the name R8 gave androidx.room.RoomDatabase in the build that the library copies in app.database2
// (SharedStatement, EntityUpdateAdapter, DatabaseConfig) were taken from, with just the members they use; the app's
// database (com.pj.assetsinventoryscanner.data.AssetsDatabases) is the served androidx.room.RoomDatabase.
package app.database2;

public abstract class x_2 {
    /** The open helper. */
    public k4.b_2 d;

    /** assertNotMainThread(). */
    public void a() {
    }

    /** assertNotSuspendingTransaction(). */
    public void b() {
    }

    /** A migration. */
    public static class b_2 {
    }

    /** The migration container. */
    public static class c_2 {
    }
}
