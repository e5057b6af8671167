/*
 * Room generates the implementation of this one suspending insert for a single modification
 * history row.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert

@Dao
interface AssetModificationHistoryInsertDao {
    /**
     * Returns the row id of the newly inserted history entry.
     */
    @Insert
    suspend fun insert(history: AssetModificationHistory): Long
}
