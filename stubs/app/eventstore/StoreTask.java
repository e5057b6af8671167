// Stand-in for a datatransport event store task (Google datatransport), which is not served here, under the name the library
// copies in app.tasks use, with just the members they use.
package app.eventstore;

public interface StoreTask {
    Object perform();
}
