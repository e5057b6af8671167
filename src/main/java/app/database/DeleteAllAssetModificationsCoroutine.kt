/*
 * Suspending call that removes every row of asset_modifications through its DAO.
 */
package app.database

class DeleteAllAssetModificationsCoroutine(
    private val repository: DBOperations
){

    suspend operator fun invoke() {
        repository.database.getAssetModificationDao().deleteAll()
    }
}
