/*
 * Saves the chosen default building, floor and desk for the current company when the dialog's
 * confirm button is pressed. One Settings document per company, keyed by idCompany, is written
 * with these three values, the company id, a millisecond timestamp and deleted set to "No". The
 * success and failure listeners each receive the same three values to report the outcome.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.pj.assetsinventoryscanner.Activities.SettingsActivity;

import java.util.HashMap;

import app.assets.AssetFirestoreRepository;
import app.assets.SettingsStockUpdateFailureListener;
import app.assets.StockSettingsUpdatedListener;

public final class SaveSettingsClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final String building;
    public final String floor;
    public final String desk;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsViewModel viewModel = activity.getViewModel();
        AssetFirestoreRepository repository = viewModel.getFireBaseAdapter();
        String idCompany = viewModel.idCompany;
        FirebaseFirestore db = repository.getDb();
        WriteBatch batch = db.batch();
        HashMap<String, Object> settings = new HashMap<>();
        settings.put("desk", desk);
        settings.put("building", building);
        settings.put("floor", floor);
        settings.put("idCompany", idCompany);
        settings.put("updatedAt", System.currentTimeMillis());
        settings.put("deleted", "No");
        // set without merge options replaces the whole document, so fields not in this map are
        // dropped from it.
        db.collection("Settings").document(idCompany).set(settings)
                .addOnSuccessListener(new StockSettingsUpdatedListener(building, floor, desk))
                .addOnFailureListener(new SettingsStockUpdateFailureListener(building, floor, desk));
        // The dialog closes and the activity finishes immediately, without waiting for the
        // asynchronous write to complete.
        dialog.dismiss();
        activity.finish();
    }

    public SaveSettingsClickListener(SettingsActivity activity, String building, String floor, String desk) {
        this.activity = activity;
        this.building = building;
        this.floor = floor;
        this.desk = desk;
    }
}
