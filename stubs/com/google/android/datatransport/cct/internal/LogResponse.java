// Stand-in for com.google.android.datatransport.cct.internal.LogResponse (Google datatransport), which is not served
// here, with just the members that the library copies in app.database2 use.
package com.google.android.datatransport.cct.internal;

import java.io.IOException;
import java.io.Reader;

public class LogResponse {
    public long nextRequestWaitMillis;

    /** Reads nothing from the reply; no wait is asked for. */
    public static LogResponse fromJson(Reader reader) throws IOException {
        return new LogResponse();
    }
}
