// Stand-in for com.google.firebase.FirebaseCommonRegistrar (Firebase common), which is not served here: the library
// version extractor that it holds as a static, called by app.database2.Callbacks.
package com.google.firebase;

import android.content.Context;

public final class FirebaseCommonRegistrar {
    /** The installer of the app's package, or "" when none is known. */
    public static String d(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }
}
