/*
 * Reacts to popup choices on the second verification screen by matching the item's text. "Confirm
 * Asset" checks the asset number when one is present and otherwise the serial number. "Edit Asset"
 * opens the scan screen with the asset id through the activity's launcher, which sends its result
 * back to this activity. Other labels are ignored.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.util.Log

class VerifyAssetPopupMenuHandler(val activity: VerifyAssetStep2Activity) : (String) -> Unit {
    override fun invoke(text: String ) {
        Log.d("APPLOG","OnPopupMenuItemClicked: ${text} Asset: ${activity.viewModel.assetNumber()}")
        when(text) {
            "Confirm Asset"->{
                // Only a non-empty asset number is verified. Without one, the serial number is
                // passed as it is, even when it is also empty.
                if (activity.viewModel.assetNumber().length > 0){
                    Log.d("APPLOG", "Confirm Asset Number: ${activity.viewModel.assetNumber()}")
                    activity.verifyValue("asset_Number",activity.viewModel.assetNumber())
                }
                else {
                    Log.d("APPLOG", "Confirm Serial Number: ${activity.viewModel.serialNumber.value}")
                    activity.verifyValue("serial_Number", activity.viewModel.serialNumber.value)
                }
            }
            "Edit Asset"-> {
                Log.d("APPLOG", "Edit Asset with ID: ${activity.viewModel.assetId.value}")
                // The id goes to ScanAssetActivity as the "id" extra.
                val assetId = activity.viewModel.assetId.value
                val intent = Intent(activity, ScanAssetActivity::class.java)
                intent.putExtra("id",assetId)
                activity.assetResultLauncher.launch(intent)
            }
        }
    }
}
