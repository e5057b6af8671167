/*
 * Shows the end-of-verification screen with two buttons, and both of them close this activity.
 * "VERIFY ANOTHER DESK" first starts a fresh step 1 screen. "DONE" only finishes.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Step 3 of the verification: the desk is done. The person verifies another desk or closes.
 */
class VerifyAssetStep3Activity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(isSystemInDarkTheme()) {
                Column(Modifier.padding(8.dp)) {
                    Text("Step 3 : The assets of the desk have been verified.")
                    // finish() after startActivity removes this screen from the back stack, so
                    // pressing back on the new step 1 screen does not return here.
                    Button(
                        onClick = {
                            startActivity(Intent(this@VerifyAssetStep3Activity, VerifyAssetActivity::class.java))
                            finish()
                        },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                    ) {
                        Text("VERIFY ANOTHER DESK")
                    }
                    // Closing alone returns to whichever activity lies beneath this one in the
                    // task.
                    Button(onClick = { finish() }, modifier = Modifier.fillMaxWidth()) {
                        Text("DONE")
                    }
                }
            }
        }
    }
}
