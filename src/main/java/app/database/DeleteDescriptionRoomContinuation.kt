/*
 * Invoked as a suspend call, deletes one description row through its DAO and logs nothing.
 */
package app.database

class DeleteDescriptionRoomContinuation(
    private val dbOperations: DBOperations,
    private val description: DescriptionRecord
) {
    suspend operator fun invoke() {
        dbOperations.database.getDescriptionDao().delete(description)
    }
}
