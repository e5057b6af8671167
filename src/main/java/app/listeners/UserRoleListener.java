/*
 * Keeps the view model's userRole in step with a Firestore document's role field and signals each
 * refresh through roleState. A listen error is only logged. A null snapshot with no error does
 * nothing.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class UserRoleListener implements EventListener {
    public final UserSyncViewModel viewModel;

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        UserSyncViewModel userSyncViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(userSyncViewModel, "this$0");
        if (firebaseFirestoreException != null) {
            Log.w("APPLOG", "Listen failed.", firebaseFirestoreException);
        } else if (documentSnapshot != null) {
            // A changed role clears roleState first, so that setting it again below is a new value
            // that StartFirebaseListenersCollector receives and stores.
            if (!String.valueOf(documentSnapshot.getString("role")).equals(userSyncViewModel.userRole)) {
                userSyncViewModel.roleState.setValue(Boolean.valueOf(false));
            }
            userSyncViewModel.userRole = String.valueOf(documentSnapshot.getString("role"));
            // roleState is set true on every event, whether or not the role changed.
            userSyncViewModel.roleState.setValue(Boolean.valueOf(true));
            Log.w("APPLOG", "Firestore user role refreshed " + userSyncViewModel.userRole + '.');
        }
    }

    public UserRoleListener(UserSyncViewModel userSyncViewModel) {
        this.viewModel = userSyncViewModel;
    }
}
