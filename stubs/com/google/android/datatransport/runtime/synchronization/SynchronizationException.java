// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationException (Google
// datatransport), which is not served here, with just the members that the library copies in app.database2 use.
package com.google.android.datatransport.runtime.synchronization;

public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
