/*
 * Overwrites the stored model type through its DAO, with no existence check.
 */
package app.database

class UpdateModelTypeRoomCoroutine(
    private val repository: DBOperations,
    private val modelType: ModelType
) {
    suspend fun run() {
        repository.database.getModelTypeDao().updateModelType(modelType)
    }
}
