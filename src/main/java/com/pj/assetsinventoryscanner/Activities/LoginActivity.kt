/*
 * Runs Google sign-in and then Firebase sign-in. onCreate builds the Google client with an
 * ID-token request and calls signIn on a fresh start, and the sign-in screen's result goes to
 * signInLauncher. firebaseAuthWithGoogle exchanges the token for a Firebase credential. The
 * launcher is registered as a field initializer because registration has to happen before the
 * activity is started. The button retries signIn, and hideProgress hides the spinner that signIn
 * shows.
 */
package com.pj.assetsinventoryscanner.Activities

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.listeners.TaskCompleteListener
import app.tasks.CallbackAdapter
import app.ui.binding.SplashBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.pj.assetsinventoryscanner.R

/**
 * The launcher: signs the user in with Google and Firebase. TaskCompleteListener then looks the
 * user up in Users and opens the main screen, or the registration of a new user.
 */
class LoginActivity : AppCompatActivity() {
    lateinit var binding: SplashBinding
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var auth: FirebaseAuth

    // The Google sign-in screen's result goes to CallbackAdapter kind 14, which hands the ID token
    // to firebaseAuthWithGoogle.
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 14))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // requestIdToken with the web client id makes the Google account return the ID token that
        // firebaseAuthWithGoogle needs, and requestEmail adds the e-mail address.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        auth = FirebaseAuth.getInstance()
        binding.signInButton.setOnClickListener { signIn() }
        // Only on a fresh start: after a rotation savedInstanceState is non-null, so the sign-in
        // screen is not launched a second time.
        if (savedInstanceState == null) {
            signIn()
        }
    }

    private fun signIn() {
        // The progress stays visible until hideProgress is called.
        binding.signInProgress.visibility = View.VISIBLE
        signInLauncher.launch(googleSignInClient.signInIntent)
    }

    fun firebaseAuthWithGoogle(idToken: String) {
        // Only the ID token is used for the Google credential; the access token is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        @Suppress("UNCHECKED_CAST")
        auth.signInWithCredential(credential)
            .addOnCompleteListener(TaskCompleteListener(this, 0) as OnCompleteListener<AuthResult>)
    }

    fun hideProgress() {
        binding.signInProgress.visibility = View.GONE
    }
}
