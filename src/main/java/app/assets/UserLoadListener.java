/*
 * Success callback for a Firestore users query. It publishes Loading on the chosen repository
 * state, builds one User per returned document from its ID and nine string fields, and appends
 * each to the list given at construction. It then publishes Loaded with that list.
 */
package app.assets;

import android.util.Log;

import app.database.User;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

/**
 * Turns a user query result into User objects and publishes them. Type 0 drives newUsersState and
 * any other type drives usersState, with identical steps.
 */
public final  class UserLoadListener implements OnSuccessListener {
    public final int type;
    public final AssetFirestoreRepository repository;
    /**
     * The caller supplies this list and it is filled in place. It is not cleared first, so users
     * already in it stay ahead of the new ones, and reusing one list across calls accumulates
     * entries.
     */
    public final ArrayList users;

    @Override
    public final void onSuccess(Object object) {

        switch (this.type) {
            case 0: {
                AssetFirestoreRepository repository = this.repository;
                ArrayList users = this.users;
                QuerySnapshot querySnapshot = (QuerySnapshot) object;

                // Loading is posted before any document is read, and it is replaced by Loaded at
                // the end of this same call.
                repository.newUsersState.setValue(AssetFirestoreRepository.UsersState.Loading.INSTANCE);

                // An empty snapshot skips the loop and leaves the list as the caller passed it.
                for(QueryDocumentSnapshot retrievedUser : querySnapshot) {
                    // The Firestore document ID, not a stored field, becomes the User's id.
                    String id = retrievedUser.getId();

                    // String.valueOf turns a missing field into the text "null", so every User
                    // field is a non-null string.
                    String firstName = String.valueOf(retrievedUser.getString("firstName"));
                    String lastName = String.valueOf(retrievedUser.getString("lastName"));
                    String displayName = String.valueOf(retrievedUser.getString("displayName"));
                    String eMail = String.valueOf(retrievedUser.getString("eMail"));
                    String photoURL = String.valueOf(retrievedUser.getString("photoURL"));
                    String company = String.valueOf(retrievedUser.getString("company"));
                    String country = String.valueOf(retrievedUser.getString("country"));
                    String role = String.valueOf(retrievedUser.getString("role"));
                    String PID = String.valueOf(retrievedUser.getString("PID"));
                    // Arguments are positional: the id first, then the nine fields in the order
                    // they were read, ending with PID.
                    User user = new User(id, firstName, lastName, displayName, eMail, photoURL, company, country, role, PID);

                    users.add(user);
                    // Logged at warning level, with the User's string form, once per document.
                    Log.w("APPLOG","Firestore user retrieved " + user + ".");
                }
                // Loaded is posted even when the list is empty, so observers leave Loading.
                repository.newUsersState.setValue(new AssetFirestoreRepository.UsersState.Loaded(users));

                break;
            }
            // Any type other than 0 lands here, including negative values.
            default: {
                AssetFirestoreRepository repository = this.repository;
                ArrayList users = this.users;
                QuerySnapshot querySnapshot = (QuerySnapshot) object;

                // Same sequence as the type 0 branch, but every update goes to usersState, so the
                // two loads never share a state.
                repository.usersState.setValue(AssetFirestoreRepository.UsersState.Loading.INSTANCE);

                for(QueryDocumentSnapshot retrievedUser : querySnapshot) {
                    String id = retrievedUser.getId();

                    String firstName = String.valueOf(retrievedUser.getString("firstName"));
                    String lastName = String.valueOf(retrievedUser.getString("lastName"));
                    String displayName = String.valueOf(retrievedUser.getString("displayName"));
                    String eMail = String.valueOf(retrievedUser.getString("eMail"));
                    String photoURL = String.valueOf(retrievedUser.getString("photoURL"));
                    String company = String.valueOf(retrievedUser.getString("company"));
                    String country = String.valueOf(retrievedUser.getString("country"));
                    String role = String.valueOf(retrievedUser.getString("role"));
                    String PID = String.valueOf(retrievedUser.getString("PID"));
                    User user = new User(id, firstName, lastName, displayName, eMail, photoURL, company, country, role, PID);

                    users.add(user);
                    Log.w("APPLOG","Firestore user retrieved " + user + ".");
                }
                // Loaded is posted with the caller's list, including any entries it held before
                // this call.
                repository.usersState.setValue(new AssetFirestoreRepository.UsersState.Loaded(users));
            }
        }
    }

    /**
     * The type is the last argument, and 0 selects newUsersState.
     */
    public UserLoadListener(AssetFirestoreRepository repository, ArrayList users, int type) {
        this.type = type;
        this.repository = repository;
        this.users = users;
    }
}
