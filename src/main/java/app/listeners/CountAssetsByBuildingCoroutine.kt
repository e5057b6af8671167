package app.listeners

class CountAssetsByBuildingCoroutine (
    private val statisticsViewModel: StatisticsViewModel,
    private val description: String
    ) {
    suspend operator fun invoke() {
        // Each call replaces buildingCounts with this description's counts per building.
        statisticsViewModel.buildingCounts.value = statisticsViewModel.getDatabase()
            .getAssetDao()
            .getBuildingCounts(description)
    }
}
