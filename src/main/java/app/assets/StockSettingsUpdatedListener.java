/*
 * Success callback for a stock settings update that logs the building, floor and desk it was built
 * with, joined by hyphens, for example B1-2-D5.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final  class StockSettingsUpdatedListener implements OnSuccessListener {
    public final String building;
    public final String floor;
    public final String desk;

    @Override
    public final void onSuccess(Object object) {

        Log.d("APPLOG", "Settings updated Stock " + building + '-' + floor + '-' + desk + " ");

    }

    public StockSettingsUpdatedListener(String building, String floor, String desk) {
        this.building = building;
        this.floor = floor;
        this.desk = desk;
    }
}
