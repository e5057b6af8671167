/*
 * A no-argument callback that calls StartBuildingActivity on the activity.
 */
package com.pj.assetsinventoryscanner.Activities

class MainStartBuildingAction(
    val activity: MainActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.StartBuildingActivity()
    }
}
