package app.listeners

/**
 * Building and floor both narrow the query; the result replaces deskNames.
 */
suspend fun getAllDesksOfFloor(viewModel: StatisticsViewModel, currentBuilding: String, currentFloor: String) {
    viewModel.deskNames.value =
        viewModel.getDatabase().getBuildingDao().getDesksForFloor(
            currentBuilding,
            currentFloor
        )
}
