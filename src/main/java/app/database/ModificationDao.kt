package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
/**
 * ModificationDao
 * This Data Access Object (DAO) interface provides methods to interact with the BuildingModification table in the Room database.
 * It includes methods to insert and delete building modifications.
 */

interface ModificationDao {
    @Insert
    suspend fun insert(buildingModification: BuildingModification): Long

    @Query("DELETE FROM asset_modifications")
    suspend fun deleteAll()
}
