// Stand-in for com.google.android.datatransport.Priority (Google datatransport), which is not served here,
// under the name that the library copies in app.events use.
package app.events;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
