/*
 * Success callback for a Firestore building update. It logs the building's name, then records an
 * UPDATE modification with originalBuilding as the old value and the written building as the new
 * one, under the captured PID and company ID.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import app.database.Building;

public final  class BuildingUpdatedListener implements OnSuccessListener {
    public final Building building;
    public final boolean notify;
    public final AssetFirestoreRepository repository;
    public final String PID;
    public final Building originalBuilding;
    public final String idCompany;

    @Override
    public final void onSuccess(Object object) {
        Building building = this.building;
        boolean notify = this.notify;
        AssetFirestoreRepository repository = this.repository;
        String PID = this.PID;
        Building originalBuilding = this.originalBuilding;
        String idCompany = this.idCompany;

        Log.d("APPLOG", "Building " + building.buildingName + " successfully updated!");
        if (notify) {
            // The action is fixed to UPDATE here, unlike the asset update callback, which reads
            // its action from a shared reference.
            repository.logBuildingModification("UPDATE", PID, originalBuilding, building, idCompany);
        }

    }

    public BuildingUpdatedListener(Building building, AssetFirestoreRepository repository, String PID, Building originalBuilding, String idCompany) {
        this.building = building;
        this.notify = true;
        this.repository = repository;
        this.PID = PID;
        this.originalBuilding = originalBuilding;
        this.idCompany = idCompany;
    }
}
