// Stand-in for androidx.room.RoomDatabase under the name the library copies in app.tasks and app.database2 use, with
// just the members they use: the open helper and thread checks, the transaction start and the query callback, which
// the served Room keeps internal or shapes otherwise. The app's database
// (com.pj.assetsinventoryscanner.data.AssetsDatabases) is the served androidx.room.RoomDatabase.
package app.database2;

public class DatabaseCore {
    public SupportOpenHelper openHelper;

    /**
     * Checks nothing, whereas Room throws IllegalStateException here on the main thread unless
     * main-thread queries are allowed.
     */
    public void assertNotMainThread() {
    }

    public void assertNotSuspendingTransaction() {
    }

    /** internalBeginTransaction(). */
    public void startTransaction() {
    }

    /** RoomDatabase.QueryCallback. */
    public interface QueryCallback {
        void onQuery();
    }
}
