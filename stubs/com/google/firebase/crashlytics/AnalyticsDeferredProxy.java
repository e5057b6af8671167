// Stand-in for com.google.firebase.crashlytics.AnalyticsDeferredProxy (Firebase Crashlytics): its two static lambda
// bodies, called by the merged lambda classes in app.tasks. Firebase Crashlytics is served, but its class has no such
// static members; the merged lambda classes call these, so this stand-in holds just them, and the library stays off
// the class path, where it would clash. Crashlytics does not run here, so they do nothing.
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public class AnalyticsDeferredProxy {
    /** The deferred analytics event: logged nowhere. */
    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
    }

    /** The deferred breadcrumb source registration: registers nothing. */
    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {
    }
}
