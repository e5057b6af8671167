/*
 * Room data-access interface for the assets table. It inserts, updates and deletes single Asset
 * rows, and reads rows either as one-shot suspend lists or as Flows. Its grouped COUNT queries are
 * mapped by Room into DescriptionDeskCount, DescriptionFloorCount and AssetsCount objects by
 * matching column aliases to property names. The Flow methods re-run their query and emit a fresh
 * list each time the assets table changes.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface AssetDao {
    /**
     * Returns the SQLite rowid of the new row. No conflict strategy is set, so an existing primary
     * key makes the insert throw.
     */
    @Insert
    suspend fun insertAsset(asset: Asset): Long

    /**
     * Matches the row by the entity's primary key; if no row matches, nothing is removed and no
     * error is raised.
     */
    @Delete
    suspend fun deleteAsset(asset: Asset)

    /**
     * Matches by primary key and overwrites every column; if no row matches, nothing is written.
     */
    @Update
    suspend fun updateAsset(asset: Asset)

    @Query("SELECT * FROM assets")
    suspend fun getAllAssets(): List<Asset>

    /**
     * Uses equality on all three columns, so a row whose building, floor or desk is NULL never
     * matches.
     */
    @Query("SELECT * FROM assets WHERE building = :building AND floor = :floor AND desk = :desk")
    suspend fun findAssetsByFilter(building: String, floor: String, desk: String): List<Asset>

    @Query("SELECT * FROM assets")
    suspend fun listMissingAssets(): List<Asset>

    /**
     * The query runs when collection starts and again after each write to assets; collectors
     * always receive the whole list.
     */
    @Query("SELECT * FROM assets")
    fun observeAssets(): Flow<List<Asset>>

    @Query("SELECT * FROM assets")
    fun observeMissingAssets(): Flow<List<Asset>>

    @Query("SELECT COUNT(*) FROM assets")
    suspend fun countAll(): Int

    @Query("SELECT COUNT(*) FROM assets")
    suspend fun countMissingAssets(): Int

    /**
     * If several rows share a serial number, LIMIT 1 without ORDER BY returns any one of them;
     * returns null when none match.
     */
    @Query("SELECT * FROM assets WHERE serialNumber = :serialNumber LIMIT 1")
    suspend fun findAsset(serialNumber: String): Asset?

    @Query("SELECT * FROM assets WHERE building = :building AND floor = :floor ORDER BY desk")
    suspend fun findAssetsByBuildingDesk(building: String, desk: String): List<Asset>

    /**
     * Yields one result row per distinct floor and desk pair; building is returned under the alias
     * location to fill DescriptionDeskCount.location.
     */
    @Query(
        "SELECT building AS location, " +
                "floor AS floor, " +
                "desk AS desk, " +
                "COUNT(*) AS counter " +
                "FROM assets WHERE building = :building " +
                "GROUP BY floor, desk"
    )
    suspend fun getDeskCounts(searchString: String): List<DescriptionDeskCount>

    /**
     * Yields one row per floor, e.g. three assets on floor 1 and one on floor 2 give counters 3
     * and 1.
     */
    @Query(
        "SELECT building AS location, " +
                "floor AS floor, " +
                "COUNT(*) AS counter " +
                "FROM assets WHERE building = :building " +
                "GROUP BY floor"
    )
    suspend fun getFloorCounts(building: String): List<DescriptionFloorCount>

    /**
     * COUNT(DISTINCT serialNumber) skips NULLs and repeats, while COUNT(*) counts every row:
     * serials A, A and NULL give serialNumbers 1 and totalCount 3.
     */
    @Query(
        "SELECT model AS model, " +
                "COUNT(DISTINCT serialNumber) AS serialNumbers, " +
                "COUNT(*) AS totalCount " +
                "FROM assets " +
                "WHERE building = :building AND floor = :floor AND desk = :desk " +
                "GROUP BY model " +
                "ORDER BY model"
    )
    suspend fun getModelsByFilter(building: String, floor: String, desk: String): List<AssetsCount>

    @Query("SELECT COUNT(*) FROM assets WHERE building = :building")
    suspend fun countById(id: String): Int

    @Query("SELECT * FROM assets WHERE building = :building LIMIT 1")
    suspend fun getBuildingCounts(description: String): List<LocationCount>

    /**
     * Counts the same way as getModelsByFilter, but across every desk on the floor.
     */
    @Query(
        "SELECT model AS model, " +
                "COUNT(DISTINCT serialNumber) AS serialNumbers, " +
                "COUNT(*) AS totalCount " +
                "FROM assets " +
                "WHERE building = :building AND floor = :floor " +
                "GROUP BY model " +
                "ORDER BY model"
    )
    suspend fun getModelsByBuildingFloor(building: String, floor: String): List<AssetsCount>

    @Query("SELECT * FROM assets WHERE tag = :tag LIMIT 1")
    suspend fun findAssetById(id: String): Asset?

    @Query(
        "SELECT model AS model, " +
                "model AS modelCode, " +
                "COUNT(DISTINCT serialNumber) AS serialNumbers, " +
                "COUNT(*) AS totalCount " +
                "FROM assets " +
                "WHERE building = :building " +
                "GROUP BY model " +
                "ORDER BY model"
    )
    /**
     * The query selects model twice, the second time under the alias modelCode.
     */
    suspend fun getModels(building: String): List<AssetsCount>

    /**
     * Matches on the model column and returns one matching row, or null.
     */
    @Query("SELECT * FROM assets WHERE model = :code LIMIT 1")
    suspend fun findAssetByCode(code: String): Asset?

    @Query("DELETE FROM assets")
    suspend fun deleteAll()
}
