package app.database

/**
 * BuildingModification
 * @param id The id of the building modification
 * @param action The action performed on the building
 * @param date_modified The date the building was modified
 * @param who_modified The user who modified the building
 * @param old_building The old building
 * @param old_address The old address of the building
 * @param old_zip_code The old ZIP code of the building
 * @param old_city The old city of the building
 * @param old_country The old country of the building
 * @param new_building The new building
 * @param new_address The new address of the building
 * @param new_zip_code The new ZIP code of the building
 * @param new_city The new city of the building
 * @param new_country The new country of the building
 */
data class BuildingModification (
    var id: String,
    var action: String,
    var date_modified: String,
    var who_modified: String,
    var old_building: String?,
    var old_address: String?,
    var old_zip_code: String?,
    var old_city: String?,
    var old_country: String?,
    var new_building: String?,
    var new_address: String?,
    var new_zip_code: String?,
    var new_city: String?,
    var new_country: String?
)
