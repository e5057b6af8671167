/*
 * Holds the stored asset fields plus flags used only on screen, with alias properties that map
 * several names onto the same backing field. Writing barcode changes assetNumber. Writing
 * lastverified or updatedAt, or calling addTimestamp, all set dateVerified, so the last write
 * wins.
 */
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
) {
    // Screen state, not stored: ticked in a list, verified at the desk being checked, found at that
    // desk, moved there or new, changed, skipped.
    @JvmField var checked: Boolean = false
    /**
     * These flags are declared in the class body, so they are left out of equals, hashCode and
     * copy. Two assets with the same stored fields are equal whatever their flags, and copy()
     * resets the flags to false.
     */
    var isVerified: Boolean = false
    var status: Boolean = false
    var isNew: Boolean = false
    var isChanged: Boolean = false
    var isSkipped: Boolean = false

    var isChecked: Boolean
        get() = checked
        set(value) { checked = value }

    /** The asset number, as the import fills it. */
    var barcode: String?
        get() = assetNumber
        set(value) { assetNumber = value }

    /** The time of the last verification or move, under the names the screens use. */
    var lastverified: String?
        get() = dateVerified
        set(value) { dateVerified = value }
    var updatedAt: String?
        get() = dateVerified
        set(value) { dateVerified = value }

    fun addTimestamp(timestamp: String) {
        dateVerified = timestamp
    }

    val verified: Boolean get() = isVerified
    val locationVerified: Boolean get() = status
    /**
     * True when either flag is set, whereas verified needs isVerified alone.
     */
    val partiallyVerified: Boolean get() = isVerified || status
}
