/*
 * Mirrors Firestore query snapshots into the local database for one of two collections, chosen by
 * kind: 0 handles description documents and 1 handles building documents, both writing into a
 * UserSyncViewModel's state. Any other kind just runs the target as a Runnable. For each document
 * change it builds a record, raises the view model's highest-seen updatedAt mark, and launches an
 * insert, update or delete coroutine; a document carrying deletedAt is deleted locally instead of
 * stored. The busy and loaded flags are set before the loop. After it they are either settled at
 * once or left to a completion handler attached to the last recorded job.
 */
package app.listeners;

import android.util.Log;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.database.Building;
import app.database.DBOperations;
import app.database.DescriptionRecord;
import database.InsertBuildingTask;
import database.InsertDescriptionTask;
import database.UpdateBuildingTask;
import database.UpdateDescriptionTask;

public final class DescriptionSnapshotListener implements EventListener {
    /**
     * Selects the branch in onEvent: 0 and 1 expect a UserSyncViewModel target and a
     * QuerySnapshot, and any other value expects a Runnable target and ignores the event data.
     */
    public final int kind;
    /**
     * Cast in onEvent to the type the kind needs, so a mismatch fails there with
     * ClassCastException rather than at construction.
     */
    public final Object target;

    public DescriptionSnapshotListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        switch (this.kind) {
            case 0: {
                UserSyncViewModel viewModel = (UserSyncViewModel) this.target;
                QuerySnapshot snapshots = (QuerySnapshot) obj;
                // On a listen error the batch is dropped with only a warning, so the loading flags
                // and maxAtDescription keep their previous values.
                if (firebaseFirestoreException != null) {
                    Log.w("APPLOG", "Listen failed.", firebaseFirestoreException);
                    return;
                }
                Job job = null;
                viewModel.descriptionsLoadingState.setValue(Boolean.TRUE);
                // Cleared for each batch, so its end is a new value that DescriptionsLoadedCollector sees.
                viewModel.descriptionsLoaded.setValue(Boolean.FALSE);
                // Throws NullPointerException if Firestore delivers neither a snapshot nor an
                // error.
                Objects.requireNonNull(snapshots);
                int i = 0;
                // Only changes since this listener's previous snapshot are listed; on the first
                // callback every matching document arrives as ADDED.
                for (DocumentChange change : snapshots.getDocumentChanges()) {
                    DocumentSnapshot doc = change.getDocument();
                    // Counts every change, including REMOVED ones that the switch ignores, so the
                    // logged total can exceed the number of local writes.
                    i++;
                    String id = doc.getId();
                    DescriptionRecord descriptionRecord = new DescriptionRecord(id, doc.getString("description"), doc.getString("modelTypeText"));
                    Long updatedAt = doc.getLong("updatedAt");
                    Long deletedAt = doc.getLong("deletedAt");
                    // Keeps the largest updatedAt across all changes, deleted ones included; a
                    // document without updatedAt leaves the mark alone. Example: mark 500, changes
                    // at 800 then 600 leave it at 800.
                    if (updatedAt != null && updatedAt.longValue() > viewModel.maxAtDescription) {
                        viewModel.maxAtDescription = updatedAt.longValue();
                    }
                    // REMOVED has no case, so a document leaving the query changes nothing
                    // locally; only a deletedAt field drives a local delete.
                    switch (change.getType()) {
                        case ADDED:
                            // Any deletedAt value counts as deleted, even on ADDED, so a fresh
                            // sync removes rather than inserts records already marked deleted.
                            if (deletedAt == null) {
                                // A new DBOperations wraps the database and viewModelScope for
                                // each change, and the insert is launched on its scope, so it runs
                                // asynchronously and is not awaited here.
                                DBOperations dBOperations = new DBOperations(viewModel.getDatabase(), ViewModelKt.getViewModelScope(viewModel));
                                job = BuildersKt.launch(dBOperations.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertDescriptionTask(dBOperations, descriptionRecord, null));
                            } else {
                                job = viewModel.deleteDescription(descriptionRecord);
                            }
                            // Each ADDED or MODIFIED change overwrites this, so only the batch's
                            // last job is tracked; earlier jobs keep running untracked.
                            viewModel.descriptionsJob = job;
                            break;
                        case MODIFIED:
                            if (deletedAt == null) {
                                DBOperations dBOperations = new DBOperations(viewModel.getDatabase(), ViewModelKt.getViewModelScope(viewModel));
                                job = BuildersKt.launch(dBOperations.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDescriptionTask(dBOperations, descriptionRecord, null));
                            } else {
                                job = viewModel.deleteDescription(descriptionRecord);
                            }
                            viewModel.descriptionsJob = job;
                            break;
                    }
                }
                Log.w("APPLOG", "Firestore snapshot refreshed " + i + " descriptions.");
                // If this batch launched nothing, for example only REMOVED changes, this still
                // holds a job from an earlier batch, or null if none ever ran.
                Job currentJob = viewModel.descriptionsJob;
                if (currentJob != null) {
                    // Settling the flags is left to the handler; invokeOnCompletion runs it at
                    // once if the job has already finished.
                    currentJob.invokeOnCompletion(new OnLoadError(viewModel));
                    return;
                } else {
                    // With no job to wait on, loading ends immediately: loaded becomes true first,
                    // then the busy flag false.
                    viewModel.descriptionsLoaded.setValue(Boolean.TRUE);
                    viewModel.descriptionsLoadingState.setValue(Boolean.FALSE);
                    return;
                }
            }
            // Same flow for buildings, tracking maxAtBuilding and buildingsJob; each Building
            // comes from the building, address, zip_code, city and country fields.
            case 1: {
                UserSyncViewModel viewModel = (UserSyncViewModel) this.target;
                QuerySnapshot snapshots = (QuerySnapshot) obj;
                if (firebaseFirestoreException != null) {
                    Log.w("APPLOG", "Listen failed.", firebaseFirestoreException);
                    return;
                }
                Job job = null;
                // buildingsRefreshing is the busy flag for this kind, and buildingsLoaded is the one
                // set to true on completion.
                viewModel.buildingsRefreshing.setValue(Boolean.TRUE);
                viewModel.buildingsLoaded.setValue(Boolean.FALSE);
                Objects.requireNonNull(snapshots);
                int i = 0;
                for (DocumentChange change : snapshots.getDocumentChanges()) {
                    DocumentSnapshot doc = change.getDocument();
                    i++;
                    Long updatedAt = doc.getLong("updatedAt");
                    Long deletedAt = doc.getLong("deletedAt");
                    if (updatedAt != null && updatedAt.longValue() > viewModel.maxAtBuilding) {
                        viewModel.maxAtBuilding = updatedAt.longValue();
                    }
                    String id = doc.getId();
                    Building building = new Building(id, doc.getString("building"), doc.getString("address"), doc.getString("zip_code"), doc.getString("city"), doc.getString("country"));
                    switch (change.getType()) {
                        case ADDED:
                            if (deletedAt == null) {
                                DBOperations dBOperations = new DBOperations(viewModel.getDatabase(), ViewModelKt.getViewModelScope(viewModel));
                                job = BuildersKt.launch(dBOperations.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertBuildingTask(dBOperations, building, null));
                            } else {
                                job = viewModel.deleteBuilding(building);
                            }
                            viewModel.buildingsJob = job;
                            break;
                        case MODIFIED:
                            if (deletedAt == null) {
                                DBOperations dBOperations = new DBOperations(viewModel.getDatabase(), ViewModelKt.getViewModelScope(viewModel));
                                job = BuildersKt.launch(dBOperations.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateBuildingTask(dBOperations, building, false, null));
                            } else {
                                job = viewModel.deleteBuilding(building);
                            }
                            viewModel.buildingsJob = job;
                            break;
                    }
                }
                Log.w("APPLOG", "Firestore snapshot refreshed " + i + " buildings.");
                Job currentJob = viewModel.buildingsJob;
                if (currentJob != null) {
                    currentJob.invokeOnCompletion(new LoadErrorHandler(viewModel));
                    return;
                } else {
                    viewModel.buildingsLoaded.setValue(Boolean.TRUE);
                    viewModel.buildingsRefreshing.setValue(Boolean.FALSE);
                    return;
                }
            }
            // Any kind other than 0 or 1 ignores both the snapshot and the error and only runs the
            // target, which must be a Runnable.
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
