// Stand-in for com.google.firebase.platforminfo.LibraryVersionComponent (Firebase common): only its extractor
// interface, implemented by app.database2.Callbacks. Firebase common is served and its interface has this form, but
// the library stays off the class path: its FirebaseCommonRegistrar would clash with the stand-in of that name, whose
// static member the code calls and the real class lacks.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
