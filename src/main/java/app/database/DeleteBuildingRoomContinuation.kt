package app.database

class DeleteBuildingRoomContinuation(
    private val shouldDelete: Boolean,
    private val dbOperations: DBOperations,
    private val building: Building
) {
    suspend operator fun invoke() {
        // Only assigned when shouldDelete is true, and only read under that same flag; reading it
        // otherwise would throw.
        lateinit var oldBuilding: Building
        if (shouldDelete) {
            // Read before the delete below, because the row is gone afterwards and its old values
            // could not be logged.
            oldBuilding = dbOperations.database.getAssetModificationDao().getBuildingById(building.id) }
        dbOperations.database.getAssetModificationDao().deleteBuilding(building)
        // Log the deletion together with the building's previous values
        if (shouldDelete) {
            // The record keeps both old and new values side by side, stamped with the current user
            // and time.
            dbOperations.database.getDescriptionDao().insert(
                BuildingModification(
                    assetNumber = "",
                    action = "DELETE",
                    dateModified = dbOperations.currentDateTime(),
                    userModified = dbOperations.currentUser,
                    oldDescription = oldBuilding.building,
                    oldLocation = oldBuilding.address,
                    oldStatus = oldBuilding.zip_code,
                    oldBuilding = oldBuilding.city,
                    oldType = oldBuilding.country,
                    newDescription = building.building,
                    newLocation = building.address,
                    newStatus = building.zip_code,
                    newBuilding = building.city,
                    newType = building.country
                )
            )
        }
    }
}
