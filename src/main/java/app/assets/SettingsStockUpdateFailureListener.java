/*
 * Failure callback for updating one settings stock entry; it logs the exception with the building,
 * floor and desk that identify the entry.
 */
package app.assets;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

public final class SettingsStockUpdateFailureListener implements OnFailureListener {
    public final String building;

    public final String desk;

    public final String floor;

    @Override
    public final void onFailure(Exception exception) {
        String building = this.building;
        String floor = this.floor;
        String desk = this.desk;
        Intrinsics.checkNotNullParameter(building, "$building");
        Intrinsics.checkNotNullParameter(floor, "$floor");
        Intrinsics.checkNotNullParameter(desk, "$desk");
        Intrinsics.checkNotNullParameter(exception, "e");
        // All three are checked non-null first; the label joins them with dashes, e.g. B1-2-14.
        Log.w("APPLOG", "Error updating Settings Stock " + building + "-" + floor + "-" + desk + " ", exception);
    }

    public SettingsStockUpdateFailureListener(String building, String floor, String desk) {
        this.building = building;
        this.floor = floor;
        this.desk = desk;
    }
}
