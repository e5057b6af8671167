// Stand-in for com.google.firebase.appcheck.interop.AppCheckTokenListener (Firebase App Check interop), which is not
// served here: implemented by app.tasks.CallbackAdapter.
package com.google.firebase.appcheck.interop;

import com.google.firebase.appcheck.AppCheckTokenResult;

public interface AppCheckTokenListener {
    void onAppCheckTokenChanged(AppCheckTokenResult tokenResult);
}
