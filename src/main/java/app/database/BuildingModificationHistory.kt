package app.database

/**
 * A building modification kept in room_BuildingModificationHistory; id 0 lets SQLite number the row.
 */
data class BuildingModificationHistory(
    val id: Long = 0,
    val action: String,
    val date_modified: String,
    val who_modified: String,
    val old_building: String?,
    val old_address: String?,
    val old_zip_code: String?,
    val old_city: String?,
    val old_country: String?,
    val new_building: String?,
    val new_address: String?,
    val new_zip_code: String?,
    val new_city: String?,
    val new_country: String?
)
