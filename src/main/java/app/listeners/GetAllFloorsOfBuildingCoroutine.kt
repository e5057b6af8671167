package app.listeners

class GetAllFloorsOfBuildingCoroutine(
    private val viewModel: VerifyAssetStep2ViewModel,
    private val buildingId: String
) {
    /**
     * Replaces the state with the floors found for buildingId, stored exactly as the DAO returns
     * them.
     */
    suspend fun run() {
        val resultState = viewModel.floorList
        val buildingDao = viewModel.db.getBuildingDao()
        var floorsList: List<String>? = null
        floorsList = buildingDao.getFloorsForBuilding(buildingId)
        resultState.value = floorsList
    }
}
