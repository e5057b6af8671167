/*
 * Wraps MainActivity's verification launcher as a plain () -> Unit, so it can serve as a click
 * handler.
 */
package com.pj.assetsinventoryscanner.Activities

/**
 * Bottom bar click callback that opens the asset verification through the main activity.
 */
class StartVerifyAssetAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.StartVerifyAssetActivity()
    }
}
