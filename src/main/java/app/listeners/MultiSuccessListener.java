/*
 * Handles successful task results for three callers, picked by kind, with extra holding a second
 * object each one needs. Kind 0 records a newly added company in a RegisterActivity, and kind 1
 * ends a CameraXScanner once ML Kit returns barcodes. Any other kind turns retrieved
 * AssetModification documents into objects published through an AssetFirestoreRepository.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.pj.assetsinventoryscanner.Activities.RegisterActivity;
import com.pj.assetsinventoryscanner.CameraXScanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.assets.AssetFirestoreRepository;
import app.database.AssetModification;
import app.database.Company;

import kotlin.text.StringsKt;

public final class MultiSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object target;
    /**
     * Second context object, cast per kind: the RegisterActivity for 0, the BarcodeScanner for 1,
     * and otherwise an ArrayList that collects results.
     */
    public final Object extra;

    public MultiSuccessListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                Company newCompany = (Company) this.target;
                RegisterActivity activity = (RegisterActivity) this.extra;
                DocumentReference documentReference = (DocumentReference) obj;
                int COMPANIES_INDEX = RegisterActivity.COMPANIES_INDEX;
                Log.d("APPLOG", "DocumentSnapshot added with ID: " + documentReference.getId());
                String id = documentReference.getId();
                // The new Company pairs the Firestore-assigned document ID with the name from the
                // company that was submitted.
                activity.companies.add(new Company(id, newCompany.getName()));
                return;
            case 1:
                CameraXScanner scanner = (CameraXScanner) this.target;
                BarcodeScanner barcodeScanner = (BarcodeScanner) this.extra;
                List barcodes = (List) obj;
                String[] permissions = CameraXScanner.REQUIRED_PERMISSIONS;
                // An empty barcode list leaves the executor, analyzer and activity untouched; for
                // each barcode, the code below sets the result and finishes the activity.
                Iterator iterator = barcodes.iterator();
                while (iterator.hasNext()) {
                    Barcode barcode = (Barcode) iterator.next();
                    // String.valueOf makes a null raw value the text "null"; a leading ]C1 is
                    // stripped and other values pass unchanged. Example: "]C1ABC123" becomes
                    // "ABC123".
                    String valueString = StringsKt.removePrefix(String.valueOf(barcode.getRawValue()), "]C1");
                    Log.d("APPLOG", new StringBuilder("Scanned Value: ").append(valueString).append(" of type ").append(barcode.getValueType()).toString());
                    ExecutorService executorService = scanner.cameraExecutor;
                    // shutdownNow drops queued tasks on the camera executor and interrupts running
                    // ones.
                    executorService.shutdownNow();
                    Intent intent = new Intent();
                    intent.putExtra("ScanValue", valueString);
                    // ScanResultCallback only accepts RESULT_OK results that carry data, and it
                    // reads the "ScanValue" key.
                    scanner.setResult(Activity.RESULT_OK, intent);
                    // After finish, the result set above is delivered back to the activity that
                    // launched the scanner.
                    scanner.finish();
                    // Clearing the analyzer and closing the ML Kit scanner release frame analysis
                    // and the detector's resources.
                    scanner.getImageAnalyzer().clearAnalyzer();
                    barcodeScanner.close();
                }
                return;
            default:
                AssetFirestoreRepository repository = (AssetFirestoreRepository) this.target;
                ArrayList assetModifications = (ArrayList) this.extra;
                QuerySnapshot assetsModificationsRetrieved = (QuerySnapshot) obj;
                // Loading is published before the loop and Loaded after it, both within this one
                // callback.
                repository.assetModificationsState.setValue(AssetFirestoreRepository.AssetModificationsState.Loading.INSTANCE);
                for (QueryDocumentSnapshot document : assetsModificationsRetrieved) {
                    String assetModificationId = document.getId();
                    // Every field goes through String.valueOf, so absent fields become the text
                    // "null" rather than null references.
                    AssetModification assetModification = new AssetModification(assetModificationId, String.valueOf(document.getString("action")), String.valueOf(document.getString("date_modified")), String.valueOf(document.getString("who_modified")), String.valueOf(document.getString("old_building")), String.valueOf(document.getString("old_floor")), String.valueOf(document.getString("old_desk")), String.valueOf(document.getString("old_asset_Number")), String.valueOf(document.getString("old_serial_Number")), String.valueOf(document.getString("old_description")), String.valueOf(document.getString("new_building")), String.valueOf(document.getString("new_floor")), String.valueOf(document.getString("new_desk")), String.valueOf(document.getString("new_asset_Number")), String.valueOf(document.getString("new_serial_Number")), String.valueOf(document.getString("new_description")));
                    // Entries are appended to the caller's list, so a list reused across calls
                    // keeps its earlier entries.
                    assetModifications.add(assetModification);
                    Log.w("APPLOG", "Firestore assetModification retrieved " + assetModification + ".");
                }
                repository.assetModificationsState.setValue(new AssetFirestoreRepository.AssetModificationsState.Loaded(assetModifications));
                // The same list object is also set into assetsState.
                repository.assetsState.setValue(assetModifications);
                return;
        }
    }
}
