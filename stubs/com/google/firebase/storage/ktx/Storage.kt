// Stand-in for com.google.firebase.storage.ktx (Firebase Storage Kotlin extensions), which is not served here.
// Java sees the property as StorageKt.getStorage(Firebase.INSTANCE).
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
