// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In), which is not served here.
// The account is "id;firstName;lastName;email", the form of the app.account setting; its ID token (when requested)
// is that same text, which the FirebaseAuth stand-in reads back.
package com.google.android.gms.auth.api.signin;

/**
 * Gives only the id and the ID token, where the real class also gives the email, the names and the
 * photo URL.
 */
public final class GoogleSignInAccount {
    final String account;
    final String idToken;

    GoogleSignInAccount(String account, String idToken) {
        this.account = account;
        this.idToken = idToken;
    }

    /** The account of the app.account setting, or null when it is unset or empty. */
    static String fromSetting() {
        String account = System.getProperty("app.account", "");
        if (account.isEmpty()) {
            return null;
        }
        if (account.split(";", -1).length != 4) {
            throw new IllegalStateException("app.account must be id;firstName;lastName;email: " + account);
        }
        return account;
    }

    public String getId() {
        return account.substring(0, account.indexOf(';'));
    }

    /** Null unless the options asked for it with requestIdToken. */
    public String getIdToken() {
        return idToken;
    }
}
