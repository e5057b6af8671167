// Stand-in under the name R8 gave androidx.sqlite.db.SupportSQLiteOpenHelper in the build that the library copies in app.database2 were
// taken from. Those copies implement it only in part (app.database2.DelegatingOpenHelper), so it keeps its own short
// name here, with just the members they use; the app's Room code uses the served androidx.sqlite classes.
package k4;

public interface b_2 {
    /** getWritableDatabase(). */
    a_2 X();

    void close();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    /** SupportSQLiteOpenHelper.Factory. */
    interface c_2 {
    }
}
