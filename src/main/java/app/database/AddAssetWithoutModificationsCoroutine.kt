package app.database

/**
 * Insert the asset, or update it if its ID already exists, without recording a modification.
 *
 */
suspend fun DBOperations.addAssetWithoutModifications(asset: Asset) {
    val assetId = asset.id
    // Blocks the current thread until the count returns, even inside this suspend function.
    val exists = idExistsAsset(assetId)

    if (exists) {
        database.getAssetDao().updateAsset(asset)
    } else {
        database.getAssetDao().insertAsset(asset)
    }
}
