/*
 * Deletes one building row when invoked. If logModification is set, it also records a DELETE
 * BuildingModification stamped with currentDateTime and currentUser from DBOperations.
 */
package app.database

class DeleteBuildingRoomContinuation(
    private val logModification: Boolean,
    private val dbOperations: DBOperations,
    private val building: Building
) {
    suspend operator fun invoke() {
        // Only assigned when logModification is true, and only read under that same flag; reading it
        // otherwise would throw.
        lateinit var oldBuilding: Building
        if (logModification) {
            // The old row must be read before the delete on the next line, because afterwards
            // getBuildingById would find nothing.
            oldBuilding = dbOperations.database.getBuildingDao().getBuildingById(building.id) }
        dbOperations.database.getBuildingDao().deleteBuilding(building)
        // Log the deletion together with the building's previous values
        if (logModification) {
            // old_ fields come from the stored row and new_ fields from the argument, so they
            // differ only when the caller's copy is out of date.
            dbOperations.database.getModificationDao().insert(
                BuildingModification(
                    id = "",
                    action = "DELETE",
                    date_modified = dbOperations.currentDateTime(),
                    who_modified = dbOperations.currentUser,
                    old_building = oldBuilding.buildingName,
                    old_address = oldBuilding.address,
                    old_zip_code = oldBuilding.zipCode,
                    old_city = oldBuilding.city,
                    old_country = oldBuilding.country,
                    new_building = building.buildingName,
                    new_address = building.address,
                    new_zip_code = building.zipCode,
                    new_city = building.city,
                    new_country = building.country
                )
            )
        }
    }
}
