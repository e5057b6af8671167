/*
 * Applies Firestore snapshot events to app state through the target view model, picked by kind: 0
 * syncs model types and 1 syncs assets into the local database of a UserSyncViewModel, and any
 * other kind reads one user document into a SettingsViewModel's role. For the sync kinds, each
 * document change raises a highest-seen updatedAt mark and launches an insert, update or delete
 * job, with deletedAt forcing a delete. The last job is stored on the view model. Either a
 * completion handler is attached to it or, when there is no job, the loaded and busy flags are set
 * at once.
 */
package app.listeners;

import android.util.Log;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Objects;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.database.Asset;
import app.database.DBOperations;
import database.InsertAssetTask;
import database.InsertModelTypeTask;
import app.database.ModelType;
import database.UpdateAssetTask;
import database.UpdateModelTypeTask;

public final class InventorySnapshotListener implements EventListener {
    public final int kind;
    /**
     * Typed as ViewModel but cast in onEvent to UserSyncViewModel for kinds 0 and 1 and to
     * SettingsViewModel for any other kind.
     */
    public final ViewModel target;

    public InventorySnapshotListener(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = viewModel;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        switch (this.kind) {
            case 0: {
                UserSyncViewModel viewModel = (UserSyncViewModel) this.target;
                QuerySnapshot snapshots = (QuerySnapshot) obj;
                // A listen error drops the event with a warning, leaving the loading flag and
                // maxAtModelType unchanged.
                if (firebaseFirestoreException != null) {
                    Log.w("APPLOG", "Listen failed.", firebaseFirestoreException);
                    return;
                }
                Job job = null;
                // Unlike kind 1, no loaded flag is set false before the loop, so modelTypesState
                // keeps its prior value while the batch runs.
                viewModel.loading.setValue(Boolean.TRUE);
                // Throws NullPointerException if Firestore delivers neither a snapshot nor an
                // error.
                Objects.requireNonNull(snapshots);
                int i = 0;
                for (DocumentChange change : snapshots.getDocumentChanges()) {
                    DocumentSnapshot doc = change.getDocument();
                    i++;
                    Long updatedAt = doc.getLong("updatedAt");
                    Long deletedAt = doc.getLong("deletedAt");
                    // Keeps the largest updatedAt seen across all changes; a missing updatedAt
                    // leaves it alone. Example: mark 500, changes at 800 then 600 leave it at 800.
                    if (updatedAt != null && updatedAt.longValue() > viewModel.maxAtModelType) {
                        viewModel.maxAtModelType = updatedAt.longValue();
                    }
                    String id = doc.getId();
                    ModelType modelType = new ModelType(id, doc.getString("modelTypeText"));
                    switch (change.getType()) {
                        case ADDED:
                            // ADDED with any deletedAt value deletes locally instead of inserting,
                            // so soft-deleted model types never get inserted through this path.
                            if (deletedAt == null) {
                                DBOperations dBOperations = new DBOperations(viewModel.getDatabase(), ViewModelKt.getViewModelScope(viewModel));
                                job = BuildersKt.launch(dBOperations.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertModelTypeTask(dBOperations, modelType, null));
                                // Stored inside each branch rather than after the switch, with the
                                // same result: modelTypesJob ends as the batch's last job.
                                viewModel.modelTypesJob = job;
                                Log.w("APPLOG", new StringBuilder("snapshot model type added (ModelType:").append((Object) modelType.modelTypeText).append(')').toString());
                            } else {
                                job = viewModel.deleteModelType(modelType);
                                viewModel.modelTypesJob = job;
                            }
                            break;
                        case MODIFIED:
                            if (deletedAt == null) {
                                DBOperations dBOperations = new DBOperations(viewModel.getDatabase(), ViewModelKt.getViewModelScope(viewModel));
                                job = BuildersKt.launch(dBOperations.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateModelTypeTask(dBOperations, modelType, null));
                            } else {
                                job = viewModel.deleteModelType(modelType);
                            }
                            viewModel.modelTypesJob = job;
                            break;
                        // REMOVED changes land here: they are counted but leave the local table as
                        // it is.
                        default:
                            break;
                    }
                }
                Log.w("APPLOG", "Firestore snapshot refreshed " + i + " model types.");
                // With no ADDED or MODIFIED change in this batch, this is whatever job an earlier
                // batch left, or null if none ran.
                Job currentJob = viewModel.modelTypesJob;
                if (currentJob != null) {
                    // Ending the load is left to the handler; invokeOnCompletion calls it
                    // immediately if the job has already completed.
                    currentJob.invokeOnCompletion(new LoadFailureHandler(viewModel));
                    return;
                } else {
                    // No pending job: model types are marked ready before the busy flag is
                    // lowered.
                    viewModel.modelTypesState.setValue(Boolean.TRUE);
                    viewModel.loading.setValue(Boolean.FALSE);
                    return;
                }
            }
            case 1: {
                UserSyncViewModel viewModel = (UserSyncViewModel) this.target;
                QuerySnapshot snapshots = (QuerySnapshot) obj;
                if (firebaseFirestoreException != null) {
                    Log.w("APPLOG", "Listen failed.", firebaseFirestoreException);
                    return;
                }
                Job job = null;
                // Same flow as kind 0, but it tracks assetsJob and maxAtAsset and uses
                // assetsLoadingState as the busy flag.
                viewModel.assetsLoadingState.setValue(Boolean.TRUE);
                viewModel.assetsLoaded.setValue(Boolean.FALSE);
                Objects.requireNonNull(snapshots);
                int i = 0;
                for (DocumentChange change : snapshots.getDocumentChanges()) {
                    // Counted before the document is read, unlike the other branches; the tally is
                    // the same.
                    i++;
                    DocumentSnapshot doc = change.getDocument();
                    Long updatedAt = doc.getLong("updatedAt");
                    Long deletedAt = doc.getLong("deletedAt");
                    if (updatedAt != null && updatedAt.longValue() > viewModel.maxAtAsset) {
                        viewModel.maxAtAsset = updatedAt.longValue();
                    }
                    String id = doc.getId();
                    // Fields map directly from the document, with mixed casing such as
                    // asset_Number and serial_Number; a missing field gives a null string.
                    Asset asset = new Asset(id, doc.getString("building"), doc.getString("floor"), doc.getString("desk"), doc.getString("asset_Number"), doc.getString("serial_Number"), doc.getString("description"), doc.getString("date_verified"));
                    switch (change.getType()) {
                        case ADDED:
                            // As for model types, any deletedAt value turns an ADDED or MODIFIED
                            // change into a local delete.
                            if (deletedAt == null) {
                                DBOperations dBOperations = new DBOperations(viewModel.getDatabase(), ViewModelKt.getViewModelScope(viewModel));
                                job = BuildersKt.launch(dBOperations.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertAssetTask(dBOperations, asset, null));
                            } else {
                                job = viewModel.deleteAsset(asset);
                            }
                            viewModel.assetsJob = job;
                            break;
                        case MODIFIED:
                            if (deletedAt == null) {
                                DBOperations dBOperations = new DBOperations(viewModel.getDatabase(), ViewModelKt.getViewModelScope(viewModel));
                                job = BuildersKt.launch(dBOperations.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateAssetTask(false, dBOperations, asset, null));
                            } else {
                                job = viewModel.deleteAsset(asset);
                            }
                            viewModel.assetsJob = job;
                            break;
                        default:
                            break;
                    }
                }
                Log.w("APPLOG", "Firestore snapshot refreshed " + i + " assets.");
                // As in kind 0, this may be a job left by an earlier batch when this one launched
                // none.
                Job currentJob = viewModel.assetsJob;
                if (currentJob != null) {
                    currentJob.invokeOnCompletion(new ErrorHandlerLambda(viewModel));
                    return;
                } else {
                    viewModel.assetsLoaded.setValue(Boolean.TRUE);
                    viewModel.assetsLoadingState.setValue(Boolean.FALSE);
                    return;
                }
            }
            // This kind expects a single user DocumentSnapshot rather than a query snapshot.
            default: {
                SettingsViewModel viewModel = (SettingsViewModel) this.target;
                DocumentSnapshot user = (DocumentSnapshot) obj;
                if (firebaseFirestoreException != null) {
                    Log.w("APPLOG", "Listen failed.", firebaseFirestoreException);
                    return;
                } else if (user != null) {
                    // String.valueOf turns a missing role into the text "null", so role never
                    // becomes a null reference here.
                    viewModel.role = String.valueOf(user.getString("role"));
                    // Set true on every refresh, even when the role is unchanged.
                    viewModel.roleLoaded.setValue(Boolean.TRUE);
                    Log.w("APPLOG", "Firestore user role refreshed " + viewModel.role + ".");
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
