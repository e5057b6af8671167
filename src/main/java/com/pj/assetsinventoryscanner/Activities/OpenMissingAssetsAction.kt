/*
 * A click callback that asks MainActivity to start the missing-assets screen.
 */
package com.pj.assetsinventoryscanner.Activities

class OpenMissingAssetsAction(private val activity: MainActivity): Function0<Unit> {
    override fun invoke() {
        activity.StartMissingAssetsActivity()
    }
}
