package app.database

class DeleteAssetRoomDbCoroutine(
    private val repository: DBOperations,
    private val asset: Asset,
    private val update: Boolean
){

    suspend fun invokeSuspend() {
        // Looks up the stored row by tag so its old values can be recorded.
        val result = repository.database.assetDao().findAssetByTag(asset.tag)
        // Deletes only when a row with that tag exists.
        if (result != null) repository.database.assetDao().deleteAsset(asset)
        // The stored values were read before the delete, so they are still available here.
        if (update) {
            // Records the stored values next to the values of the given asset
            val changer = AssetModification(
                "",
                "UPDATE",
                repository.currentDateTime(),
                repository.currentUser,
                result!!.building,
                result.floor,
                result.desk,
                result.serialNumber,
                result.model,
                result.notes,
                asset.building,
                asset.floor,
                asset.desk,
                asset.serialNumber,
                asset.model,
                asset.notes
            )
            repository.database.assetModificationDao().update(changer)
        }
    }
}
