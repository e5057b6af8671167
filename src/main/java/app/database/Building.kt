package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

// This class represents the buildings in the database
@Entity(tableName = "building_table")
data class Building(
    @JvmField
    @PrimaryKey var id: String,
    @JvmField
    var buildingName: String?,
    @JvmField
    var address: String?,
    @JvmField
    var zipCode: String?,
    @JvmField
    var city: String?,
    @JvmField
    var country: String?
)
