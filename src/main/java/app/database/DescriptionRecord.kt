/*
 * Mutable holder of a description's id, text and model type text, with each field open to direct
 * Java access.
 */
package app.database

class DescriptionRecord(
    @JvmField
    var recordId: String = "",
    @JvmField
    var description: String? = null,
    @JvmField
    var modelTypeText: String? = null
)
