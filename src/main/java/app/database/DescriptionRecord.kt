package app.database

/**
 * recordId is the key AddDescriptionCoroutine checks; both values may be null.
 */
class DescriptionRecord(
    @JvmField
    var recordId: String = "",
    @JvmField
    var firstValue: String? = null,
    @JvmField
    var secondValue: String? = null
)
