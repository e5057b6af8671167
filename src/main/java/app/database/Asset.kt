package app.database

/**
 * One asset: a row of room_Asset and a document of the Firestore collection Asset. The no-argument
 * form is the empty asset that Firestore's toObject fills.
 */
data class Asset(
    @JvmField var id: String = "",
    @JvmField var building: String? = null,
    @JvmField var floor: String? = null,
    @JvmField var desk: String? = null,
    @JvmField var assetNumber: String? = null,
    @JvmField var serialNumber: String? = null,
    @JvmField var description: String? = null,
    @JvmField var dateVerified: String? = null
)
