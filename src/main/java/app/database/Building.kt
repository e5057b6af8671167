package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

// This class represents the buildings in the database
@Entity(tableName = "building_table")
data class Building(
    @PrimaryKey var id: String,
    var building: String?,
    var address: String?,
    var zip_code: String?,
    var city: String?,
    var country: String?
)
