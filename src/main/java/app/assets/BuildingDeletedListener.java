/*
 * Success callback for a building delete. It logs the building by the name passed in, then records
 * a DELETE modification with the removed building as the old value.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import app.database.Building;

public final  class BuildingDeletedListener implements OnSuccessListener {
    /**
     * Used only in the log line; it is passed in on its own and is not read from buildingToDelete.
     */
    public final String name;
    public final boolean notify;
    public final AssetFirestoreRepository repository;
    public final String PID;
    public final Building buildingToDelete;
    public final String idCompany;

    @Override
    public final void onSuccess(final Object object) {
        String name  =this.name;
        boolean notify = this.notify;
        AssetFirestoreRepository repository = this.repository;
        String PID = this.PID;
        Building buildingToDelete = this.buildingToDelete;
        String idCompany = this.idCompany;

        Log.d("APPLOG", "Building " + name + " successfully deleted!");
        if (notify) {
            // notify is always true. The new value is repository.buildingForm as it stands when the
            // callback runs, not when the listener was built.
            repository.logBuildingModification("DELETE", PID, buildingToDelete, repository.buildingForm, idCompany);
        }

    }

    /**
     * The PID and company ID are stored as given and passed unchanged to the modification record.
     */
    public BuildingDeletedListener(String name, AssetFirestoreRepository repository, String PID, Building buildingToDelete, String idCompany) {
        this.name = name;
        this.notify = true;
        this.repository = repository;
        this.PID = PID;
        this.buildingToDelete = buildingToDelete;
        this.idCompany = idCompany;
    }
}
