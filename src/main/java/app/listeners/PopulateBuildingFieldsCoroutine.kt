package app.listeners

class PopulateBuildingFieldsCoroutine(
    private val viewModel: BaseAssetViewModel,
    private val buildingId: String
) {
    suspend fun run() {
        val building = viewModel.settingsRepository.getBuildingByName(buildingId)
        // A building that is not found leaves the state unchanged.
        if (building != null) viewModel.assetsState.value =
            building
    }
}
