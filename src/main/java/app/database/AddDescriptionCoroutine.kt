/*
 * Saves one description record as an upsert: the repository is asked whether the record id exists,
 * and the result chooses between the description DAO's insert and update.
 */
package app.database

import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

class AddDescriptionCoroutine(
    private val repository: DBOperations,
    private val descriptionRecord: DescriptionRecord
) {
    suspend fun run() {
        // The record's own id is the key being checked, so the caller sets recordId before calling
        // run.
        val idDescription = descriptionRecord.recordId
        val count = Ref.IntRef()
        count.element = if (repository.idExistsDescription(idDescription)) 1 else 0
        if (count.element <= 0) {
            repository.database.getDescriptionDao().insertAndGetId(descriptionRecord)
        } else {
            repository.database.getDescriptionDao().update(descriptionRecord)
        }
    }
}
