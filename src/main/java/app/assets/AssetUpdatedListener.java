/*
 * Success callback for a Firestore asset update. It logs the asset's number and serial number,
 * then records a modification with originalAsset as the old value and the written asset as the new
 * one. The action name comes from a shared Kotlin Ref.ObjectRef, not from a fixed string.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import app.database.Asset;

import kotlin.jvm.internal.Ref;

public final  class AssetUpdatedListener implements OnSuccessListener {
    public final Asset asset;
    public final boolean notify;
    public final AssetFirestoreRepository repository;
    /**
     * Its element is read only when the callback runs, so whatever string the caller has stored
     * there by then becomes the logged action; a non-String element fails the cast.
     */
    public final Ref.ObjectRef action;
    public final String PID;
    public final Asset originalAsset;
    public final String idCompany;

    @Override
    public final void onSuccess(final Object object) {
        Asset asset = this.asset;
        boolean notify = this.notify;
        AssetFirestoreRepository repository = this.repository;
        Ref.ObjectRef action = this.action;
        String PID = this.PID;
        Asset originalAsset = this.originalAsset;
        String idCompany = this.idCompany;

        Log.d("APPLOG", "Asset " + asset.assetNumber + "/S# NR:" + asset.serialNumber + " successfully updated!");
        if (notify) {
            repository.logAssetModification((String) action.element, PID, originalAsset, asset, idCompany);
        }

    }

    public AssetUpdatedListener(Asset asset, AssetFirestoreRepository repository, Ref.ObjectRef action, String PID, Asset originalAsset, String idCompany) {
        this.asset = asset;
        this.notify = true;
        this.repository = repository;
        this.action = action;
        this.PID = PID;
        this.originalAsset = originalAsset;
        this.idCompany = idCompany;
    }
}
