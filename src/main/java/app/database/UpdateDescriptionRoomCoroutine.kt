/*
 * Overwrites the stored description with the given record, without first checking that its id
 * exists.
 */
package app.database

class UpdateDescriptionRoomCoroutine(
    private val repository: DBOperations,
    private val descriptionRecord: DescriptionRecord
) {
    suspend fun run() {
        repository.database.getDescriptionDao().update(descriptionRecord)
    }
}
