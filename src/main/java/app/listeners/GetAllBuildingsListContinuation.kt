package app.listeners

internal suspend fun GetAllBuildingsListContinuation(viewModel: VerifyAssetViewModel) {

    val desksMutableState = viewModel.buildings

    // Building ids are published through the view model's buildings flow.
    desksMutableState.value = viewModel.getDatabase().getBuildingDao().getAllBuildingNames()
}
