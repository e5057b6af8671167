package app.database

import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

class AddBuildingCoroutine(
    private val repository: DBOperations,
    private val building: Building
) {
    suspend fun run() {
        val idBuilding = building.id

        val count = Ref.IntRef()
        // runBlocking finishes the count check before count.element is read below.
        runBlocking { IdExistsBuildingCoroutine(count, repository, idBuilding).run() }
        // A count of zero or less means no row has this id yet.
        if (count.element <= 0) {
            repository.database.buildingDao().insertBuilding(building)
        } else {
            repository.database.buildingDao().deleteBuilding(building)
        }
    }
}
