/*
 * Saves one model type, choosing between insert and update from a row count on the model type DAO
 * rather than a repository existence check.
 */
package app.database

class AddModelTypeCoroutine(
    private val repository: DBOperations,
    private val modelType: ModelType
) {
    suspend fun run() {
        // Any count above zero counts as existing, so an id matched by several rows still leads to
        // an update.
        val idExists = repository.database.getModelTypeDao().countByModelTypeId(modelType.id) > 0
        if (!idExists) {
            repository.database.getModelTypeDao().insertModelType(modelType)
        } else {
            repository.database.getModelTypeDao().updateModelType(modelType)
        }
    }
}
