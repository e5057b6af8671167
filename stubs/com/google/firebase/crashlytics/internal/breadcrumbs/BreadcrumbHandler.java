// Stand-in for com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler (Firebase Crashlytics).
// Firebase Crashlytics is served, but the library stays off the class path: its AnalyticsDeferredProxy,
// CrashlyticsNativeComponentDeferredProxy, SessionReportingCoordinator and Utils would clash with the stand-ins of
// those names, whose static members the code calls and the real classes lack.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
