/*
 * Reacts to a completed Task in one of four ways chosen by type, casting target accordingly. Type
 * 0 completes a Firebase credential sign-in on the login screen. On success it rebuilds the Google
 * sign-in client, builds a User from the Firebase account and queries Users for a document whose
 * id equals the uid; QuerySuccessListener type 0 handles the result. On failure it shows a
 * message. Type 1 closes a camera frame, while type 2 and any other value only log.
 */
package app.listeners;

import android.util.Log;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.pj.assetsinventoryscanner.Activities.LoginActivity;
import com.pj.assetsinventoryscanner.R;

import app.database.User;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int type;
    public final Object target;

    @Override
    public final void onComplete(Task task) {
        switch (type) {
            case 0: {
                LoginActivity activity = (LoginActivity) target;
                if (task.isSuccessful()) {
                    Log.d("APPLOG", "signInWithCredential:success");
                    activity.hideProgress();
                    // The Firebase user is read after the sign-in task succeeded, and a null user
                    // leaves mUser null.
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    activity.googleSignInClient = GoogleSignIn.getClient(
                            activity,
                            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(activity.getString(R.string.default_web_client_id))
                                    .requestEmail()
                                    .build()
                    );
                    GoogleSignIn.getLastSignedInAccount(activity);
                    activity.auth = FirebaseAuth.getInstance();
                    User mUser = null;
                    if (user != null) {
                        String displayName = String.valueOf(user.getDisplayName());
                        // Split like Kotlin's split(" "): keep trailing empty parts
                        String[] nameParts = displayName.split(" ", -1);
                        mUser = new User(
                                user.getUid(),
                                nameParts[0],
                                nameParts[nameParts.length - 1],
                                displayName,
                                String.valueOf(user.getEmail()),
                                String.valueOf(user.getPhotoUrl()),
                                "",
                                "",
                                "User",
                                ""
                        );
                    }
                    Log.d("APPLOG", "verifyIfUserHasBeenRegisteredInApplication(user!!)");
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    // Default settings are applied to the shared instance before the query below
                    // runs. Firestore accepts new settings only before an instance has been used
                    // in other ways.
                    FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
                    db.setFirestoreSettings(settings);
                    // The query matches the id field against the uid. The success handler gets the
                    // activity and this User, and the failure handler gets the activity with code
                    // 1.
                    db.collection("Users").whereEqualTo("id", mUser.userID).get()
                            .addOnSuccessListener(new QuerySuccessListener(activity, mUser, 0))
                            .addOnFailureListener(new FailureHandler2(activity, 1));
                    Log.d("APPLOG", "verifyIfUserHasBeenRegisteredInApplication(user!!) - Done");
                    // The activity finishes right after the query starts rather than in its
                    // callback. The success listener still holds it and uses it to start the next
                    // screen.
                    activity.finish();
                } else {
                    Log.w("APPLOG", "signInWithCredential:failure", task.getException());
                    Snackbar.make(activity.binding.getRoot(), "Authentication Failed.", Snackbar.LENGTH_SHORT)
                            .show();
                    // The progress indicator is hidden on both branches, after the message here
                    // and before the Firestore work on success.
                    activity.hideProgress();
                }
                return;
            }

            case 1:
                ((ImageProxy) target).close();
                return;

            case 2:
                Log.w("APPLOG", "Updated user details in firebase " + (User) target);
                return;

            default:
                // The default branch expects a QueryDocumentSnapshot target and logs only its id.
                Log.w("APPLOG", "Set building " + ((QueryDocumentSnapshot) target).getId() + " to historical");
                return;
        }
    }

    public TaskCompleteListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
