/*
 * Success callback for several repository queries, chosen by kind. Kind 0 scans device documents
 * for the lowest asset, building and description max-updated values and publishes them as
 * DeviceMaxValuesState.Loaded. Kind 1 deletes each returned Asset document by ID. Kind 2 sets the
 * verify state Idle, and any other kind sets the delete state Idle.
 */
package app.assets;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.database.UserMaxValues;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class QuerySuccessListener implements OnSuccessListener {
    /**
     * 0 aggregates device values, 1 deletes assets, 2 resets the verify state, and other values
     * reset the delete state.
     */
    public final int kind;

    public final AssetFirestoreRepository repository;

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                AssetFirestoreRepository assetFirestoreRepository = this.repository;
                QuerySnapshot querySnapshot = (QuerySnapshot) result;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                // Fields start from UserMaxValues' own initial values and are only ever lowered,
                // so the result never exceeds those starting values.
                UserMaxValues userMaxValues = new UserMaxValues();
                for (QueryDocumentSnapshot queryDocumentSnapshot : querySnapshot) {
                    Long assetMax = queryDocumentSnapshot.getLong("asset_maxupdatedat");
                    Long buildingMax = queryDocumentSnapshot.getLong("building_maxupdatedat");
                    Long descriptionMax = queryDocumentSnapshot.getLong("description_maxupdatedat");
                    // Missing fields are skipped. Example: asset values 300 and 200 leave 200,
                    // provided 200 is below the starting value.
                    if (assetMax != null && assetMax.longValue() < userMaxValues.assetMaxAllUsers) {
                        userMaxValues.assetMaxAllUsers = assetMax;
                    }
                    if (buildingMax != null && buildingMax.longValue() < userMaxValues.buildingMaxAllUsers) {
                        userMaxValues.buildingMaxAllUsers = buildingMax;
                    }
                    if (descriptionMax != null && descriptionMax.longValue() < userMaxValues.descriptionMaxAllUsers) {
                        userMaxValues.descriptionMaxAllUsers = descriptionMax;
                    }
                }
                // The logged and published values cover assets, buildings and descriptions only;
                // deskLocation and modelType fields are not read here.
                String message = new StringBuilder("Minimum max_updated values of devices found in Firebase: Assets: ")
                        .append(userMaxValues.assetMaxAllUsers).append(" Buildings: ").append(userMaxValues.buildingMaxAllUsers)
                        .append(" Descriptions: ").append(userMaxValues.descriptionMaxAllUsers).toString();
                Intrinsics.checkNotNullParameter(message, "message");
                Log.d("APPLOG", message);
                // An empty snapshot still publishes Loaded, with the starting values unchanged.
                assetFirestoreRepository.deviceMaxValuesState.setValue(new AssetFirestoreRepository.DeviceMaxValuesState.Loaded(userMaxValues));
                return;
            }
            case 1: {
                AssetFirestoreRepository assetFirestoreRepository = this.repository;
                QuerySnapshot querySnapshot = (QuerySnapshot) result;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                int i = 0;
                for (QueryDocumentSnapshot queryDocumentSnapshot : querySnapshot) {
                    // Each delete is fired without a listener; the count logged below is deletes
                    // requested.
                    assetFirestoreRepository.getFirestore().collection("Asset").document(queryDocumentSnapshot.getId()).delete();
                    i++;
                }
                Log.d("APPLOG", "Cleaned up " + i + " old deleted assets !");
                return;
            }
            case 2: {
                AssetFirestoreRepository assetFirestoreRepository = this.repository;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                // Ignores the result; BatchUpdateSuccessListener attaches this kind to its final
                // desk location commit.
                assetFirestoreRepository.assetVerifyState.setValue(AssetFirestoreRepository.VerifyState.Idle.INSTANCE);
                return;
            }
            default: {
                AssetFirestoreRepository assetFirestoreRepository = this.repository;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                // Kind 3 and above ignore the result and set the delete state back to Idle.
                assetFirestoreRepository.assetDeleteState.setValue(AssetFirestoreRepository.DeleteState.Idle.INSTANCE);
                return;
            }
        }
    }

    public QuerySuccessListener(AssetFirestoreRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }
}
