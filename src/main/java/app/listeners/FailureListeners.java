/*
 * Holds Play services OnFailureListener constants; the private constructor blocks instances, so
 * callers use the static fields directly.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shared failure callbacks that only log.
 */
public final class FailureListeners {
    // A BuildingModification that could not be marked as sent.
    public static final OnFailureListener UPDATE_FAILURE = e -> Log.w("APPLOG", "Error marking a building modification as sent", e);

    private FailureListeners() {
    }
}
