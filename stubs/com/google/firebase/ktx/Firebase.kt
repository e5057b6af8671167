// Stand-in for com.google.firebase.ktx.Firebase (Firebase common's Kotlin extensions): the receiver of
// Firebase.storage. Firebase common is served and has this object, but the library stays off the class path: its
// FirebaseCommonRegistrar would clash with the stand-in of that name, whose static member the code calls and the real
// class lacks.
package com.google.firebase.ktx

object Firebase
