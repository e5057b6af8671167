/*
 * Success callback for a Firestore asset insert. It logs the new document's ID, then has the
 * repository record an INSERT modification for the new asset under the PID and company ID captured
 * at construction.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

import app.database.Asset;

public final  class AssetAddedListener implements OnSuccessListener {
    /**
     * The asset as it was sent to Firestore; it becomes the new value in the modification record,
     * and its number and serial number go into the log line.
     */
    public final Asset newAsset;
    public final boolean notify;
    public final AssetFirestoreRepository repository;
    public final String PID;
    public final String idCompany;

    @Override
    public final void onSuccess(final Object object) {
        Asset newAsset = this.newAsset;
        boolean notify = this.notify;
        AssetFirestoreRepository repository = this.repository;
        String PID = this.PID;
        String idCompany = this.idCompany;
        // The task result is cast to DocumentReference, so this listener fits only an add call
        // whose result is the new document's reference; any other result type fails the cast.
        DocumentReference documentReference = (DocumentReference) object;

        Log.d("APPLOG", "Asset " + newAsset.assetNumber + "/S# NR:" + newAsset.serialNumber + "  added with ID: " + documentReference.getId());
        if (notify) {
            // notify is always true. The record pairs repository.assetForm, read when the callback
            // runs, as the old value with newAsset as the new value.
            repository.logAssetModification("INSERT", PID, repository.assetForm, newAsset, idCompany);
        }

    }

    public AssetAddedListener(Asset newAsset, AssetFirestoreRepository repository, String PID, String idCompany) {
        this.newAsset = newAsset;
        this.notify = true;
        this.repository = repository;
        this.PID = PID;
        this.idCompany = idCompany;
    }
}
