package app.listeners

suspend fun getAllBuildingsList(
    viewModel : VerifyAssetStep2ViewModel
){
    // Replaces buildingList.value outright with every building id the DAO returns.
    viewModel.buildingList.value = viewModel.db.getBuildingDao().getAllBuildingNames()
}
