/*
 * Callback that asks the main activity's view model to refresh.
 */
package com.pj.assetsinventoryscanner.Activities

import kotlin.jvm.internal.Lambda

class RefreshMainViewModel(private val activity: MainActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.mainActivityViewModel.refresh()
    }
}
