/*
 * Room access to the asset_modifications log: insert returns the new rowid, getAll reads every
 * entry in no set order, update matches by primary key, and deleteAll empties the table.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AssetModificationDao {
    @Insert
    suspend fun insert(modification: AssetModification): Long

    @Query("SELECT * FROM asset_modifications")
    suspend fun getAll(): List<AssetModification>

    @Update
    suspend fun update(modification: AssetModification)

    @Query("DELETE FROM asset_modifications")
    suspend fun deleteAll()
}
