package app.listeners

suspend fun getAllDesksOfFloor(
    viewModel: VerifyAssetStep2ViewModel,
    buildingId : String,
    floor : String
) {
    // Filters by both buildingId and floor, then replaces assets.value with the result.
    viewModel.assets.value = viewModel.getDb().assetModificationDao.getAddressesForBuilding(buildingId, floor)
}
