// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogEventDropped (Google datatransport), which is not served here, under the name the library
// copies in app.tasks use, with just the members they use.
package app.metrics;

public final class DroppedEventLog {
    private DroppedEventLog() {
    }

    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
