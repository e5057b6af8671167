/*
 * Replaces this view model's floors with the given building's floors.
 */
package app.listeners

suspend fun getAllFloorsOfBuilding(viewModel: VerifyAssetViewModel, currentBuilding: String) {
    viewModel.floors.value = viewModel.db.getBuildingDao().getFloorsForBuilding(currentBuilding)
}
