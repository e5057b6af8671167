package app.listeners

class CountAssetsByBuildingCoroutine (
    private val statisticsViewModel: StatisticsViewModel,
    private val buildingName: String
    ) {
    suspend operator fun invoke() {
        // Each call replaces buildingCounts with this building's getBuildingCounts result.
        statisticsViewModel.buildingCounts.value = statisticsViewModel.getDatabase()
            .getAssetDao()
            .getBuildingCounts(buildingName)
    }
}
