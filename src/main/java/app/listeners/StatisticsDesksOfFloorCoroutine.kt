package app.listeners

/**
 * Building and floor both narrow the query; the result replaces modelsList.
 */
suspend fun getAllDesksOfFloor(viewModel: StatisticsViewModel, currentBuilding: String, currentFloor: String) {
    viewModel.modelsList.value =
        viewModel.getDatabase().getBuildingDao().getDesksForFloor(
            currentBuilding,
            currentFloor
        )
}
