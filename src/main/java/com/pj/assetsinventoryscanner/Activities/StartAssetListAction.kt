/*
 * Lets a MainActivity's asset-list launcher be passed wherever a no-argument () -> Unit click
 * handler is expected.
 */
package com.pj.assetsinventoryscanner.Activities

/**
 * Bottom bar click callback that opens the asset list through the main activity.
 */
class StartAssetListAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.StartListAssetsActivity()
    }
}
