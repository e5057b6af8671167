// Stand-in for SQLiteEventStore's cursor helpers (Google datatransport), which is not served here, under the name the library
// copies in app.tasks use, with just the members they use.
package app.persistence;

public final class CursorQueries {
    private CursorQueries() {
    }

    /** SQLiteEventStore.Function over a cursor. */
    public interface Mapper {
        Object apply(Object cursor);
    }
}
