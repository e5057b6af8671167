package app.listeners

internal suspend fun GetAllBuildingsListContinuation(viewModel: VerifyAssetViewModel) {

    val desksMutableState = viewModel.desks

    // Building ids are published through the view model's desks flow.
    desksMutableState.value = viewModel.getDatabase().getBuildingDao().getAllBuildingIds()
}
