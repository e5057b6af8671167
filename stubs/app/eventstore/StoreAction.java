// Stand-in for a datatransport event store action (Google datatransport) under the name the library copies in app.tasks
// use, with just the members they use: the use does not show which served class or method it is.
package app.eventstore;

public interface StoreAction {
    Object perform();
}
