/*
 * Copies a building from the local DAO into buildingState, looked up by name using buildingId;
 * when none is found, the state stays unchanged.
 */
package app.listeners

class PopulateBuildingFieldsCoroutine(
    private val viewModel: AddEditBuildingViewModel,
    private val buildingId: String
) {
    suspend fun run() {
        val building = viewModel.buildingDao.getBuildingByName(buildingId)
        if (building != null) viewModel.buildingState.value =
            building
    }
}
