// Stand-in for com.google.android.datatransport.runtime.TransportContext (Google datatransport), which is not served
// here, with just the members that the library copies in app.database2 use.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
