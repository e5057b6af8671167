// Stand-in for com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger (Firebase Crashlytics):
// implemented by app.tasks.ResultCallbackAdapter. Firebase Crashlytics is served, but the library stays off the class
// path: its AnalyticsDeferredProxy, CrashlyticsNativeComponentDeferredProxy, SessionReportingCoordinator and Utils
// would clash with the stand-ins of those names, whose static members the code calls and the real classes lack.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
