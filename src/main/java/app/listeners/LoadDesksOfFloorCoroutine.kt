package app.listeners

suspend fun VerifyAssetViewModel.loadDesksOfFloor(buildingName: String, floorName: String) {
    // Overwrites assetNumbers with the results for this building and floor.
    assetNumbers.value = getDatabase().getAssetModificationDao().getAddressesForBuilding(
        buildingName,
        floorName
    )
}
