// Stand-in for com.google.firebase.FirebaseCommonRegistrar (Firebase common): the library version extractor that it
// holds as a static, called by app.database2.Callbacks. Firebase common is served, but its class has no such static
// member; the code calls this one, so this stand-in holds just it, and the library stays off the class path, where it
// would clash.
package com.google.firebase;

import android.content.Context;

public final class FirebaseCommonRegistrar {
    /** The installer of the app's package, or "" when none is known. */
    public static String d(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }
}
