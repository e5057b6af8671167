// Stand-in for SQLiteEventStore's cursor helpers (Google datatransport) under the name the library copies in app.tasks
// use, with just the members they use: the served transport-runtime keeps them package-private.
package app.persistence;

public final class CursorQueries {
    private CursorQueries() {
    }

    /**
     * A function over a cursor; app.tasks.CallbackAdapter implements it next to TransportEventStore.Function, so its
     * use does not show which library interface it is.
     */
    public interface Mapper {
        Object apply(Object cursor);
    }
}
