package app.listeners

class CountAssetsByFloorCoroutine(
    private val viewModel: StatisticsViewModel,
    private val building: String
) {
    /**
     * Runs the DAO count for building and publishes the result through deskFilter.
     */
    suspend fun run() {
        var count: Int
        val resultState = viewModel.deskFilter
        val assetDao = viewModel.getDatabase().assetModificationDao
        count = assetDao.getFloorCounts(building)
        resultState.value = count
    }
}
