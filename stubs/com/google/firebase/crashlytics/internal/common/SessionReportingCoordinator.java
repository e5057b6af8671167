// Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator (Firebase Crashlytics):
// the report-sent continuation that app.tasks.ResultCallbackAdapter calls. Firebase Crashlytics is served, but its
// class has no such static member; the merged lambda class calls this one, so this stand-in holds just it, and the
// library stays off the class path, where it would clash.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public final class SessionReportingCoordinator {
    /** Whether the report was sent. */
    public static Object a(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
