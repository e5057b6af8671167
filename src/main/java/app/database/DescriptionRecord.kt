package app.database

/**
 * recordId is the key AddDescriptionCoroutine checks; both values may be null.
 */
class DescriptionRecord(
    var recordId: String = "",
    var firstValue: String? = null,
    var secondValue: String? = null
)
