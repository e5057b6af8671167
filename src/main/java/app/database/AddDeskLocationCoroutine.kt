/*
 * Saves one desk location by asking the repository whether its id exists, inserting it when not
 * found and updating the stored row when found.
 */
package app.database

class AddDeskLocationCoroutine(
    private val repository: DBOperations,
    private val deskLocation: DeskLocation
) {
    suspend fun run() {
        val idExists = repository.idExistsDeskLocation(deskLocation.id)
        if (!idExists) {
            repository.database.getDeskLocationDao().insert(deskLocation)
        } else {
            repository.database.getDeskLocationDao().update(deskLocation)
        }
    }
}
