/*
 * Suspending call that removes every row of the assets table.
 */
package app.database

class DeleteAllAssetsCoroutine(
    private val repository: DBOperations
){

    suspend operator fun invoke() {
        repository.database.getAssetDao().deleteAll()
    }
}
