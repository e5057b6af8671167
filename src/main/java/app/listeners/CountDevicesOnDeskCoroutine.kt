/*
 * Looks up assets by building, floor and desk; getDatabase throws if the view model's db is
 * unassigned.
 */
package app.listeners

internal suspend fun CountDevicesOnDeskCoroutine(
    viewModel: StatisticsViewModel,
    building: String,
    floor: String,
    desk: String
) {

    // Suspends on the DAO query; its result replaces devicesOnDeskCount.
    viewModel.devicesOnDeskCount.value = viewModel.getDatabase().getAssetDao().getModelsByFilter(building, floor, desk)
}
