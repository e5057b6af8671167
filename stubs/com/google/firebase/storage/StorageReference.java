// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage), which is not served here.
// A path in the store of FirebaseStorage; the work is done at once on the calling thread, and the Tasks call their
// listeners on the main thread.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** The reference at the relative path below this one; empty segments are dropped. */
    public StorageReference child(String pathString) {
        // An empty or all-slash pathString gives back this same path here, whereas Firebase
        // Storage's child throws IllegalArgumentException for an empty one.
        StringBuilder child = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                child.append(child.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(child.toString());
    }

    /** Stores the bytes at this path, replacing what was there. */
    public UploadTask putBytes(byte[] bytes) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        File file = file();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            source.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
        return new UploadTask(source.getTask());
    }

    /** The file:// Uri of the stored object; fails with FileNotFoundException when there is none. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        File file = file();
        if (file.isFile()) {
            source.setResult(Uri.fromFile(file));
        } else {
            source.setException(notFound());
        }
        return source.getTask();
    }

    /** Removes the stored object; fails with FileNotFoundException when there is none. */
    public Task<Void> delete() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        File file = file();
        if (file.isFile() && file.delete()) {
            source.setResult(null);
        } else {
            source.setException(notFound());
        }
        return source.getTask();
    }

    private File file() {
        return new File(FirebaseStorage.folder(), path);
    }

    /**
     * Firebase Storage fails these tasks with a StorageException whose code is
     * ERROR_OBJECT_NOT_FOUND, so a caller testing for that code gets this exception instead;
     * delete also reports a file that exists but fails to be removed this way.
     */
    private FileNotFoundException notFound() {
        return new FileNotFoundException("Object does not exist at location: " + path);
    }
}
