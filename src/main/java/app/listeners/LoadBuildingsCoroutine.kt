package app.listeners

/**
 * Loads all building names from the database into buildingNames.
 */
suspend fun StatisticsViewModel.loadBuildings() {
    getDatabase()
    buildingNames.value = getDatabase().getBuildingDao().getAllBuildingNames()
}
