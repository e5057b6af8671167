// Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator (Firebase Crashlytics),
// which is not served here: the report-sent continuation that app.tasks.ResultCallbackAdapter calls.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public final class SessionReportingCoordinator {
    /** Whether the report was sent. */
    public static Object a(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
