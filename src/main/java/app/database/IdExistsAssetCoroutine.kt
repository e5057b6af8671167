package app.database

import kotlinx.coroutines.runBlocking

/**
 * Check if an asset ID exists in the database.
 *
 * @param idAsset The asset ID to check.
 * @return true if at least one asset has the specified asset ID.
 */
fun DBOperations.idExistsAsset(idAsset: String): Boolean {
    var count = 0
    // runBlocking blocks the calling thread until the count query returns.
    runBlocking {
        count = database.getAssetDao().countById(idAsset)
    }
    return count > 0
}
