/*
 * Reads the number of all assets from the local database, logs each call, and publishes the result
 * in assetCount.
 */
package app.listeners

import android.util.Log

class CountAssetsCoroutine (
    private val inventoryViewModel: UserSyncViewModel
) {
    suspend operator fun invoke() {
        Log.w("APPLOG", "MainActivityViewModel.countAssets()")
        inventoryViewModel.db
        val count = inventoryViewModel.db.getAssetDao().countAll()
        inventoryViewModel.assetCount.value = count
    }
}
