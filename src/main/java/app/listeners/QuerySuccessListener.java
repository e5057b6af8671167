/*
 * Handles the successful result of a Firestore query in one of four ways chosen by the type code;
 * target and extra hold the objects each branch casts them to. Type 0 finishes login: if no
 * document matched, it opens registration with the user's profile. If a document matched, it saves
 * that document's PID, idCompany and role to shared preferences and opens the main screen. Type 1
 * forwards to MainActivity.onBuildingsRetrieved. Type 2 appends asset modification records to a
 * list held in a Kotlin ObjectRef, then publishes a copy, the paging cursor and a cleared loading
 * flag on the repository. Any other type fills a list of building modifications and publishes it
 * as Loaded.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pj.assetsinventoryscanner.Activities.LoginActivity;
import com.pj.assetsinventoryscanner.Activities.MainActivity;
import com.pj.assetsinventoryscanner.Activities.RegisterActivity;

import java.util.ArrayList;

import app.assets.AssetFirestoreRepository;
import app.database.AssetModification;
import app.database.BuildingModification;
import app.database.User;
import kotlin.jvm.internal.Ref;

public final class QuerySuccessListener implements OnSuccessListener<QuerySnapshot> {
    public final int type;
    /**
     * Its runtime class depends on type: LoginActivity for 0, ArrayList for 1, Ref.ObjectRef for
     * 2, and AssetFirestoreRepository otherwise.
     */
    public final Object target;
    /**
     * Its runtime class depends on type: User for 0, MainActivity for 1, AssetFirestoreRepository
     * for 2, and ArrayList otherwise.
     */
    public final Object extra;

    @Override
    public final void onSuccess(QuerySnapshot result) {
        switch (type) {
            case 0: {
                LoginActivity activity = (LoginActivity) target;
                User user = (User) extra;
                // A null snapshot makes type 0 do nothing at all: there is no navigation and the
                // current screen stays.
                if (result != null) {
                    // An empty result means no stored record matched, so the profile fields from
                    // the User are passed to registration as string extras.
                    if (result.size() == 0) {
                        Intent intent = new Intent(activity, RegisterActivity.class);
                        intent.putExtra("userID", user.userID);
                        intent.putExtra("firstName", user.firstName);
                        intent.putExtra("lastName", user.lastName);
                        intent.putExtra("eMail", user.eMail);
                        intent.putExtra("photoURL", user.photoURL);
                        activity.startActivity(intent);
                    } else {
                        // Only the first document is read, even if several matched. String.valueOf
                        // turns a missing field into the text "null", which would then be saved as
                        // is.
                        String pid = String.valueOf(result.getDocuments().get(0).get("PID"));
                        // PID, idCompany and role are saved under the keys User, CompanyID and
                        // Role.
                        SharedPreferences.Editor editor = activity.getSharedPreferences(
                                "Assets_Inventory_Scanner", Context.MODE_PRIVATE).edit();
                        editor.putString("User", pid);
                        editor.apply();
                        editor.commit();

                        // The three values are saved in order, each with its own editor from the
                        // same preferences file.
                        String company = String.valueOf(result.getDocuments().get(0).get("idCompany"));
                        editor = activity.getSharedPreferences("Assets_Inventory_Scanner", Context.MODE_PRIVATE).edit();
                        editor.putString("CompanyID", company);
                        editor.apply();
                        editor.commit();

                        String role = String.valueOf(result.getDocuments().get(0).get("role"));
                        editor = activity.getSharedPreferences("Assets_Inventory_Scanner", Context.MODE_PRIVATE).edit();
                        editor.putString("Role", role);
                        editor.apply();
                        editor.commit();
                        // The role is read from the document again here rather than from the saved
                        // string; a missing field still prints as "null".
                        String msg = "Found in the database user with role "
                                + result.getDocuments().get(0).get("role");
                        Log.d("APPLOG", msg);
                        Snackbar.make(activity.binding.getRoot(), msg, Snackbar.LENGTH_LONG).show();
                        // The login activity finishes after starting the main screen, so it does
                        // not stay beneath it.
                        Intent intentToMain = new Intent(activity, MainActivity.class);
                        activity.startActivity(intentToMain);
                        activity.finish();
                    }
                }
                return;
            }

            case 1:
                MainActivity.onBuildingsRetrieved((ArrayList) target, (MainActivity) extra, result);
                return;

            case 2: {
                // ObjectRef lets the caller and this listener share one list through its element
                // field. Entries already in it are kept, and this page's records are added after
                // them.
                Ref.ObjectRef assetModifications = (Ref.ObjectRef) target;
                AssetFirestoreRepository repository = (AssetFirestoreRepository) extra;
                DocumentSnapshot lastVisible = null;
                // The cursor is the page's final document; with 20 results it is index 19. An
                // empty page leaves lastVisible null, and that null is then published.
                if (result.size() > 0) {
                    // Get the last visible document
                    lastVisible = result.getDocuments().get(result.size() - 1);
                }
                // Each field read with getString passes through String.valueOf, so an absent or
                // null field becomes the text "null" in the record.
                for (QueryDocumentSnapshot assetModificationRetrieved : result) {
                    AssetModification newAssetModification = new AssetModification(
                            assetModificationRetrieved.getId(),
                            String.valueOf(assetModificationRetrieved.getString("action")),
                            String.valueOf(assetModificationRetrieved.getString("date_modified")),
                            String.valueOf(assetModificationRetrieved.getString("who_modified")),
                            String.valueOf(assetModificationRetrieved.getString("old_building")),
                            String.valueOf(assetModificationRetrieved.getString("old_floor")),
                            String.valueOf(assetModificationRetrieved.getString("old_desk")),
                            String.valueOf(assetModificationRetrieved.getString("old_asset_Number")),
                            String.valueOf(assetModificationRetrieved.getString("old_serial_Number")),
                            String.valueOf(assetModificationRetrieved.getString("old_description")),
                            String.valueOf(assetModificationRetrieved.getString("new_building")),
                            String.valueOf(assetModificationRetrieved.getString("new_floor")),
                            String.valueOf(assetModificationRetrieved.getString("new_desk")),
                            String.valueOf(assetModificationRetrieved.getString("new_asset_Number")),
                            String.valueOf(assetModificationRetrieved.getString("new_serial_Number")),
                            String.valueOf(assetModificationRetrieved.getString("new_description"))
                    );
                    ((ArrayList) assetModifications.element).add(newAssetModification);
                    Log.w(
                            "APPLOG",
                            "Firestore assetModification retrieved " + newAssetModification + " "
                                    + newAssetModification.getDateModified() + "."
                    );
                }
                // A new ArrayList copy is published, so observers receive a different list object
                // from the one this listener keeps appending to.
                repository.assetsPageState.setValue(new ArrayList((ArrayList) assetModifications.element));
                // The cursor is published after the page list, and null is published when the page
                // was empty.
                repository.lastVisibleState.setValue(lastVisible);

                Log.w("APPLOG", "lastVisible: " + repository.lastVisibleState.getValue() + ".");
                // The loading flag is cleared last, once the list and cursor are already set.
                repository.loadingState.setValue(Boolean.FALSE);
                return;
            }

            default: {
                AssetFirestoreRepository repository = (AssetFirestoreRepository) target;
                ArrayList buildingModifications = (ArrayList) extra;
                // Loading is set here and then replaced by Loaded at the end of this same call,
                // after every document has been converted.
                repository.buildingModificationsState.setValue(AssetFirestoreRepository.BuildingModificationsState.Loading.INSTANCE);

                for (QueryDocumentSnapshot buildingModificationRetrieved : result) {
                    BuildingModification newBuildingModification = new BuildingModification(
                            buildingModificationRetrieved.getId(),
                            String.valueOf(buildingModificationRetrieved.getString("action")),
                            String.valueOf(buildingModificationRetrieved.getString("date_modified")),
                            String.valueOf(buildingModificationRetrieved.getString("who_modified")),
                            String.valueOf(buildingModificationRetrieved.getString("old_building")),
                            String.valueOf(buildingModificationRetrieved.getString("old_address")),
                            String.valueOf(buildingModificationRetrieved.getString("old_zip_code")),
                            String.valueOf(buildingModificationRetrieved.getString("old_city")),
                            String.valueOf(buildingModificationRetrieved.getString("old_country")),
                            String.valueOf(buildingModificationRetrieved.getString("new_building")),
                            String.valueOf(buildingModificationRetrieved.getString("new_address")),
                            String.valueOf(buildingModificationRetrieved.getString("new_zip_code")),
                            String.valueOf(buildingModificationRetrieved.getString("new_city")),
                            String.valueOf(buildingModificationRetrieved.getString("new_country"))
                    );
                    // Records go into the list the caller passed in, and that same list object is
                    // wrapped in Loaded, so the caller and the published state share it.
                    buildingModifications.add(newBuildingModification);
                    Log.w("APPLOG", "Firestore buildingModification retrieved " + newBuildingModification + ".");
                }
                repository.buildingModificationsState.setValue(
                        new AssetFirestoreRepository.BuildingModificationsState.Loaded(buildingModifications));
                return;
            }
        }
    }

    public QuerySuccessListener(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }
}
