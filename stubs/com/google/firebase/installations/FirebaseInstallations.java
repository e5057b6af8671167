// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase installations), which is not served
// here: the token refresh lambda that app.tasks.BooleanRunnable calls. No installation is registered here.
package com.google.firebase.installations;

public final class FirebaseInstallations {
    public static void c(FirebaseInstallations installations, boolean forceRefresh) {
    }
}
