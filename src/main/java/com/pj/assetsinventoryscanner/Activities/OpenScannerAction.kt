/*
 * Starts the CameraXScanner screen through the activity's scanLauncher, so the scan result comes
 * back to that launcher's callback.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import com.pj.assetsinventoryscanner.CameraXScanner

class OpenScannerAction(private val activity: VerifyAssetActivity) {
    fun openScanner() {
        val intent = Intent(activity, CameraXScanner::class.java)
        activity.scanLauncher.launch(intent)
    }
}
