/*
 * Maps each snake_case building modification column to a camelCase read-only extension property.
 * Each getter reads the field on every access, so nothing is copied or cached, and a nullable
 * column stays nullable.
 */
package app.listeners

import app.database.BuildingModification

// The fields of a building modification under the names the history screen reads them by.
val BuildingModification.dateModified get() = date_modified
val BuildingModification.whoModified get() = who_modified
val BuildingModification.oldBuilding get() = old_building
val BuildingModification.oldAddress get() = old_address
val BuildingModification.oldZipCode get() = old_zip_code
val BuildingModification.oldCity get() = old_city
val BuildingModification.oldCountry get() = old_country
val BuildingModification.newBuilding get() = new_building
val BuildingModification.newAddress get() = new_address
val BuildingModification.newZipCode get() = new_zip_code
val BuildingModification.newCity get() = new_city
val BuildingModification.newCountry get() = new_country
