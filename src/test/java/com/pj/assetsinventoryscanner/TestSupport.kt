package com.pj.assetsinventoryscanner

import android.content.Context
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.shadows.ShadowLooper

/**
 * What the tests share. Robolectric gives each test a new application (and so a new Firestore
 * stand-in store) but keeps the app's static fields and drops what was left on the main looper.
 */
object TestSupport {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Before and after each test: the shared database built for an earlier test is closed and
     * forgotten, so each test opens its own; and the frame that Compose's main dispatcher posted
     * and waits for, which Robolectric dropped with the main looper's messages, is run as that
     * message would be, or no Compose screen would recompose in this test process again.
     */
    fun startAfresh() {
        val field = AssetsDatabases::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AssetsDatabases?)?.close()
        field.set(null, null)
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val dispatch = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        (dispatch.get(dispatcher) as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }

    /** The signed-in user as LoginActivity leaves it in the preferences. */
    fun signIn(user: String = "u1", company: String = "c1", role: String = "companyadmin") {
        context.getSharedPreferences("Assets_Inventory_Scanner", 0).edit()
            .putString("User", user).putString("CompanyID", company).putString("Role", role).commit()
    }

    /** Writes a Firestore document as the app's screens write it. */
    fun put(collection: String, id: String, fields: Map<String, Any?>) {
        FirebaseFirestore.getInstance().collection(collection).document(id).set(fields)
        idle()
    }

    fun docs(collection: String): Map<String, Map<String, Any?>> {
        val out = linkedMapOf<String, Map<String, Any?>>()
        FirebaseFirestore.getInstance().collection(collection).get().addOnSuccessListener { snapshot ->
            for (doc in snapshot) out[doc.id] = doc.data
        }
        idle()
        return out
    }

    /**
     * Lets the main looper run what is posted to it (Task listeners, snapshot listeners) and gives
     * Room's and the app's worker threads time to finish, as a device would between two taps.
     */
    fun idle(rounds: Int = 20) {
        repeat(rounds) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        ShadowLooper.idleMainLooper()
    }
}
