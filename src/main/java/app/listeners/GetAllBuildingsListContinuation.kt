package app.listeners

internal suspend fun GetAllBuildingsListContinuation(viewModel: VerifyAssetViewModel) {

    // Building ids are published through the view model's buildings flow.
    viewModel.buildings.value = viewModel.getDatabase().getBuildingDao().getAllBuildingIds()
}
