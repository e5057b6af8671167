/*
 * Opens the screen that lists all asset modifications by delegating to MainActivity.
 */
package com.pj.assetsinventoryscanner.Activities

class ShowModificationsAction(private val activity: MainActivity) {
    fun openModifications() {
        activity.StartShowAllAssetModificationsActivity()
    }
}
