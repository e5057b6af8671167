/*
 * Loads one building's floors from the local DAO and publishes them through the view model's
 * floorList.
 */
package app.listeners

class GetAllFloorsOfBuildingCoroutine(
    private val viewModel: VerifyAssetStep2ViewModel,
    private val buildingId: String
) {
    suspend fun run() {
        viewModel.floorList.value = viewModel.db.getBuildingDao().getFloorsForBuilding(buildingId)
    }
}
