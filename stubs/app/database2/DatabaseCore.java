// Stand-in for androidx.room.RoomDatabase under the name the library copies in app.tasks use: its transaction start
// and query callback, which the served Room keeps internal.
package app.database2;

public class DatabaseCore {
    /** internalBeginTransaction(). */
    public void startTransaction() {
    }

    /** RoomDatabase.QueryCallback. */
    public interface QueryCallback {
        void onQuery();
    }
}
