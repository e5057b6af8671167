package app.listeners

class CountAssetsByFloorCoroutine(
    private val viewModel: StatisticsViewModel,
    private val building: String
) {
    /**
     * Runs the DAO count for building and publishes the result through floorCounts.
     */
    suspend fun run() {
        viewModel.floorCounts.value = viewModel.getDatabase().getAssetDao().getFloorCounts(building)
    }
}
