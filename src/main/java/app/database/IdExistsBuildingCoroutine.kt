package app.database

import kotlinx.coroutines.runBlocking

/**
 * Check if a building ID exists in the database.
 *
 * @param buildingId The building ID to check.
 * @return true if the specified building ID is in use.
 */
fun DBOperations.idExistsBuilding(buildingId: String): Boolean {
    var count = 0
    // Blocks the calling thread until the count returns; one match is enough.
    runBlocking {
        count = database.getBuildingDao().countById(buildingId)
    }
    return count > 0
}
