/*
 * Replaces floorNames with the floors stored for the given building.
 */
package app.listeners

suspend fun getAllFloorsOfBuilding(viewModel: StatisticsViewModel, currentBuilding: String) {
    viewModel.floorNames.value =
        viewModel.getDatabase().getBuildingDao().getFloorsForBuilding(currentBuilding)
}
