/*
 * Dispatches success results of Play services tasks to one of four handlers chosen by kind, with
 * owner and other as the two inputs each handler casts to its own types. Kind 0 passes a list, the
 * main activity and a query snapshot to MainActivity. Kind 1 turns scanned barcodes into an
 * activity result and stops the camera analysis. Kind 2 copies stock location fields from a query
 * snapshot into a shared holder and publishes them on the repository, and any other kind logs a
 * finished batch description update. Inputs and result must match the chosen kind, or the casts
 * throw ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.camera.core.ImageAnalysis;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.pj.assetsinventoryscanner.Activities.MainActivity;
import com.pj.assetsinventoryscanner.CameraXTakePicture;

import app.assets.AssetFirestoreRepository;
import app.database.StockLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class SwitchSuccessListener implements OnSuccessListener {
    
    /**
     * First input: ArrayList for kind 0, CameraXTakePicture for 1, AssetFirestoreRepository for 2,
     * and the old description String for any other kind.
     */
    public final Object owner;
    
    /**
     * Second input: MainActivity for 0, BarcodeScanner for 1, a Ref.ObjectRef holding a
     * StockLocation for 2, and the new description String for any other kind.
     */
    public final Object other;
    
    // Selects which callback body runs in onSuccess
    public final int kind;
    
    public SwitchSuccessListener(Object owner, Object other, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.other = other;
    }
    
    @Override
    public final void onSuccess(Object result) {
        switch(kind) {
            case 0: {
                MainActivity.handleQueryResult((ArrayList)owner, (MainActivity)other, (QuerySnapshot)result);
                break;
            }
            case 1: {
                CameraXTakePicture activity = (CameraXTakePicture)owner;
                BarcodeScanner barcodeScanner = (BarcodeScanner)other;
                List barcodes = (List)result;
                Iterator iterator = barcodes.iterator();
                
                // An empty barcode list skips the loop, so no result is set and nothing is shut
                // down.
                while(iterator.hasNext()) {
                    Barcode barcode = (Barcode)iterator.next();
                    // String.valueOf turns a missing raw value into the text "null" rather than a
                    // null reference.
                    // The "]C1" marker is stripped before the value is logged and handed back to
                    // the caller.
                    String scannedValue = StringsKt.removePrefix(String.valueOf(barcode.getRawValue()), "]C1");
                    Log.d("APPLOG", "Scanned Value: " + scannedValue + " of type " + barcode.getValueType());
                    ExecutorService cameraExecutor = activity.cameraExecutor;
                    if(cameraExecutor == null) Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                    
                    // shutdownNow discards queued analysis tasks and interrupts running ones
                    // before the result is handed back.
                    cameraExecutor.shutdownNow();
                    Intent intent = new Intent();
                    intent.putExtra("ScanValue", scannedValue);
                    // The caller reads the value under the "ScanValue" extra.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    ImageAnalysis imageAnalyzer = activity.imageAnalyzer;
                    if(imageAnalyzer == null) Intrinsics.throwUninitializedPropertyAccessException("imageAnalyzer");
                    
                    // Detaching the analyzer and closing the scanner release the analysis path
                    // after finish has been requested.
                    imageAnalyzer.clearAnalyzer();
                    barcodeScanner.close();
                }
                break;
            }
            case 2: {
                AssetFirestoreRepository repository = (AssetFirestoreRepository)owner;
                Ref.ObjectRef stockLocation = (Ref.ObjectRef)other;
                QuerySnapshot querySnapshot = (QuerySnapshot)result;
                // Loading is set only once the query has already succeeded, so observers see
                // Loading and then Loaded within this single callback.
                repository.stockLocationState.setValue(AssetFirestoreRepository.StockLocationState.Loading.INSTANCE);
                Iterator<QueryDocumentSnapshot> iterator = querySnapshot.iterator();
                
                // Each document overwrites the holder, so with several documents the last one
                // iterated wins; with none, the holder keeps its earlier value, and that value is
                // published.
                while(iterator.hasNext()) {
                    QueryDocumentSnapshot document = iterator.next();
                    // A missing field becomes the text "null" through String.valueOf; e.g. a
                    // document with no floor gives floor "null".
                    String building = String.valueOf(document.getString("building"));
                    String floor = String.valueOf(document.getString("floor"));
                    String desk = String.valueOf(document.getString("desk"));
                    stockLocation.element = new StockLocation(building, floor, desk);
                    Log.w("APPLOG", "Firestore stock settings retrieved : " + building + "," + floor + "," + desk + ".");
                }
                    repository.stockLocationState.setValue(new AssetFirestoreRepository.StockLocationState.Loaded((StockLocation)stockLocation.element));
                    // The same StockLocation object goes to both the state and the form.
                    repository.stockLocationForm.setValue((StockLocation)stockLocation.element);
                    break;
            }
            default: {
                String oldDescription = (String)owner;
                String newDescription = (String)other;
                // Only the two description strings vary in this message; the result object is not
                // read.
                Log.d("APPLOG", "Batch updated 500 assets with new description. updateDescriptionOfAssets(" + oldDescription + "," + newDescription + ")");
                break;
            }
        }
    }
}
