package app.listeners

suspend fun getAllDesksOfFloor(
    viewModel: VerifyAssetStep2ViewModel,
    buildingId : String,
    floor : String
) {
    // Filters by both buildingId and floor, then replaces deskList.value with the result.
    viewModel.deskList.value = viewModel.db.getBuildingDao().getDesksForFloor(buildingId, floor)
}
