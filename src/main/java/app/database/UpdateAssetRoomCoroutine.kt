package app.database

/**
 * Update an existing asset in the database with an optional historical modification.
 *
 * @param modHistory A boolean indicating whether historical modification should be recorded.
 * @param asset The Asset object to be updated in the database.
 */
suspend fun DBOperations.updateAssetRoomDB(modHistory: Boolean, asset: Asset) {
    lateinit var oldAsset: Asset
    if (modHistory) {
        // Must read the stored row before the update below, or the history would record the new
        // values as old.
        oldAsset = database.getAssetDao().findAssetById(asset.id)!!
    }
    database.getAssetDao().updateAsset(asset)
    if (modHistory) {
        // oldAsset is assigned only when modHistory is true, and read only under the same test.
        val dateModified = currentDateTime()
        val whoModified = currentUser
        database.getAssetModificationDao().insert(
                AssetModification(
            "",
            "UPDATE",
            dateModified,
            whoModified,
            oldAsset.building,
            oldAsset.floor,
            oldAsset.desk,
            oldAsset.assetNumber,
            oldAsset.serialNumber,
            oldAsset.description,
            asset.building,
            asset.floor,
            asset.desk,
            asset.assetNumber,
            asset.serialNumber,
            asset.description
        ))
    }
}
