/*
 * Success callback for a Firestore building insert. It logs the new document's ID, then has the
 * repository record an INSERT modification for the building under the captured PID and company ID.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

import app.database.Building;

public final  class BuildingAddedListener implements OnSuccessListener {
    public final boolean notify;
    public final AssetFirestoreRepository repository;
    public final String PID;
    public final Building newBuilding;
    public final String idCompany;

    @Override
    public final void onSuccess(final Object object) {
        boolean notify = this.notify;
        AssetFirestoreRepository repository = this.repository;
        String PID = this.PID;
        Building newBuilding = this.newBuilding;
        String idCompany = this.idCompany;
        // The task result must be the DocumentReference of the added building, or the cast fails.
        DocumentReference documentReference = (DocumentReference) object;


        Log.d("APPLOG", "Building added with ID: " + documentReference.getId());
        if (notify) {
            // notify is always true. The record pairs repository.buildingForm, read when the
            // callback runs, as the old value with newBuilding as the new value.
            repository.logBuildingModification("INSERT", PID, repository.buildingForm, newBuilding, idCompany);
        }

    }

    /**
     * Unlike the asset insert listener, this one takes the building third in the argument list,
     * after the repository and the PID.
     */
    public BuildingAddedListener(AssetFirestoreRepository repository, String PID, Building newBuilding, String idCompany) {
        this.notify = true;
        this.repository = repository;
        this.PID = PID;
        this.newBuilding = newBuilding;
        this.idCompany = idCompany;
    }
}
