package app.listeners

suspend fun VerifyAssetViewModel.loadDesksOfFloor(buildingName: String, floorName: String) {
    // Overwrites desks with the results for this building and floor.
    desks.value = getDatabase().getBuildingDao().getDesksForFloor(
        buildingName,
        floorName
    )
}
