/*
 * A no-argument callback that calls refresh on the main activity's view model.
 */
package com.pj.assetsinventoryscanner.Activities

import kotlin.jvm.functions.Function0

class MainViewModelRefreshAction(
    val activity: MainActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.mainActivityViewModel.refresh()
    }
}
