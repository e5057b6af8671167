/*
 * Room access to the descriptions table. Reads return the location column as plain strings, while
 * writes take whole DescriptionRecord rows. Reads are either one-shot suspend calls or the
 * observeDescriptions Flow, which re-emits after any write to the table.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DescriptionDao {
    @Insert
    suspend fun insert(description: DescriptionRecord)

    /**
     * Returns the description's model type text, or null when no description has it.
     */
    @Query("SELECT location FROM descriptions WHERE location = :location LIMIT 1")
    suspend fun findModelTypeText(description: String): String?

    @Query("SELECT location FROM descriptions")
    suspend fun getAllDescriptions(): List<String>

    /**
     * Performs the same insert as insert, but also returns the new row's SQLite rowid.
     */
    @Insert
    suspend fun insertAndGetId(description: DescriptionRecord): Long

    @Query("DELETE FROM descriptions")
    suspend fun deleteAll()

    /**
     * Counts every row, including rows whose location is NULL.
     */
    @Query("SELECT COUNT(*) FROM descriptions")
    suspend fun count(): Int

    @Query("SELECT COUNT(*) FROM descriptions WHERE location = :location")
    suspend fun countById(id: String): Int

    /**
     * Emits the full description list again whenever the descriptions table changes.
     */
    @Query("SELECT location FROM descriptions")
    fun observeDescriptions(): Flow<List<String>>

    @Query("SELECT * FROM descriptions WHERE id = :id")
    suspend fun findByDescription(description: String): DescriptionRecord?

    @Delete
    suspend fun delete(description: DescriptionRecord)

    /**
     * Matches by primary key; if no row matches, nothing is written.
     */
    @Update
    suspend fun update(description: DescriptionRecord)
}
