/*
 * Once user asset data has loaded for any role other than "newuser", caches the newest asset
 * timestamp. It then starts two counters on the view model, one for assets and one for missing
 * assets.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.lifecycle.viewModelScope
import app.listeners.countAssetsCoroutine
import app.listeners.missingAssetsCounter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoadUserDataCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A false value or the "newuser" role skips every step, so neither the cache nor the
        // counts change.
        if (value && activity.mainActivityViewModel.userRole != "newuser") {
            activity.SetSharedPreferencesLong(
                "asset_maxupdatedat",
                activity.mainActivityViewModel.maxAtAsset
            )

            // Each counter gets its own coroutine on the view model's scope, so the two can run at
            // the same time in either order, and emit does not wait for either.
            activity.mainActivityViewModel.viewModelScope.launch {
                countAssetsCoroutine(activity.mainActivityViewModel)
            }

            activity.mainActivityViewModel.viewModelScope.launch {
                missingAssetsCounter(activity.mainActivityViewModel)
            }
        }
    }
}
