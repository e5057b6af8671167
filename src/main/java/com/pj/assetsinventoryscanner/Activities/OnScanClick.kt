/*
 * Builds an Intent for CameraXScanner and passes it to verifyAssetActivity.launcher, with no
 * extras.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import com.pj.assetsinventoryscanner.CameraXScanner

class OnScanClick(private val verifyAssetActivity: VerifyAssetActivity):()-> Unit {

    override fun invoke() {
        val intent = Intent(verifyAssetActivity, CameraXScanner::class.java)

        verifyAssetActivity.launcher.launch(intent)
    }

}
