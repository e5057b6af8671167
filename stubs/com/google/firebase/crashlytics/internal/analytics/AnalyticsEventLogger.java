// Stand-in for com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger (Firebase Crashlytics), which
// is not served here: implemented by app.tasks.ResultCallbackAdapter.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
