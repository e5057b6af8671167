// Stand-in for com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy (Firebase
// Crashlytics): the static lambda body that app.tasks.CallbackAdapter calls. Does nothing. Firebase Crashlytics is
// served, but its class has no such static member; the merged lambda class calls this one, so this stand-in holds
// just it, and the library stays off the class path, where it would clash.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class CrashlyticsNativeComponentDeferredProxy {
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
    }
}
