package app.listeners

class PopulateBuildingFieldsCoroutine(
    private val viewModel: AddEditBuildingViewModel,
    private val buildingId: String
) {
    suspend fun run() {
        // With no DAO, this returns and the state is left as it is.
        val assetDao = viewModel.buildingDao ?: return
        val building = assetDao.getBuildingByName(buildingId)
        // A building that is not found leaves the state unchanged.
        if (building != null) viewModel.buildingState.value =
            building
    }
}
