/*
 * Room access to model_type_table, with one-row writes, id lookups, id-ordered lists both as
 * one-shot calls and as a Flow, and a full clear.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

// Dao for model types in room database
@Dao
interface ModelTypeDao {

    /**
     * REPLACE makes an insert on an existing id overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertModelType(modelType: ModelType): Long

    @Update
    suspend fun updateModelType(modelType: ModelType)

    @Delete
    suspend fun deleteModelType(modelType: ModelType)

    /**
     * id is the primary key, so the count is 0 or 1.
     */
    @Query("SELECT COUNT(*) FROM model_type_table WHERE id = :id")
    suspend fun countByModelTypeId(id: String): Int

    @Query("SELECT * FROM model_type_table WHERE id = :id LIMIT 1")
    suspend fun findModelTypeById(id: String): ModelType?

    @Query("SELECT * FROM model_type_table ORDER BY id ASC")
    suspend fun getAllModelTypes(): List<ModelType>

    /**
     * Returns ids, not modelTypeText.
     */
    @Query("SELECT id FROM model_type_table ORDER BY id ASC")
    suspend fun getAllModelTypeTexts(): List<String>

    /**
     * The Flow re-emits the full list after each change to the table.
     */
    @Query("SELECT * FROM model_type_table ORDER BY id ASC")
    fun getAll(): Flow<List<ModelType>>

    @Query("DELETE FROM model_type_table")
    suspend fun deleteAllModelTypes()
}
