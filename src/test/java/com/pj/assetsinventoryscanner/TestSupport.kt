/*
 * Shared helpers for the Robolectric tests. startAfresh resets static state between tests. signIn
 * and put seed the preferences and Firestore, and docs and snackbar read them back. idle and
 * eventually advance the main looper while worker threads finish. composeNode searches the Compose
 * semantics under an activity's views. Screens tracks activities built from intents so each can be
 * closed, and passes a called screen's result back to its caller.
 */
package com.pj.assetsinventoryscanner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
    /**
     * A getter, so each test reaches its own new application.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Before and after each test: the shared database built for an earlier test is closed and
     * forgotten, so each test opens its own; and the frame that Compose's main dispatcher posted
     * and waits for, which Robolectric dropped with the main looper's messages, is run as that
     * message would be, or no Compose screen would recompose in this test process again; and the
     * Snackbar manager forgets a Snackbar an earlier test left showing, which would hold back this
     * test's Snackbars.
     */
    fun startAfresh() {
        // The static field is reached by reflection. The old database is closed before the field
        // is set to null, so its connection is not left open.
        val field = AssetsDatabases::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AssetsDatabases?)?.close()
        field.set(null, null)
        // The Main context's interceptor element is the AndroidUiDispatcher itself, which holds
        // the frame callback.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val dispatch = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        (dispatch.get(dispatcher) as Choreographer.FrameCallback).doFrame(System.nanoTime())
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** The signed-in user as LoginActivity leaves it in the preferences. */
    fun signIn(user: String = "u1", company: String = "c1", role: String = "companyadmin") {
        // The preferences are written with commit, which is synchronous, so a screen built on the
        // next line already reads them.
        context.getSharedPreferences("Assets_Inventory_Scanner", 0).edit()
            .putString("User", user).putString("CompanyID", company).putString("Role", role).commit()
    }

    /** Writes a Firestore document as the app's screens write it. */
    fun put(collection: String, id: String, fields: Map<String, Any?>) {
        // set replaces the whole document. The idle lets its listeners and any snapshot listeners
        // in the app run before the test goes on.
        FirebaseFirestore.getInstance().collection(collection).document(id).set(fields)
        idle()
    }

    /**
     * The result map fills only when the success listener runs during idle. A collection with no
     * documents gives an empty map, and entries keep the snapshot's order.
     */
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
        // Twenty rounds of 25 ms give worker threads about half a second of wall time.
        repeat(rounds) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        // One last pass runs whatever the worker threads posted during the final sleep.
        ShadowLooper.idleMainLooper()
    }

    /** Retries the check while the app's listeners and Room catch up, as a person waits for the screen. */
    fun eventually(check: () -> Unit) {
        // A ten-second deadline. Only AssertionError is retried; any other exception fails at
        // once.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            try {
                return check()
            } catch (e: AssertionError) {
                // Once time is up, the last assertion failure is rethrown as it stands.
                if (System.currentTimeMillis() > end) throw e
                idle(1)
            }
        }
    }

    /** The text of the Snackbar the screen shows, if any. */
    fun snackbar(screen: Activity): String? =
        screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The Compose node the screen shows with this text or description, as the accessibility tree has it. */
    fun composeNode(activity: Activity, label: String): SemanticsNode? {
        // Advancing the looper clock by one second runs delayed posts and recompositions before
        // the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
                level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
            is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Text is used when a node has it, otherwise ContentDescription. The values are joined
        // with ", ", so a node with texts "A" and "B" matches only "A, B".
        return nodes(activity.window.decorView).firstOrNull {
            (it.config.getOrNull(SemanticsProperties.Text) ?: it.config.getOrNull(SemanticsProperties.ContentDescription))
                ?.joinToString() == label
        }
    }
}

/** The screens a test starts, started as the system starts them and closed when the test ends. */
class Screens {
    /**
     * Holds every controller started and not yet closed, so closeAll can destroy them.
     */
    private val running = mutableListOf<ActivityController<out Activity>>()

    /** Starts a screen as the system does; the screens that finished are closed first. */
    fun start(intent: Intent): Activity {
        // Finishing screens are closed before the new one starts. filter builds a copy, so
        // removing from running inside forEach is allowed.
        running.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); running.remove(it) }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The controller is recorded before the idle, so the screen can be closed later even if
        // its setup posts work.
        return Robolectric.buildActivity(cls, intent).setup().also { running += it }.get().also { TestSupport.idle() }
    }

    /** Runs the screen that [from] started last. */
    fun next(from: Activity) = start(shadowOf(from).nextStartedActivity)

    /** Runs the screen [caller] started for a result, hands the result back and closes it; its result. */
    fun forResult(caller: Activity, use: (Activity) -> Unit): Intent? {
        // The result is handed back before the callee is destroyed. The returned intent is null
        // when the callee set no result data.
        val asked = shadowOf(caller).nextStartedActivityForResult
        val callee = start(asked.intent)
        use(callee)
        TestSupport.idle()
        shadowOf(caller).receiveResult(asked.intent, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
        running.single { it.get() === callee }.also { running.remove(it) }.pause().stop().destroy()
        TestSupport.idle()
        return shadowOf(callee).resultIntent
    }

    /** Closes the screens left open and runs what they left on the main looper. */
    fun closeAll() {
        // Destroys every open screen in start order. The idle then runs the work their teardown
        // posted.
        running.forEach { it.pause().stop().destroy() }
        running.clear()
        TestSupport.idle()
    }
}
