/*
 * Overwrites a stored building with the given one. When logModification is set, it also writes a
 * BuildingModification row with the building's old and new fields, the current time and the
 * repository's user.
 */
package app.database

class UpdateBuildingRoomCoroutine(
    private val repository: DBOperations,
    private val updatedBuilding: Building,
    private val logModification: Boolean
) {
    suspend fun run() {
        // The stored row is read before the update below, because reading it afterwards would
        // return the new values and the log row would show no change.
        val previousBuilding = repository.database.getBuildingDao().getBuildingById(updatedBuilding.id)
        repository.database.getBuildingDao().updateBuilding(updatedBuilding)
        if (logModification) {
            val modification = BuildingModification(
                "", "UPDATE", repository.currentDateTime(),
                repository.currentUser, previousBuilding.buildingName, previousBuilding.address, previousBuilding.zipCode,
                previousBuilding.city, previousBuilding.country,
                updatedBuilding.buildingName, updatedBuilding.address, updatedBuilding.zipCode, updatedBuilding.city,
                updatedBuilding.country
            )
            repository.database.getModificationDao().insert(modification)
        }
    }
}
