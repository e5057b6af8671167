// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper under the name the library copies in app.database2 use.
// Those copies implement it only in part (app.database2.DelegatingOpenHelper), so it keeps a name of its own here,
// with just the members they use; the app's Room code uses the served androidx.sqlite classes.
package app.database2;

public interface SupportOpenHelper {
    SupportDatabase getWritableDatabase();

    void close();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
