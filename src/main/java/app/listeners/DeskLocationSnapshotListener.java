package app.listeners;

import android.util.Log;

import androidx.databinding.b_2;

import app.database.AddDeskLocationCoroutine;
import app.database.DBOperations;
import app.database.DeskLocation;
import app.database.UpdateDeskLocationRoomCoroutine;
import app.ui.util.ModifierUtilsKt;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

import coroutines.BuildersKt;

import jobs.DeferredJob;
import jobs.PendingJob;

/**
 * Copies DeskLocation changes from a Firestore query snapshot into the local database through the
 * view model.
 */
public final class DeskLocationSnapshotListener implements EventListener {
    public final UserSyncViewModel viewModel;

    @Override
    public final void onEvent(Object obj, final FirebaseFirestoreException firebaseFirestoreException) {
        final QuerySnapshot querySnapshot = (QuerySnapshot) obj;
        final UserSyncViewModel userSyncViewModel = this.viewModel;
        b_2.h(userSyncViewModel, "this$0");
        if (firebaseFirestoreException != null) {
            Log.w("APPLOG", "Listen failed.", firebaseFirestoreException);
            return;
        }
        // Set only after a successful snapshot. A listen error leaves loadingState as it was.
        userSyncViewModel.loadingState.setValue(Boolean.TRUE);
        b_2.f(querySnapshot);
        Iterator<DocumentChange> it = querySnapshot.getDocumentChanges().iterator();
        int count = 0;
        while (it.hasNext()) {
            long updatedAtValue;
            DocumentChange next = it.next();
            DocumentSnapshot document = next.getDocument();
            b_2.g(document, "change.document");
            DocumentSnapshot documentSnapshot = document;
            // count includes every change, including REMOVED ones that are not applied.
            count++;
            // These are read as Long, so a missing field is null rather than 0.
            Long updatedAt = documentSnapshot.getLong("updatedAt");
            Long deletedAt = documentSnapshot.getLong("deletedAt");
            if (updatedAt != null) {
                updatedAtValue = updatedAt.longValue();
                // maxAtBuilding only grows. For example, 100 followed by 90 leaves it at 100.
                // Documents without updatedAt leave it unchanged.
                if (updatedAtValue > userSyncViewModel.maxAtBuilding) {
                    userSyncViewModel.maxAtBuilding = updatedAtValue;
                }
            }
            String id = documentSnapshot.getId();
            b_2.g(id, "doc.id");
            DeskLocation deskLocation = new DeskLocation(id, documentSnapshot.getString("desk"), documentSnapshot.getString("building"), documentSnapshot.getString("floor"), documentSnapshot.getString("deskLocation"));
            // Only ADDED and MODIFIED are handled. A REMOVED change leaves the local row in place.
            switch (next.getType()) {
                case ADDED:
                    // A document that carries deletedAt goes through upsertDeskLocation instead of
                    // the add or update coroutine.
                    if (deletedAt == null) {
                        DBOperations dBOperations = new DBOperations(userSyncViewModel.getDb(), ModifierUtilsKt.getViewModelScope(userSyncViewModel));
                        // modelTypesJob is overwritten for each change, so only the last launched
                        // job is kept.
                        userSyncViewModel.modelTypesJob = (DeferredJob) BuildersKt.launch(dBOperations.viewModelScope, null, 0, new AddDeskLocationCoroutine(dBOperations, deskLocation, null), 3);
                        Log.w("APPLOG", "snapshot desklocation added (Desk:" + deskLocation.desk + ",Desklocation: " + deskLocation.deskLocation + ')');
                        break;
                    }
                    userSyncViewModel.modelTypesJob = (DeferredJob) userSyncViewModel.upsertDeskLocation(deskLocation);
                    break;
                case MODIFIED:
                    if (deletedAt == null) {
                        DBOperations dBOperations2 = new DBOperations(userSyncViewModel.getDb(), ModifierUtilsKt.getViewModelScope(userSyncViewModel));
                        userSyncViewModel.modelTypesJob = (DeferredJob) BuildersKt.launch(dBOperations2.viewModelScope, null, 0, new UpdateDeskLocationRoomCoroutine(dBOperations2, deskLocation, null), 3);
                        break;
                    }
                    userSyncViewModel.modelTypesJob = (DeferredJob) userSyncViewModel.upsertDeskLocation(deskLocation);
                    break;
            }
        }
        Log.w("APPLOG", "Firestore snapshot refreshed " + count + " desk locations.");
        // Only the last job gets the completion handler. Ready and refreshing are set directly
        // only when modelTypesJob is still null, for example on a first empty snapshot.
        PendingJob pendingJob = userSyncViewModel.modelTypesJob;
        if (pendingJob != null) {
            pendingJob.addCompletionHandler(new ErrorDismissHandler(userSyncViewModel));
            return;
        }
        userSyncViewModel.readyState.setValue(Boolean.TRUE);
        userSyncViewModel.refreshingState.setValue(Boolean.FALSE);
    }

    public DeskLocationSnapshotListener(UserSyncViewModel userSyncViewModel) {
        this.viewModel = userSyncViewModel;
    }
}
