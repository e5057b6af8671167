/*
 * Reads every building name from Room while suspended, for the verify asset view model.
 */
package app.listeners

internal suspend fun GetAllBuildingsListCoroutine(viewModel: VerifyAssetViewModel) {

    // Building names are published through the view model's buildings flow.
    viewModel.buildings.value = viewModel.getDatabase().getBuildingDao().getAllBuildingNames()
}
