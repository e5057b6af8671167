// Stand-in for com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource (Firebase Crashlytics), which
// is not served here: implemented by app.tasks.CallbackAdapter.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
