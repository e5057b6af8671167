package app.listeners

class CountAssetsByFloorCoroutine(
    private val viewModel: StatisticsViewModel,
    private val building: String
) {
    /**
     * Runs the DAO count for building and publishes the result through deskFilter.
     */
    suspend fun run() {
        viewModel.deskFilter.value = viewModel.getDatabase().getAssetDao().getFloorCounts(building)
    }
}
