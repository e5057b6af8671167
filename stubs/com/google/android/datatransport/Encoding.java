// Stand-in for com.google.android.datatransport.Encoding (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package com.google.android.datatransport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
