/*
 * Room entity for desk_locations, keyed by the non-null String id; every other column may hold
 * NULL.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "desk_locations")
data class DeskLocation(
    @PrimaryKey
    val id: String,
    val desk: String?,
    val building: String?,
    val floor: String?,
    val deskLocation: String?
)
