/*
 * Invoking stores the asset DAO's getModels result for the given building into the view model's
 * devicesAtLocationCount value.
 */
package app.listeners

class CountDevicesInBuildingCoroutine(
    private val viewModel: StatisticsViewModel,
    private val buildingsBuilding: String
) {
    suspend operator fun invoke() {
        viewModel.devicesAtLocationCount.value = viewModel.getDatabase().getAssetDao().getModels(buildingsBuilding)
    }
}
