// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (Google datatransport), which is not served here, under the name the library
// copies in app.tasks use, with just the members they use.
package app.eventstore;

import app.metrics.DroppedEventLog;

public class EventStore {
    /** Marks count events of a log source as dropped: no events are stored here. */
    public void markDropped(int count, DroppedEventLog.Reason reason, String logSource) {
    }

    /** An event's metadata entry. */
    public static final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** SQLiteEventStore.Function: a step over a cursor or a database. */
    public interface Operation {
        Object apply(Object input);
    }
}
