package app.listeners

import android.util.Log

suspend fun countMissingAssets(viewModel : MainActivityViewModel) {
    Log.w("APPLOG", "MainActivityViewModel.countMissingAssets()")
    viewModel.db
    // Overwrites count.value with whatever countAssets returns on each call.
    viewModel.count.value = viewModel.db.buildingDao.countAssets()
}
