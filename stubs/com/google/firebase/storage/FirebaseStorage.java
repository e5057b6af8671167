// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage), which is not served here.
// A store of bytes by path in a local folder: the system property storage.dir, or when unset the folder
// "storage-standin" in the current Application's cache dir. The object at path p is the file <folder>/p.
package com.google.firebase.storage;

import android.app.ActivityThread;

import java.io.File;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    /**
     * Gives the one instance without any FirebaseApp set up, whereas Firebase Storage's
     * getInstance() throws IllegalStateException when the default app is not initialized.
     */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The root of the store. */
    public StorageReference getReference() {
        return new StorageReference("");
    }

    static File folder() {
        String dir = System.getProperty("storage.dir", "");
        return dir.isEmpty() ? new File(ActivityThread.currentApplication().getCacheDir(), "storage-standin") : new File(dir);
    }
}
