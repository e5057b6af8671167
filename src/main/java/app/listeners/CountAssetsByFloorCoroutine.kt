package app.listeners

class CountAssetsByFloorCoroutine(
    private val viewModel: StatisticsViewModel,
    private val description: String
) {
    /**
     * Runs the DAO's per-floor count for description and publishes the result through floorCounts.
     */
    suspend fun run() {
        viewModel.floorCounts.value = viewModel.getDatabase().getAssetDao().getFloorCounts(description)
    }
}
