package app.database

class UpdateBuildingRoomCoroutine(
    private val repository: DBOperations,
    private val updatedAsset: Building,
    private val logModification: Boolean
) {
    suspend fun run() {
        // The stored row is read before anything changes, so the log entry can record the old
        // values alongside the new ones.
        val previousAsset = repository.database.getBuildingDao().getBuildingById(updatedAsset.id)
        repository.database.getBuildingDao().updateBuilding(updatedAsset)
        if (logModification) {
            // Old fields come from the stored row and new fields from the passed object; the
            // action is always UPDATE.
            val modification = BuildingModification(
                "", "UPDATE", repository.currentDateTime(),
                repository.currentUser, previousAsset.buildingName, previousAsset.address, previousAsset.zipCode,
                previousAsset.city, previousAsset.country,
                updatedAsset.buildingName, updatedAsset.address, updatedAsset.zipCode, updatedAsset.city,
                updatedAsset.country
            )
            repository.database.getModificationDao().insert(modification)
        }
    }
}
