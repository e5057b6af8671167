package app.listeners

class CountAssetsByBuildingCoroutine (
    private val statisticsViewModel: StatisticsViewModel,
    private val buildingName: String
    ) {
    suspend operator fun invoke() {
        // Each call replaces dateFilterTo with this building's getBuildingCounts result.
        statisticsViewModel.dateFilterTo.value = statisticsViewModel.getDatabase()
            .getAssetDao()
            .getBuildingCounts(buildingName)
    }
}
