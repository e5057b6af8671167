/*
 * Saves one building by checking through the repository whether its id is already stored, then
 * inserting it when absent or updating it when present.
 */
package app.database

import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

class AddBuildingCoroutine(
    private val repository: DBOperations,
    private val building: Building
) {
    suspend fun run() {
        val count = Ref.IntRef()
        // Becomes 1 when the id exists and 0 otherwise, so the test below sends a new id to insert
        // and a known id to update.
        count.element = if (repository.idExistsBuilding(building.id)) 1 else 0
        if (count.element <= 0) {
            repository.database.getBuildingDao().insertBuilding(building)
        } else {
            repository.database.getBuildingDao().updateBuilding(building)
        }
    }
}
