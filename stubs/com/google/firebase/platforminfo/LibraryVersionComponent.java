// Stand-in for com.google.firebase.platforminfo.LibraryVersionComponent (Firebase common), which is not served here:
// only its extractor interface, implemented by app.database2.Callbacks.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
