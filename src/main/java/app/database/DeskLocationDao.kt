/*
 * Room access to desk_locations: single-row insert, update and delete, lookups and counts by
 * column, and a Flow over the whole table. Update and delete match rows by the String id primary
 * key. Text lookups use SQL equality, so rows with NULL in the compared column never match.
 * observeDeskLocations re-emits the full list after each write to the table.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DeskLocationDao {
    /**
     * Returns the new rowid; an id already present makes the insert throw under Room's default
     * abort strategy.
     */
    @Insert
    suspend fun insert(deskLocation: DeskLocation): Long

    @Update
    suspend fun update(deskLocation: DeskLocation)

    @Delete
    suspend fun delete(deskLocation: DeskLocation)

    /**
     * Because desk is not the key, this can return several rows, or an empty list when none match.
     */
    @Query("SELECT * FROM desk_locations WHERE desk = :desk")
    suspend fun findByDesk(desk: String): List<DeskLocation>

    /**
     * When several rows share this desk, just one of them is returned.
     */
    @Query("SELECT * FROM desk_locations WHERE deskLocation = :deskLocation LIMIT 1")
    suspend fun getByDesk(desk: String): DeskLocation?

    @Query("SELECT * FROM desk_locations WHERE floor = :floor")
    suspend fun findByFloor(floor: String): List<DeskLocation>

    @Query("SELECT * FROM desk_locations")
    suspend fun getAll(): List<DeskLocation>

    /**
     * Emits the whole table on collection and again after every write, in no set order.
     */
    @Query("SELECT * FROM desk_locations")
    fun observeDeskLocations(): Flow<List<DeskLocation>>

    /**
     * Counts the desk locations with this desk name, in any building.
     */
    @Query("SELECT COUNT(*) FROM desk_locations WHERE desk = :desk")
    suspend fun countByName(desk: String): Int

    @Query("SELECT COUNT(*) FROM desk_locations WHERE building = :building")
    suspend fun countById(id: String): Int

    /**
     * Because id is the primary key, at most one row can match.
     */
    @Query("SELECT * FROM desk_locations WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): DeskLocation?

    @Query("SELECT * FROM desk_locations WHERE desk = :desk")
    suspend fun findByLocation(location: String): List<DeskLocation>

    /**
     * Returns every desk location in one building, in no set order.
     */
    @Query("SELECT * FROM desk_locations WHERE building = :building")
    suspend fun getByBuilding(building: String): List<DeskLocation>

    @Query("DELETE FROM desk_locations")
    suspend fun deleteAll()
}
