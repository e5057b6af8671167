package app.database

import kotlinx.coroutines.runBlocking

/**
 * Check if a description ID exists in the database.
 *
 * @param descriptionId The description ID to check.
 * @return true if the specified description ID is in use.
 */
fun DBOperations.idExistsDescription(descriptionId: String): Boolean {
    var count = 0
    // Blocks the calling thread until the count returns; one match is enough.
    runBlocking {
        count = database.getDescriptionDao().countById(descriptionId)
    }
    return count > 0
}
