/*
 * Invoking stores the asset DAO's getModelsByBuildingFloor result for the given building and floor
 * into the view model's devicesAtLocationCount value.
 */
package app.listeners

class CountDevicesInFloorCoroutine(
    private val viewModel: StatisticsViewModel,
    private val building: String,
    private val floor: String
) {
    suspend operator fun invoke() {
        viewModel.devicesAtLocationCount.value = viewModel.getDatabase().getAssetDao().getModelsByBuildingFloor(building, floor)
    }
}
