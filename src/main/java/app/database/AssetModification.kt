package app.database

/**
 * One change to an asset (INSERT, UPDATE, VERIFIED, DELETE ...), with the values before and after:
 * a row of room_AssetModification and a document of the Firestore collection AssetModification.
 */
data class AssetModification(
    var id: String = "",
    var action: String = "",
    var dateModified: String = "",
    var whoModified: String = "",
    var oldBuilding: String? = null,
    var oldFloor: String? = null,
    var oldDesk: String? = null,
    var oldAssetNumber: String? = null,
    var oldSerialNumber: String? = null,
    var oldDescription: String? = null,
    var newBuilding: String? = null,
    var newFloor: String? = null,
    var newDesk: String? = null,
    var newAssetNumber: String? = null,
    var newSerialNumber: String? = null,
    var newDescription: String? = null
)
