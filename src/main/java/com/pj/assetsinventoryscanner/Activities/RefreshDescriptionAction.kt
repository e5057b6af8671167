/*
 * Refreshing the description screen only navigates back through the activity.
 */
package com.pj.assetsinventoryscanner.Activities

class RefreshDescriptionAction(private val activity: AddEditDescriptionActivity) {
    fun refreshDescription() {
        activity.navigateBack()
    }
}
