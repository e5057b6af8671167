/*
 * Stores the building count in the caller's IntRef, which should be read only after invoke
 * returns.
 */
package app.database

import kotlin.jvm.internal.Ref

class CountBuildingsCoroutine(
    private val count: Ref.IntRef,
    private val repository: DBOperations
){

    suspend operator fun invoke() {
        count.element = repository.database.getBuildingDao().countBuildings()
    }
}
