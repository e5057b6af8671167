/*
 * Failure fallback for writing a device's max-updated values. When the update fails, it logs the
 * error and writes the whole Devices document for the device ID with set. The document holds the
 * user and company IDs, the five per-collection max values captured at construction, and a fresh
 * date_modified from the repository. Completion of that write goes to
 * TaskCompleteLogger.deviceDetailsLogger.
 */
package app.assets;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashMap;

import app.listeners.TaskCompleteLogger;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class DeviceMaxUpdateFailureListener implements OnFailureListener {
    /**
     * Five captured values, one each for asset, building, description, deskLocation and modelType;
     * each is written unchanged under its own _maxupdatedat key.
     */
    public final long assetMaxUpdatedAt;
    public final long buildingMaxUpdatedAt;
    public final String companyId;
    public final long descriptionMaxUpdatedAt;
    public final String deviceId;
    public final long deskLocationMaxUpdatedAt;
    public final long modelTypeMaxUpdatedAt;
    public final AssetFirestoreRepository repository;
    public final String userId;

    @Override
    public final void onFailure(Exception exception) {
        String userId = this.userId;
        String companyId = this.companyId;
        long assetMaxUpdatedAt = this.assetMaxUpdatedAt;
        long buildingMaxUpdatedAt = this.buildingMaxUpdatedAt;
        long descriptionMaxUpdatedAt = this.descriptionMaxUpdatedAt;
        long deskLocationMaxUpdatedAt = this.deskLocationMaxUpdatedAt;
        long modelTypeMaxUpdatedAt = this.modelTypeMaxUpdatedAt;
        AssetFirestoreRepository assetFirestoreRepository = this.repository;
        String deviceId = this.deviceId;
        // The string captures are checked first, so a null user, company or device ID fails here
        // and no write is attempted.
        Intrinsics.checkNotNullParameter(userId, "$idUser");
        Intrinsics.checkNotNullParameter(companyId, "$idCompany");
        Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
        Intrinsics.checkNotNullParameter(deviceId, "$AndroidDeviceID");
        Intrinsics.checkNotNullParameter(exception, "e");
        String message = Intrinsics.stringPlus("Error updating user max_updated device details in Firestore", exception);
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d("APPLOG", message);
        // The timestamp is taken when the failure arrives, not when the listener was built.
        String currentTimestamp = assetFirestoreRepository.currentTimestamp();
        // set without merge replaces the whole document, so fields of an existing Devices document
        // that are not in this map are dropped.
        HashMap map = MapsKt.hashMapOf(
                new Pair("userID", userId),
                new Pair("idCompany", companyId),
                new Pair("asset_maxupdatedat", Long.valueOf(assetMaxUpdatedAt)),
                new Pair("building_maxupdatedat", Long.valueOf(buildingMaxUpdatedAt)),
                new Pair("description_maxupdatedat", Long.valueOf(descriptionMaxUpdatedAt)),
                new Pair("deskLocation_maxupdatedat", Long.valueOf(deskLocationMaxUpdatedAt)),
                new Pair("modelType_maxupdatedat", Long.valueOf(modelTypeMaxUpdatedAt)),
                new Pair("date_modified", currentTimestamp)
        );
        // The result is only logged; no further fallback follows if this write fails too.
        assetFirestoreRepository.getFirestore().collection("Devices").document(deviceId).set(map).addOnCompleteListener(TaskCompleteLogger.deviceDetailsLogger);
    }

    public DeviceMaxUpdateFailureListener(String userId, String companyId, long assetMaxUpdatedAt, long buildingMaxUpdatedAt, long descriptionMaxUpdatedAt, long deskLocationMaxUpdatedAt, long modelTypeMaxUpdatedAt, AssetFirestoreRepository assetFirestoreRepository, String deviceId) {
        this.userId = userId;
        this.companyId = companyId;
        this.assetMaxUpdatedAt = assetMaxUpdatedAt;
        this.buildingMaxUpdatedAt = buildingMaxUpdatedAt;
        this.descriptionMaxUpdatedAt = descriptionMaxUpdatedAt;
        this.deskLocationMaxUpdatedAt = deskLocationMaxUpdatedAt;
        this.modelTypeMaxUpdatedAt = modelTypeMaxUpdatedAt;
        this.repository = assetFirestoreRepository;
        this.deviceId = deviceId;
    }
}
