/*
 * Suspending call that removes every row of the desk_locations table.
 */
package app.database

class DeleteAllDeskLocationsCoroutine(
    private val repository: DBOperations
){

    suspend operator fun invoke() {
        repository.database.getDeskLocationDao().deleteAll()
    }
}
