/*
 * Mirrors Firestore desk-location changes into the local database through the view model. Each
 * event sets loadingState and walks the document changes. For each change it raises
 * maxAtDeskLocation from updatedAt, builds a DeskLocation from the document fields, and launches
 * an upsert, update or delete job, chosen by change type and by whether deletedAt is present.
 * desksJob holds the job shared with the view model, and its completion handler closes the loading
 * cycle.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.database.AddDeskLocationCoroutine;
import app.database.DBOperations;
import app.database.DeskLocation;
import app.database.UpdateDeskLocationRoomCoroutine;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

import kotlinx.coroutines.Job;

public final class DeskLocationSnapshotListener implements EventListener {
    public final UserSyncViewModel viewModel;

    @Override
    public final void onEvent(Object obj, final FirebaseFirestoreException firebaseFirestoreException) {
        final QuerySnapshot querySnapshot = (QuerySnapshot) obj;
        final UserSyncViewModel userSyncViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(userSyncViewModel, "this$0");
        // On a listen error only a warning is logged. loadingState is left as it was and no job
        // starts.
        if (firebaseFirestoreException != null) {
            Log.w("APPLOG", "Listen failed.", firebaseFirestoreException);
            return;
        }
        // loadingState turns true before any work. It is cleared either at the end of this method
        // or by the handler attached to the pending job.
        userSyncViewModel.loadingState.setValue(Boolean.TRUE);
        Intrinsics.checkNotNull(querySnapshot);
        Iterator<DocumentChange> it = querySnapshot.getDocumentChanges().iterator();
        int count = 0;
        while (it.hasNext()) {
            long updatedAtValue;
            DocumentChange next = it.next();
            DocumentSnapshot document = next.getDocument();
            Intrinsics.checkNotNullExpressionValue(document, "change.document");
            // count is raised before the change type is checked, so it includes deletions and
            // REMOVED changes.
            count++;
            Long updatedAt = document.getLong("updatedAt");
            Long deletedAt = document.getLong("deletedAt");
            if (updatedAt != null) {
                updatedAtValue = updatedAt.longValue();
                // maxAtDeskLocation only grows. For example, 100 followed by 90 leaves it at 100.
                // Documents without updatedAt leave it unchanged.
                if (updatedAtValue > userSyncViewModel.maxAtDeskLocation) {
                    userSyncViewModel.maxAtDeskLocation = updatedAtValue;
                }
            }
            String id = document.getId();
            Intrinsics.checkNotNullExpressionValue(id, "doc.id");
            // Missing string fields become null inside DeskLocation. Only the document id is
            // required to be non-null.
            DeskLocation deskLocation = new DeskLocation(id, document.getString("desk"), document.getString("building"), document.getString("floor"), document.getString("deskLocation"));
            // Only ADDED and MODIFIED are handled. A REMOVED change is counted but changes nothing
            // locally.
            switch (next.getType()) {
                case ADDED:
                    // A document that carries deletedAt goes through deleteDeskLocation instead of
                    // the add or update coroutine.
                    if (deletedAt == null) {
                        // A new DBOperations is built for each change and launches its work in the
                        // view model's scope.
                        DBOperations dBOperations = new DBOperations(userSyncViewModel.getDb(), ViewModelKt.getViewModelScope(userSyncViewModel));
                        // desksJob is overwritten for each change, so only the last launched
                        // job is kept.
                        userSyncViewModel.desksJob = dBOperations.upsertDeskLocation(deskLocation);
                        Log.w("APPLOG", "snapshot desklocation added (Desk:" + deskLocation.getDesk() + ",Desklocation: " + deskLocation.getDeskLocation() + ')');
                        break;
                    }
                    userSyncViewModel.desksJob = userSyncViewModel.deleteDeskLocation(deskLocation);
                    break;
                case MODIFIED:
                    if (deletedAt == null) {
                        DBOperations dBOperations2 = new DBOperations(userSyncViewModel.getDb(), ViewModelKt.getViewModelScope(userSyncViewModel));
                        userSyncViewModel.desksJob = dBOperations2.updateDeskLocation(deskLocation);
                        break;
                    }
                    userSyncViewModel.desksJob = userSyncViewModel.deleteDeskLocation(deskLocation);
                    break;
            }
        }
        Log.w("APPLOG", "Firestore snapshot refreshed " + count + " desk locations.");
        // Only the last job gets the completion handler. Ready and refreshing are set directly
        // only when desksJob is still null, for example on a first empty snapshot.
        Job pendingJob = userSyncViewModel.desksJob;
        if (pendingJob != null) {
            // desksJob is never reset here. A later snapshot with no handled changes therefore
            // attaches the handler to the previous job, and kotlinx runs a handler at once when
            // the job has already completed.
            pendingJob.invokeOnCompletion(new ErrorDismissHandler(userSyncViewModel));
            return;
        }
        userSyncViewModel.readyState.setValue(Boolean.TRUE);
        userSyncViewModel.loadingState.setValue(Boolean.FALSE);
    }

    public DeskLocationSnapshotListener(UserSyncViewModel userSyncViewModel) {
        this.viewModel = userSyncViewModel;
    }
}
