// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In), which is not served here.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/**
 * Has no signOut, silentSignIn or revokeAccess, which the real client has.
 */
public final class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Starts SignInStandInActivity, whose result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInStandInActivity.class)
                .putExtra(SignInStandInActivity.EXTRA_ID_TOKEN_REQUESTED, options.serverClientId != null);
    }
}
