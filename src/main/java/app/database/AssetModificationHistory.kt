package app.database

/**
 * An asset modification moved to room_AssetModificationHistory; id 0 lets SQLite number the row.
 */
data class AssetModificationHistory(
    val id: Long = 0,
    val action: String,
    val dateModified: String,
    val whoModified: String,
    val oldBuilding: String?,
    val oldFloor: String?,
    val oldDesk: String?,
    val oldAssetNumber: String?,
    val oldSerialNumber: String?,
    val oldDescription: String?,
    val newBuilding: String?,
    val newFloor: String?,
    val newDesk: String?,
    val newAssetNumber: String?,
    val newSerialNumber: String?,
    val newDescription: String?
)
