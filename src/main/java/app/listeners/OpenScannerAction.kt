package app.listeners

import android.content.Intent
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity
import com.pj.assetsinventoryscanner.CameraXScanner

/**
 * As a function object, this can be passed wherever a click handler of type () -> Unit is
 * expected.
 */
class OpenScannerAction(
    private val activity: VerifyAssetStep2Activity

) : () -> Unit{

    override fun invoke() {

        val intent = Intent(
            activity,
            CameraXScanner::class.java
        )

        // The scan result comes back through serialResultLauncher, which the activity registers.
        activity.serialResultLauncher.launch(intent)

    }

}
