package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import app.database.Asset;

public final  class AssetDeletedListener implements OnSuccessListener {
    public final Asset assetToDelete;
    public final boolean notify;
    public final AssetFirestoreRepository repository;
    public final String PID;
    public final String idCompany;

    @Override
    public final void onSuccess(final Object object) {
        Asset assetToDelete = this.assetToDelete;
        boolean notify =this.notify ;
        AssetFirestoreRepository repository = this.repository;
        String PID = this.PID;
        String idCompany = this.idCompany;


        Log.d("APPLOG", "Asset " + assetToDelete.assetNumber + "/S# NR:" + assetToDelete.serialNumber + " successfully deleted!");
        // notify is always true. The record uses the deleted asset as the old value and
        // repository.assetForm, read when the callback runs rather than at construction, as the new
        // value.
        if (notify) {
            repository.logAssetModification("DELETE", PID, assetToDelete, repository.assetForm, idCompany);
        }

    }

    public AssetDeletedListener(Asset assetToDelete, AssetFirestoreRepository repository, String PID, String idCompany) {
        this.assetToDelete = assetToDelete;
        this.notify = true;
        this.repository = repository;
        this.PID = PID;
        this.idCompany = idCompany;
    }
}
