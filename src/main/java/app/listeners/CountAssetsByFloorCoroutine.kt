package app.listeners

import app.database.DescriptionFloorCount

class CountAssetsByFloorCoroutine(
    private val viewModel: StatisticsViewModel,
    private val building: String
) {
    /**
     * Runs the DAO count for building and publishes the result through deskFilter.
     */
    suspend fun run() {
        var count: List<DescriptionFloorCount>
        val resultState = viewModel.deskFilter
        val assetDao = viewModel.getDatabase().getAssetDao()
        count = assetDao.getFloorCounts(building)
        resultState.value = count
    }
}
