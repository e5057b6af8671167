/*
 * Drives the app's start as the system would: the launcher intent resolves to LoginActivity, its
 * sign-in screen is built and its result handed back, and the screen LoginActivity then starts is
 * inspected. Each test sets the app.account system property to the account the sign-in reports,
 * with four semicolon-separated fields. The aCancelledSignIn test clears that property to make
 * sign-in fail. The registration tests fill RegisterActivity's fields, press register, and read
 * back the Company and Users documents and the preferences the app wrote.
 */
package com.pj.assetsinventoryscanner

import android.content.Intent
import android.widget.TextView
import com.google.android.material.R as MaterialR
import com.pj.assetsinventoryscanner.Activities.LoginActivity
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.Activities.RegisterActivity
import com.pj.assetsinventoryscanner.TestSupport.context
import com.pj.assetsinventoryscanner.TestSupport.docs
import com.pj.assetsinventoryscanner.TestSupport.idle
import com.pj.assetsinventoryscanner.TestSupport.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J1, J2: the start through the launcher, sign-in, the Users look-up and the registration. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * This is the same file, opened in private mode 0, that TestSupport.signIn writes. It is a
     * getter because each test gets a new application context.
     */
    private val prefs get() = context.getSharedPreferences("Assets_Inventory_Scanner", 0)

    @Before fun setUp() {
        TestSupport.startAfresh()
        // The fields go in the order the registration extras are checked: user ID, first name,
        // last name and e-mail.
        System.setProperty("app.account", "u1;Ann;Lee;ann@example.com")
    }

    @After fun tearDown() {
        // System properties outlive the test, so clearing the property keeps a later test from
        // signing in with this account.
        System.clearProperty("app.account")
        TestSupport.startAfresh()
    }

    /** Starts the launcher as the system does and hands it the sign-in screen's result. */
    private fun login(): LoginActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // Resolving the launcher intent checks that the manifest makes LoginActivity the entry
        // point, instead of assuming it.
        val info = context.packageManager.resolveActivity(launcher, 0)!!
        assertEquals(LoginActivity::class.java.name, info.activityInfo.name)
        val login = Robolectric.buildActivity(LoginActivity::class.java, launcher.setClassName(context, info.activityInfo.name)).setup().get()
        // During setup, LoginActivity starts the sign-in screen for a result. Clearing the started
        // list afterwards leaves nextStartedActivity to report only what LoginActivity starts once
        // the result arrives.
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).clearNextStartedActivities()
        // The sign-in screen's class is loaded by name from the intent, so the test never has to
        // name it.
        val signInScreen = Robolectric.buildActivity(Class.forName(signIn.intent.component!!.className) as Class<android.app.Activity>, signIn.intent).setup().get()
        // The sign-in screen's result code and data go back as the system would return them. The
        // idle that follows lets LoginActivity's Users look-up finish before the caller reads what
        // it started.
        shadowOf(login).receiveResult(signIn.intent, shadowOf(signInScreen).resultCode, shadowOf(signInScreen).resultIntent)
        idle()
        return login
    }

    /** The screen that the start opens next. */
    private fun start(): Intent? = shadowOf(login()).nextStartedActivity


    /**
     * The screen is built from the intent the start produced, so it receives the user extras. It
     * idles before fill runs, so the company list and the prefilled fields are in place before a
     * field is changed.
     */
    private fun register(intent: Intent, fill: RegisterActivity.() -> Unit): RegisterActivity {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        idle()
        screen.fill()
        screen.binding.register.performClick()
        idle()
        return screen
    }

    /**
     * On the first start there is no Users document, so the start opens registration. Typing a new
     * company name creates one Company document and a Users document with role companyadmin.
     */
    @Test fun newAccountRegistersANewCompanyAndTheNextStartReachesTheMainScreen() {
        val toRegister = start()!!
        assertEquals(RegisterActivity::class.java.name, toRegister.component!!.className)
        assertEquals("u1", toRegister.getStringExtra("userID"))
        assertEquals("Ann", toRegister.getStringExtra("firstName"))
        assertEquals("Lee", toRegister.getStringExtra("lastName"))
        assertEquals("ann@example.com", toRegister.getStringExtra("eMail"))

        val screen = register(toRegister) { binding.newCompany.setText("Acme") }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val company = docs("Company").entries.single()
        assertEquals("Acme", company.value["company"])
        val user = docs("Users")["u1"]!!
        assertEquals(listOf("Ann", "Lee", "ann@example.com", company.key, "companyadmin"),
            listOf(user["firstName"], user["lastName"], user["eMail"], user["idCompany"], user["role"]))

        // Clearing the preferences makes the second start rebuild User, CompanyID and Role from
        // the Users document instead of reusing what registration stored.
        prefs.edit().clear().commit()
        assertEquals(MainActivity::class.java.name, start()!!.component!!.className)
        assertEquals(listOf("u1", company.key, "companyadmin"),
            listOf(prefs.getString("User", null), prefs.getString("CompanyID", null), prefs.getString("Role", null)))
    }

    /**
     * Both attempts reuse one intent. Blanking the last name stops the first attempt: no screen
     * opens, a Snackbar asks for the field, and no Users document is written. Selecting spinner
     * entry 1 then joins company c8 with role newuser.
     */
    @Test fun registrationAsksForEveryFieldAndJoinsAnExistingCompanyAsNewUser() {
        put("Company", "c7", mapOf("company" to "Acme"))
        put("Company", "c8", mapOf("company" to "Globex"))
        val toRegister = start()!!

        val incomplete = register(toRegister) { binding.lastName.setText("") }
        assertEquals(null, shadowOf(incomplete).nextStartedActivity)
        assertEquals("Please fill in your last name.", TestSupport.snackbar(incomplete))
        assertTrue(docs("Users").isEmpty())

        val screen = register(toRegister) { binding.companySpinner.setSelection(1) }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals("c8", docs("Users")["u1"]!!["idCompany"])
        assertEquals(listOf("u1", "c8", "newuser"),
            listOf(prefs.getString("User", null), prefs.getString("CompanyID", null), prefs.getString("Role", null)))
    }

    /**
     * Without the property the sign-in yields no account. LoginActivity then starts nothing and
     * reports the failure in a Snackbar.
     */
    @Test fun aCancelledSignInStaysOnTheSignInScreen() {
        System.clearProperty("app.account")
        val login = login()
        assertEquals(null, shadowOf(login).nextStartedActivity)
        assertEquals("Google sign in failed", TestSupport.snackbar(login))
    }
}
