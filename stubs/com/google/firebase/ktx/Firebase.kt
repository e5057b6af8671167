// Stand-in for com.google.firebase.ktx.Firebase (Firebase Kotlin extensions), which is not served here: the receiver
// of Firebase.storage.
package com.google.firebase.ktx

object Firebase
