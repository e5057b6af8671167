package app.assets;

import android.util.Log;

import androidx.databinding.b_2;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashMap;

import app.listeners.TaskCompleteLogger;
import logging.EventLogger;
import params.EventParam;

/**
 * When the earlier device update fails, this writes the device document again with the user, the
 * company, the five max-updated-at values and a new date_modified.
 */
public final class DeviceMaxUpdateFailureListener implements OnFailureListener {
    public final long assetMaxUpdatedAt;
    public final long buildingMaxUpdatedAt;
    public final String companyId;
    public final long descriptionMaxUpdatedAt;
    public final String deviceId;
    public final long deskLocationMaxUpdatedAt;
    public final long modelTypeMaxUpdatedAt;
    public final AssetFirestoreRepository viewModel;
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
        AssetFirestoreRepository assetFirestoreRepository = this.viewModel;
        String deviceId = this.deviceId;
        b_2.h(userId, "$idUser");
        b_2.h(companyId, "$idCompany");
        b_2.h(assetFirestoreRepository, "this$0");
        b_2.h(deviceId, "$AndroidDeviceID");
        b_2.h(exception, "e");
        String message = b_2.n("Error updating user max_updated device details in Firestore", exception);
        b_2.h(message, "message");
        Log.d("APPLOG", message);
        // The timestamp is taken when the failure arrives, not when the max values were captured.
        String currentTimestamp = assetFirestoreRepository.currentTimestamp();
        // These field names must match the ones read back in QuerySuccessListener. Only the asset,
        // building and description values are read there.
        HashMap map = EventLogger.mapOf(
                new EventParam("userID", userId),
                new EventParam("idCompany", companyId),
                new EventParam("asset_maxupdatedat", Long.valueOf(assetMaxUpdatedAt)),
                new EventParam("building_maxupdatedat", Long.valueOf(buildingMaxUpdatedAt)),
                new EventParam("description_maxupdatedat", Long.valueOf(descriptionMaxUpdatedAt)),
                new EventParam("deskLocation_maxupdatedat", Long.valueOf(deskLocationMaxUpdatedAt)),
                new EventParam("modelType_maxupdatedat", Long.valueOf(modelTypeMaxUpdatedAt)),
                new EventParam("date_modified", currentTimestamp)
        );
        // set() without merge replaces the whole Devices document, so fields not listed here are
        // dropped. If this write also fails, it is only logged and never repeated.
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
        this.viewModel = assetFirestoreRepository;
        this.deviceId = deviceId;
    }
}
