// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogEventDropped (Google datatransport),
// which is not served here, with just the members that the library copies in app.tasks use.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
