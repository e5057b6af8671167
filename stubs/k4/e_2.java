// Stand-in under the name R8 gave androidx.sqlite.db.SupportSQLiteStatement in the build that the library copies in app.database2 were
// taken from. Those copies implement it only in part (app.database2.DelegatingOpenHelper), so it keeps its own short
// name here, with just the members they use; the app's Room code uses the served androidx.sqlite classes.
package k4;

public interface e_2 {
    /** bindNull(index). */
    default void k0(int index) {
    }

    /** bindLong(index, value). */
    default void M(int index, long value) {
    }

    /** bindDouble(index, value). */
    default void A(int index, double value) {
    }

    /** bindString(index, value). */
    default void p(int index, String value) {
    }

    /** bindBlob(index, value). */
    default void U(int index, byte[] value) {
    }

    /** executeUpdateDelete(). */
    default int t() {
        return 0;
    }

    /** A statement run that the build's minifier left unnamed. */
    default Object I0() {
        return null;
    }
}
