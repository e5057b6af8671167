package app.database

/**
 * Insert the asset, or update it if its ID already exists, without recording a modification.
 *
 */
suspend fun DBOperations.addAssetWithoutModifications(asset: Asset) {
    // Blocks the current thread until the count returns, even inside this suspend function.
    val exists = idExistsAsset(asset.id)

    if (exists) {
        database.getAssetDao().updateAsset(asset)
    } else {
        database.getAssetDao().insertAsset(asset)
    }
}
