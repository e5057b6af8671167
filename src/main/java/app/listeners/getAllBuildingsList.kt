package app.listeners

suspend fun getAllBuildingsList(
    viewModel : VerifyAssetStep2ViewModel
){
    // Replaces buildings.value outright with every building id the DAO returns.
    viewModel.buildings.value = viewModel.getDb().assetModificationDao.getAllBuildingIds()
}
