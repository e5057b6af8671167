/*
 * Invoking this function asks MainActivity to start the scan asset screen.
 */
package com.pj.assetsinventoryscanner.Activities

internal class OpenScanAssetAction(private val activity: MainActivity) : Function0<Unit> {

    override fun invoke() {
        activity.StartScanAssetActivity()
    }
}
