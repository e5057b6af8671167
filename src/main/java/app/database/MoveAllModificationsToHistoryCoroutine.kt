package app.database

/**
 * Move all asset modifications to the history table.
 *
 */
suspend fun DBOperations.moveAllAssetsModificationsToHistory() {
    // Reads every pending modification at once; each is copied before any are deleted.
    val modifications = database.assetModificationDao().getAll()
    for (modification in modifications) {
        database.buildingInsertDao().insert(
            AssetModificationHistory(
                action = modification.action,
                dateModified = modification.dateModified,
                whoModified = modification.whoModified,
                oldAssetNumber = modification.oldAssetNumber,
                oldSerialNumber = modification.oldSerialNumber,
                oldDescription = modification.oldDescription,
                oldLocation = modification.oldLocation,
                oldFloor = modification.oldFloor,
                oldRoom = modification.oldRoom,
                newAssetNumber = modification.newAssetNumber,
                newSerialNumber = modification.newSerialNumber,
                newDescription = modification.newDescription,
                newLocation = modification.newLocation,
                newFloor = modification.newFloor,
                newRoom = modification.newRoom
            )
        )
    }
    // Runs only after every row was copied; if an insert throws, nothing is deleted, and a rerun
    // copies those rows again.
    database.assetModificationDao().deleteAll()
}
