/*
 * Loads the assets found for one building and desk pair and hands the list back by writing it into
 * the shared reference, which the caller reads after run returns.
 */
package app.database

import kotlin.jvm.internal.Ref

class AllAssetsAroundAssetsCoroutine(
    private val resultSink: Ref.ObjectRef<List<Asset>>,
    private val repository: DBOperations,
    private val buildingId: String,
    private val deskId: String
) {
    suspend fun run() {
        val assets = repository.database.getAssetDao().findAssetsByBuildingDesk(buildingId, deskId)
        resultSink.element = assets
    }
}
