/*
 * Opens the about screen by resetting the main view model and then starting the about activity.
 */
package com.pj.assetsinventoryscanner.Activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AboutDrawerAction(private val scope: CoroutineScope, private val activity: MainActivity) {
    fun openAbout() {
        // launch returns at once, so the reset and the activity start below do not wait for the
        // coroutine.
        scope.launch { showDrawerContentSuspend(scope) }
        activity.mainActivityViewModel.reset()
        activity.StartAboutActivity()
    }
}
