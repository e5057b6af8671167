/*
 * Icon click callback that starts CameraXScanner through the activity's registered resultLauncher
 * with an explicit intent, so the scan result is delivered to that launcher's callback.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import com.pj.assetsinventoryscanner.CameraXScanner

/**
 * Scans the desk code with the camera; the scanned value comes back through AddEditDeskLocation's
 * resultLauncher into the desk code field.
 */
class DeskCodeIconHandler(private val location: AddEditDeskLocation) : () -> Unit {
    override fun invoke() {
        location.resultLauncher.launch(Intent(location, CameraXScanner::class.java))
    }
}
