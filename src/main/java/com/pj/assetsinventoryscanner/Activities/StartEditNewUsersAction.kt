/*
 * Opens the screen for editing new users by delegating to MainActivity.
 */
package com.pj.assetsinventoryscanner.Activities

class StartEditNewUsersAction(private val activity: MainActivity) {
    fun openEditNewUsers() {
        activity.StartEditNewUsersActivity()
    }
}
