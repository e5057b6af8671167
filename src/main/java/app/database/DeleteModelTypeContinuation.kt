/*
 * Invoked as a suspend call, deletes one model type row through ModelTypeDao.
 */
package app.database

class DeleteModelTypeContinuation(
    private val dbOperations: DBOperations,
    private val modelType: ModelType
) {
    suspend operator fun invoke() {
            dbOperations.database.getModelTypeDao().deleteModelType(modelType)
        }
    }
