/*
 * Marks the unhandled assets on the current desk as missing, then moves on to step 3. For each
 * asset in assetsOnDesk, it keeps a copy of the old values, prefixes the desk and stamps
 * lastverified with the current local time. It then passes both versions to saveAssetChange.
 */
package app.listeners

import android.content.Intent
import app.database.Asset
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep3Activity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MarkMissingAndContinue (private val activity:VerifyAssetStep2Activity) : Function0<Unit> {
    override fun invoke() {

        activity.apply {
            // Marks every asset on the current desk as missing, except assets that are verified
            // or skipped.
            viewModel.assetsOnDesk.value.forEach { asset ->
                if (asset.isVerified || asset.isSkipped)
                    return@forEach

                if (asset.desk != viewModel.deskNumber)
                    return@forEach

                // unmodified copy, recorded together with the changed asset
                val oldAsset = Asset(asset.id,asset.building,asset.floor,asset.desk,
                    asset.assetNumber,asset.serialNumber,asset.description,asset.dateVerified)

                // The asset is changed in place, so oldAsset has to be built first. Desk "D12"
                // becomes "MISSING-D12".
                asset.apply {
                    desk = "MISSING-${desk}"
                    lastverified = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                        Date()
                    )
                }

                viewModel.saveAssetChange(oldAsset,asset)
            }

            // finish closes step 2 after step 3 starts, so pressing back does not return to it.
            startActivity(Intent(this, VerifyAssetStep3Activity::class.java))
            finish()
        }


    }

}
