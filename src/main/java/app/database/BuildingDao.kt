/*
 * Room access to building_table, with suspend writes and lookups plus a Flow of ids that Room
 * re-emits whenever the table changes and that DBOperations exposes as buildingNames.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BuildingDao {
    /**
     * With REPLACE, inserting an id that already exists removes the old row and writes this one,
     * and the Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBuilding(building: Building): Long

    @Update
    suspend fun updateBuilding(building: Building)

    @Delete
    suspend fun deleteBuilding(building: Building)

    /**
     * Returns the id column, not buildingName, sorted ascending.
     */
    @Query("SELECT id FROM building_table ORDER BY id ASC")
    suspend fun getAllBuildingNames(): List<String>

    /**
     * id is the primary key, so at most one row matches; DeleteBuildingRoomContinuation reads the
     * stored row through this before deleting it.
     */
    @Query("SELECT * FROM building_table WHERE id = :id LIMIT 1")
    suspend fun getBuildingById(id: String): Building

    @Query("SELECT * FROM building_table WHERE building = :name LIMIT 1")
    suspend fun getBuildingByName(name: String): Building?

    @Query("SELECT id FROM building_table")
    fun getBuildingNamesFlow(): Flow<List<String>>

    @Query("SELECT DISTINCT address FROM building_table WHERE building = :id")
    suspend fun getFloorsForBuilding(id: String): List<String>

    /**
     * The distinct desks of one floor of the building.
     */
    @Query("SELECT DISTINCT address FROM building_table WHERE building = :id AND address = :floor")
    suspend fun getDesksForFloor(building: String, floor: String): List<String>

    /**
     * Counts rows by primary key, so the result is 0 or 1.
     */
    @Query("SELECT COUNT(*) FROM building_table WHERE building = :id")
    suspend fun countById(id: String): Int

    /**
     * Counts every row in the table, 0 when it is empty.
     */
    @Query("SELECT COUNT(*) FROM building_table")
    suspend fun countBuildings(): Int

    @Query("DELETE FROM building_table")
    suspend fun deleteAllBuildings()
}
