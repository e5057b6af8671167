/*
 * Suspending call that runs deleteAllModelTypes on the model type DAO.
 */
package app.database

class DeleteAllModelTypesCoroutine(
    private val repository: DBOperations
){

    suspend operator fun invoke() {
        repository.database.getModelTypeDao().deleteAllModelTypes()
    }
}
