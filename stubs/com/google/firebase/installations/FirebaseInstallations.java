// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase installations): the token refresh
// lambda that app.tasks.BooleanRunnable calls. Firebase installations is served, but its class has no such static
// member; the merged lambda class calls this one, so this stand-in holds just it, and the library stays off the class
// path, where it would clash. No installation is registered here.
package com.google.firebase.installations;

public final class FirebaseInstallations {
    public static void c(FirebaseInstallations installations, boolean forceRefresh) {
    }
}
