/*
 * Overwrites the stored desk location through its DAO, with no existence check.
 */
package app.database

class UpdateDeskLocationRoomCoroutine(
    private val repository: DBOperations,
    private val deskLocation: DeskLocation
) {
    suspend fun run() {
        repository.database.getDeskLocationDao().update(deskLocation)
    }
}
