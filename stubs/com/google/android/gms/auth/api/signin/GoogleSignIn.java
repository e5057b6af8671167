// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In), which is not served here.
// The account comes from the app.account setting through SignInStandInActivity; the last signed-in account is kept
// in the app's shared preferences, as the real one keeps it across restarts.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    private static final String PREFS = "google-signin-standin";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account of the last successful sign-in, or null when there was none. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String account = prefs.getString(SignInStandInActivity.EXTRA_ACCOUNT, null);
        return account == null ? null
                : new GoogleSignInAccount(account, prefs.getString(SignInStandInActivity.EXTRA_ID_TOKEN, null));
    }

    /** The account in the sign-in result, or a failed Task with ApiException(SIGN_IN_REQUIRED) when it has none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        String account = data == null ? null : data.getStringExtra(SignInStandInActivity.EXTRA_ACCOUNT);
        if (account == null) {
            source.setException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        } else {
            source.setResult(new GoogleSignInAccount(account, data.getStringExtra(SignInStandInActivity.EXTRA_ID_TOKEN)));
        }
        return source.getTask();
    }

    static void saveLastSignedInAccount(Context context, GoogleSignInAccount account) {
        prefs(context).edit()
                .putString(SignInStandInActivity.EXTRA_ACCOUNT, account.account)
                .putString(SignInStandInActivity.EXTRA_ID_TOKEN, account.idToken)
                .commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
