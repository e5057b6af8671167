/*
 * Invoked as a suspend call, deletes one desk location row through its DAO.
 */
package app.database

class DeleteDeskLocationContinuation(
    private val dbOperations: DBOperations,
    private val deskLocation: DeskLocation
) {
    suspend operator fun invoke() {
        dbOperations.database.getDeskLocationDao().delete(deskLocation)
    }
}
