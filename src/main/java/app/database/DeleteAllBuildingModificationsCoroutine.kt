/*
 * Suspending call that runs deleteAll on the DAO returned by getModificationDao.
 */
package app.database

class DeleteAllBuildingModificationsCoroutine(
    private val repository: DBOperations
){

    suspend operator fun invoke() {
        repository.database.getModificationDao().deleteAll()
    }
}
