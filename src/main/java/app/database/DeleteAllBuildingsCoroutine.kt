/*
 * Suspending call that runs deleteAllBuildings on the building DAO.
 */
package app.database

class DeleteAllBuildingsCoroutine(
    private val repository: DBOperations
){

    suspend operator fun invoke() {
        repository.database.getBuildingDao().deleteAllBuildings()
    }
}
