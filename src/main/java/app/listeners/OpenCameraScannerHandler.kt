/*
 * Opens the CameraXScanner activity through VerifyAssetStep2Activity's scanResultLauncher, so the
 * scan result comes back to that launcher's callback.
 */
package app.listeners

import android.content.Intent
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity
import com.pj.assetsinventoryscanner.CameraXScanner

class OpenCameraScannerHandler(private val activity: VerifyAssetStep2Activity) :
    Function0<Unit> {

    override fun invoke() {
        val intent = Intent(
            activity,
            CameraXScanner::class.java ,
        )
        activity.scanResultLauncher.launch(intent)
    }
}
