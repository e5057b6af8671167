// Stand-in for com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler (Firebase Crashlytics), which
// is not served here.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
