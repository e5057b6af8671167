// Stand-in for the sign-in screen of Google Sign-In, which is not served here. It shows nothing and finishes at
// once: RESULT_OK with the account of the app.account setting ("id;firstName;lastName;email") in the result's
// extras when the setting is set, RESULT_CANCELED when it is not. It also records the account as the last signed in.
// Manifest: <activity android:name="com.google.android.gms.auth.api.signin.SignInStandInActivity"
//     android:exported="false" android:theme="@android:style/Theme.Translucent.NoTitleBar"/>
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class SignInStandInActivity extends Activity {
    static final String EXTRA_ID_TOKEN_REQUESTED = "signin.standin.ID_TOKEN_REQUESTED";
    static final String EXTRA_ACCOUNT = "signin.standin.ACCOUNT";
    static final String EXTRA_ID_TOKEN = "signin.standin.ID_TOKEN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = GoogleSignInAccount.fromSetting();
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            String idToken = getIntent().getBooleanExtra(EXTRA_ID_TOKEN_REQUESTED, false) ? account : null;
            GoogleSignIn.saveLastSignedInAccount(this, new GoogleSignInAccount(account, idToken));
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account).putExtra(EXTRA_ID_TOKEN, idToken));
        }
        finish();
    }
}
