// Stand-in for com.google.firebase.inject.Deferred (Firebase components), which is not served here: only the handler
// interface that app.tasks.CallbackAdapter and app.tasks.ResultCallbackAdapter implement.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
