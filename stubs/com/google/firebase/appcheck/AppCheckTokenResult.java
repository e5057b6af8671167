// Stand-in for com.google.firebase.appcheck.AppCheckTokenResult (Firebase App Check), which is not served here.
// Only the type is used: by the App Check token listener that the merged lambda class app.tasks.CallbackAdapter holds.
package com.google.firebase.appcheck;

/**
 * Declares no getToken or getError, which the real abstract class has.
 */
public abstract class AppCheckTokenResult {
}
