package app.database

class DeleteAssetRoomDbCoroutine(
    private val repository: DBOperations,
    private val asset: Asset,
    private val logModification: Boolean
){

    suspend fun invokeSuspend() {
        // Looks up the stored row by id so its old values can be recorded.
        val result = repository.database.getAssetDao().findAssetById(asset.id)
        // Deletes only when a row with that id exists.
        if (result != null) repository.database.getAssetDao().deleteAsset(asset)
        // The stored values were read before the delete, so they are still available here.
        if (logModification) {
            // Records the stored values next to the values of the given asset
            val modification = AssetModification(
                "",
                "DELETE",
                repository.currentDateTime(),
                repository.currentUser,
                result?.building,
                result?.floor,
                result?.desk,
                result?.assetNumber,
                result?.serialNumber,
                result?.description,
                asset.building,
                asset.floor,
                asset.desk,
                asset.assetNumber,
                asset.serialNumber,
                asset.description
            )
            repository.database.getAssetModificationDao().insert(modification)
        }
    }
}
