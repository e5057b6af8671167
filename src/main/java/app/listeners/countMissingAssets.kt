package app.listeners

import android.util.Log

suspend fun countMissingAssets(viewModel : UserSyncViewModel) {
    Log.w("APPLOG", "MainActivityViewModel.countMissingAssets()")
    viewModel.db
    // Publishes the number of assets marked missing (desk "MISSING-...").
    viewModel.totalMissingAssets.value = viewModel.db.getAssetDao().countMissingAssets()
}
