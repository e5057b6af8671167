/*
 * Opens the building screen by delegating to MainActivity.
 */
package com.pj.assetsinventoryscanner.Activities

class StartBuildingAction(private val activity: MainActivity) {
    fun openBuilding() {
        activity.StartBuildingActivity()
    }
}
