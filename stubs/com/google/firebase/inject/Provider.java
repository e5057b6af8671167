// Stand-in for com.google.firebase.inject.Provider (Firebase components), which is not served here.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
