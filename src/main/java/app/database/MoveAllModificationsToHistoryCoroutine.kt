/*
 * Copies every pending asset modification into the history table, then empties the pending table.
 * Each row is rebuilt as an AssetModificationHistory carrying the same action, date, user and old
 * and new values, with no id passed.
 */
package app.database

/**
 * Move all asset modifications to the history table.
 *
 */
suspend fun DBOperations.moveAllAssetsModificationsToHistory() {
    val modifications = database.getAssetModificationDao().getAll()
    for (modification in modifications) {
        // One history insert per pending row, in the order getAll returns them.
        database.getAssetModificationHistoryInsertDao().insert(
            AssetModificationHistory(
                action = modification.action,
                dateModified = modification.dateModified,
                whoModified = modification.whoModified,
                oldAssetNumber = modification.oldAssetNumber,
                oldSerialNumber = modification.oldSerialNumber,
                oldDescription = modification.oldDescription,
                oldBuilding = modification.oldBuilding,
                oldFloor = modification.oldFloor,
                oldDesk = modification.oldDesk,
                newAssetNumber = modification.newAssetNumber,
                newSerialNumber = modification.newSerialNumber,
                newDescription = modification.newDescription,
                newBuilding = modification.newBuilding,
                newFloor = modification.newFloor,
                newDesk = modification.newDesk
            )
        )
    }
    // Runs only after every insert returns; if any insert throws, the pending rows are not
    // deleted.
    database.getAssetModificationDao().deleteAll()
}
