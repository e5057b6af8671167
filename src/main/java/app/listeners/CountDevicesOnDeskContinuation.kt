package app.listeners

internal suspend fun CountDevicesOnDeskContinuation(
    viewModel: StatisticsViewModel,
    building: String,
    floor: String,
    desk: String
) {

    val descMutableState = viewModel.devicesOnDeskCount

    // Suspends on the DAO query; its result replaces devicesOnDeskCount.
    descMutableState.value = viewModel.getDatabase().getAssetDao().getModelsByFilter(building, floor, desk)
}
