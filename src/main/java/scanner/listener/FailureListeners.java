/*
 * Holds shared failure listeners for camera scan tasks.
 */
package scanner.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listeners of the camera screens. BARCODE_SCAN_FAILURE: the barcode scan of a camera
 * frame failed (the frame is closed by its completion listener all the same).
 */
public final class FailureListeners {
    /**
     * Only logs the error and its exception under the tag APPLOG; nothing is retried or shown to
     * the user.
     */
    public static final OnFailureListener BARCODE_SCAN_FAILURE = e -> Log.e("APPLOG", "Barcode scanning failed", e);

    private FailureListeners() {
    }
}
