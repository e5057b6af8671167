/*
 * Exercises the Room DAOs of AssetsDatabases directly under Robolectric, calling startAfresh
 * before and after each test. Three tests insert rows and check the lookup, count, update, delete,
 * flow and grouping queries. The last one builds a version 14 database file by hand with raw
 * SQLite before Room opens it, so the open has to go through the migration to version 15.
 */
package com.pj.assetsinventoryscanner

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.database.Asset
import app.database.DeskLocation
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before fun setUp() = TestSupport.startAfresh()
    @After fun tearDown() = TestSupport.startAfresh()

    @Test fun assetsAreWrittenFoundCountedAndObserved() = runBlocking {
        // runBlocking wraps the body so the suspend DAO calls run in order on the test thread.
        val dao = AssetsDatabases.getDatabase(context).getAssetDao()
        dao.insertAsset(Asset("a1", "HQ", "1", "D1", "100", "S100", "Laptop", "2024-01-01"))
        dao.insertAsset(Asset("a2", "HQ", "2", "D7", "101", "S101", "Laptop", "2024-01-01"))
        // The desk of a3 starts with MISSING-, the prefix the missing-asset queries match on.
        dao.insertAsset(Asset("a3", "Annex", "1", "MISSING-D3", "102", "S102", "Screen", "2024-01-01"))

        // findAssetByCode matches the asset number (100), and findAsset matches the serial number
        // (S101).
        assertEquals("a1", dao.findAssetByCode("100")?.id)
        assertEquals("a2", dao.findAsset("S101")?.id)
        assertEquals(3, dao.countAll())
        dao.updateAsset(Asset("a2", "HQ", "2", "D8", "101", "S101", "Laptop", "2024-02-01"))
        assertEquals("D8", dao.findAssetById("a2")?.desk)
        // An Asset with only the id set is enough to delete a1, so the delete goes by primary key.
        dao.deleteAsset(Asset("a1"))
        assertNull(dao.findAssetByCode("100"))
        // After the delete, observeAssets lists a3 before a2; first() takes the list the flow
        // emits first.
        assertEquals(listOf("a3", "a2"), dao.observeAssets().first().map { it.id })
        // getModels groups one building's assets by description: only a2, a Laptop, is left in HQ,
        // so there is one group with a counter of 1.
        assertEquals(listOf("Laptop" to 1), dao.getModels("HQ").map { it.description to it.counter })
    }

    @Test fun missingAssetsAreTheOnesOnAMissingDesk() = runBlocking {
        val dao = AssetsDatabases.getDatabase(context).getAssetDao()
        dao.insertAsset(Asset("a1", "HQ", "1", "D1", "100", "S100", "Laptop", ""))
        dao.insertAsset(Asset("a2", "HQ", "1", "MISSING-D1", "101", "S101", "Laptop", ""))
        // Only a2's desk has the MISSING- prefix, so the count, the list and the flow all find a2
        // alone.
        assertEquals(1, dao.countMissingAssets())
        assertEquals(listOf("a2"), dao.listMissingAssets().map { it.id })
        assertEquals(listOf("a2"), dao.observeMissingAssets().first().map { it.id })
    }

    @Test fun deskSearchMatchesPartOfTheValue() = runBlocking {
        val dao = AssetsDatabases.getDatabase(context).getDeskLocationDao()
        dao.insert(DeskLocation("d1", "D-101", "HQ", "1", "North wing"))
        dao.insert(DeskLocation("d2", "D-202", "Annex", "2", "South wing"))
        // The DAO takes LIKE patterns as given, so the caller adds the % wildcards: "%10%" matches
        // D-101 but not D-202.
        assertEquals(listOf("d1"), dao.findByDesk("%10%").map { it.id })
        // "%nne%" matches the building Annex.
        assertEquals(listOf("d2"), dao.getByBuilding("%nne%").map { it.id })
        // countByName matches the desk name exactly.
        assertEquals(1, dao.countByName("D-202"))
    }

    @Test fun aVersion14FileMigratesTo15AndKeepsItsRows() = runBlocking {
        // A database file as version 14 left it: room_Description without modelTypeText.
        val file = context.getDatabasePath("inventory_db").apply { parentFile!!.mkdirs() }
        // use closes the raw connection before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE room_Description (id TEXT NOT NULL PRIMARY KEY, description TEXT )")
            for (table in listOf(
                "room_Building (id TEXT NOT NULL PRIMARY KEY,building TEXT,address TEXT,zip_code TEXT,city TEXT,country TEXT)",
                "room_Asset(id TEXT NOT NULL PRIMARY KEY,building TEXT,floor TEXT,desk TEXT,asset_Number TEXT,serial_Number TEXT,description TEXT,date_verified TEXT )",
                "room_DeskLocation(id TEXT NOT NULL PRIMARY KEY,desk TEXT  ,building TEXT ,floor TEXT,deskLocation TEXT )",
                "room_ModelType(id TEXT NOT NULL PRIMARY KEY,modelTypeText TEXT  )")) db.execSQL("CREATE TABLE $table")
            // The two building modification tables differ only in the type of their id column:
            // INTEGER for the History table, TEXT for the other.
            for (table in listOf("room_BuildingModification", "room_BuildingModificationHistory")) db.execSQL(
                "CREATE TABLE $table (id ${if (table.endsWith("History")) "INTEGER" else "TEXT"} NOT NULL PRIMARY KEY,action TEXT NOT NULL," +
                    "date_modified TEXT NOT NULL,who_modified TEXT NOT NULL,old_building TEXT,old_address TEXT,old_zip_code TEXT," +
                    "old_city TEXT,old_country TEXT,new_building TEXT,new_address TEXT,new_zip_code TEXT,new_city TEXT,new_country TEXT )")
            for (table in listOf("room_AssetModification", "room_AssetModificationHistory")) db.execSQL(
                "CREATE TABLE $table(id ${if (table.endsWith("History")) "INTEGER" else "TEXT"} NOT NULL PRIMARY KEY,action TEXT NOT NULL," +
                    "date_modified TEXT NOT NULL,who_modified TEXT NOT NULL,old_building TEXT,old_floor TEXT,old_desk TEXT," +
                    "old_asset_Number TEXT,old_serial_Number TEXT,old_description TEXT,new_building TEXT,new_floor TEXT,new_desk TEXT," +
                    "new_asset_Number TEXT,new_serial_Number TEXT,new_description TEXT)")
            // A single description row is seeded so the test can show that the migration keeps
            // existing rows.
            db.execSQL("INSERT INTO room_Description VALUES ('x1', 'Laptop')")
            // Setting the user version to 14 is what makes Room run its 14 to 15 migration when it
            // opens the file.
            db.version = 14
        }
        val descriptions = AssetsDatabases.getDatabase(context).getDescriptionDao()
        // The old row survives, and its model type reads null because rows from version 14 have no
        // value in the new column.
        assertEquals(listOf("Laptop"), descriptions.getAllDescriptions())
        assertNull(descriptions.findModelTypeText("Laptop"))
    }
}
