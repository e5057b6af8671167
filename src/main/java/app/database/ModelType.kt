package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

// This class represents the model types in the database
@Entity(tableName = "model_type_table")
data class ModelType(
    @JvmField
    @PrimaryKey var id: String,
    @JvmField
    var modelTypeText: String?
)
