/*
 * Declares the app's Room database: nine entity classes at schema version 15, one abstract getter
 * per DAO, and a process-wide instance built on first use. getDatabase creates that instance under
 * a lock and registers one migration for each step from version 1 to 15, so Room can walk an older
 * file forward one step at a time. Steps 1 to 6 run no SQL and step 6 to 7 creates seven tables.
 * Steps 7 to 12 rebuild tables whose id became TEXT, and steps 12 to 15 add the desk-location and
 * model-type tables and one column.
 */
package com.pj.assetsinventoryscanner.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.AssetDao
import app.database.Asset
import app.database.AssetModification
import app.database.AssetModificationHistory
import app.database.Building
import app.database.AssetModificationHistoryInsertDao
import app.database.BuildingModification
import app.database.BuildingModificationHistory
import app.database.DescriptionRecord as Description
import app.database.DeskLocation
import app.database.ModelType
import app.database.ModificationDao
import app.database.AssetModificationDao
import app.database.BuildingDao
import dao.BuildingModificationDao
import app.database.DescriptionDao
import app.database.DeskLocationDao
import app.database.ModelTypeDao

/**
 * version must equal the end of the last migration registered in getDatabase. Raising it needs a
 * new Migration added there, or Room throws when it opens an older file. exportSchema makes Room
 * write each version's schema to a JSON file at build time.
 */
@Database(entities = [Building::class,
    Description::class,
    Asset::class,
    BuildingModification::class,
    AssetModification::class,
    BuildingModificationHistory::class,
    AssetModificationHistory::class,
    DeskLocation::class,
    ModelType::class], version = 15, exportSchema = true)
abstract class AssetsDatabases : RoomDatabase() {
    /**
     * Room generates the bodies of these abstract getters in the database class it builds.
     */
    abstract fun getBuildingDao(): BuildingDao
    abstract fun getAssetDao(): AssetDao
    abstract fun getBuildingModificationDao(): BuildingModificationDao
    abstract fun getAssetModificationDao(): AssetModificationDao
    abstract fun getDescriptionDao(): DescriptionDao
    abstract fun getDeskLocationDao(): DeskLocationDao
    abstract fun getModelTypeDao(): ModelTypeDao
    abstract fun getModificationDao(): ModificationDao
    abstract fun getAssetModificationHistoryInsertDao(): AssetModificationHistoryInsertDao

    companion object {
        @Volatile
        private var instance: AssetsDatabases? = null

        // Migration from version 1 to 2
        private val migration1to2 = object : Migration(1, 2) {
            // Runs no SQL, so a version-1 file only moves up a version number. Room checks the
            // tables against the entities after the last step has run.
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        // Migration from version 2 to 3
        private val migration2to3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        // Migration from version 3 to 4
        private val migration3to4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        // Migration from version 4 to 5
        private val migration4to5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        // Migration from version 5 to 6
        private val migration5to6 = object : Migration(5, 6) {
            // The last step without SQL; the first tables are created in the next step.
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        // Migration from version 6 to 7
        private val migration6to7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates seven tables in one step. room_Building, room_Description and room_Asset
                // start with INTEGER ids, which later steps replace with TEXT ids.
                database.execSQL("CREATE TABLE room_Building (id INTEGER NOT NULL PRIMARY KEY,"+
                        "building TEXT,address TEXT,zip_code TEXT,city TEXT,country TEXT)")
                // Each history table has the same columns as its modification table: action,
                // date_modified and who_modified, then old_ and new_ pairs.
                database.execSQL("CREATE TABLE room_BuildingModificationHistory (" +
                        "id INTEGER NOT NULL PRIMARY KEY," +
                        "action TEXT NOT NULL," +
                        "date_modified TEXT NOT NULL," +
                        "who_modified TEXT NOT NULL," +
                        "old_building TEXT," +
                        "old_address TEXT," +
                        "old_zip_code TEXT," +
                        "old_city TEXT," +
                        "old_country TEXT," +
                        "new_building TEXT," +
                        "new_address TEXT," +
                        "new_zip_code TEXT," +
                        "new_city TEXT," +
                        "new_country TEXT " +
                        ")")
                database.execSQL("CREATE TABLE room_Description (id INTEGER NOT NULL, description TEXT," +
                        "PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE room_Asset(id INTEGER NOT NULL," +
                        "building TEXT,floor TEXT,desk TEXT,asset_Number TEXT," +
                        "serial_Number TEXT,description TEXT,date_verified TEXT," +
                        "PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE room_BuildingModification(" +
                        "id INTEGER NOT NULL PRIMARY KEY," +
                        "action TEXT  NOT NULL," +
                        "date_modified TEXT NOT NULL," +
                        "who_modified TEXT NOT NULL," +
                        "old_building TEXT," +
                        "old_address TEXT," +
                        "old_zip_code TEXT," +
                        "old_city TEXT," +
                        "old_country TEXT," +
                        "new_building TEXT," +
                        "new_address TEXT," +
                        "new_zip_code TEXT," +
                        "new_city TEXT," +
                        "new_country TEXT " +
                        ")")
                database.execSQL("CREATE TABLE room_AssetModification(" +
                        "id INTEGER NOT NULL PRIMARY KEY," +
                        "action TEXT  NOT NULL," +
                        "date_modified TEXT NOT NULL," +
                        "who_modified TEXT NOT NULL," +
                        "old_building TEXT," +
                        "old_floor TEXT," +
                        "old_desk TEXT," +
                        "old_asset_Number TEXT," +
                        "old_serial_Number TEXT," +
                        "old_description TEXT," +
                        "new_building TEXT," +
                        "new_floor TEXT," +
                        "new_desk TEXT," +
                        "new_asset_Number TEXT," +
                        "new_serial_Number TEXT," +
                        "new_description TEXT)")
                // No later step rebuilds room_AssetModificationHistory or
                // room_BuildingModificationHistory, so both keep INTEGER ids at version 15.
                database.execSQL("CREATE TABLE room_AssetModificationHistory(" +
                            "id INTEGER NOT NULL PRIMARY KEY," +
                            "action TEXT  NOT NULL," +
                            "date_modified TEXT  NOT NULL," +
                            "who_modified TEXT  NOT NULL," +
                            "old_building TEXT," +
                            "old_floor TEXT," +
                            "old_desk TEXT," +
                            "old_asset_Number TEXT," +
                            "old_serial_Number TEXT," +
                            "old_description TEXT," +
                            "new_building TEXT," +
                            "new_floor TEXT," +
                            "new_desk TEXT," +
                            "new_asset_Number TEXT," +
                            "new_serial_Number TEXT," +
                            "new_description TEXT" +
                            ")")
            }
        }

        // Migration from version 7 to 8
        private val migration7to8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite cannot change a column's type in place, so the table is dropped and
                // created again. Rows stored in the old table are not copied over.
                database.execSQL("DROP TABLE room_Building")
                // SQLite lets a TEXT primary key hold NULL unless NOT NULL is stated, and the next
                // step rebuilds this table once more to add it.
                database.execSQL("CREATE TABLE room_Building (" +
                        "id TEXT PRIMARY KEY," +
                        "building TEXT," +
                        "address TEXT," +
                        "zip_code TEXT," +
                        "city TEXT," +
                        "country TEXT)")
            }
        }

        // Migration from version 8 to 9
        private val migration8to9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Same drop and create as the previous step, now with NOT NULL on id; a version-7
                // file passes through both rebuilds in a row.
                database.execSQL("DROP TABLE room_Building")
                database.execSQL("CREATE TABLE room_Building (" +
                        "id TEXT NOT NULL PRIMARY KEY," +
                        "building TEXT," +
                        "address TEXT," +
                        "zip_code TEXT," +
                        "city TEXT," +
                        "country TEXT)")
            }
        }

        // Migration from version 9 to 10
        private val migration9to10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // room_Description moves to a TEXT id by a rebuild, and its rows go with the
                // dropped table.
                database.execSQL("DROP TABLE room_Description")
                database.execSQL("CREATE TABLE room_Description (" +
                        "id TEXT NOT NULL PRIMARY KEY, " +
                        "description TEXT " +
                        ")")
            }
        }

        // Migration from version 10 to 11
        private val migration10to11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rebuilds both asset tables with TEXT ids. The asset rows and modification rows
                // present before this step are gone afterwards.
                database.execSQL("DROP TABLE room_Asset")
                database.execSQL("CREATE TABLE room_Asset(" +
                        "id TEXT NOT NULL PRIMARY KEY," +
                        "building TEXT," +
                        "floor TEXT," +
                        "desk TEXT," +
                        "asset_Number TEXT," +
                        "serial_Number TEXT," +
                        "description TEXT," +
                        "date_verified TEXT " +
                        ")")
                database.execSQL("DROP TABLE room_AssetModification")
                database.execSQL("CREATE TABLE room_AssetModification(" +
                        "id TEXT NOT NULL PRIMARY KEY," +
                        "action TEXT  NOT NULL," +
                        "date_modified TEXT NOT NULL," +
                        "who_modified TEXT NOT NULL," +
                        "old_building TEXT," +
                        "old_floor TEXT," +
                        "old_desk TEXT," +
                        "old_asset_Number TEXT," +
                        "old_serial_Number TEXT," +
                        "old_description TEXT," +
                        "new_building TEXT," +
                        "new_floor TEXT," +
                        "new_desk TEXT," +
                        "new_asset_Number TEXT," +
                        "new_serial_Number TEXT," +
                        "new_description TEXT" +
                        ")")
            }
        }

        // Migration from version 11 to 12
        private val migration11to12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // room_BuildingModification gets its TEXT id here.
                database.execSQL("DROP TABLE room_BuildingModification")
                database.execSQL("CREATE TABLE room_BuildingModification(" +
                        "id TEXT NOT NULL PRIMARY KEY," +
                        "action TEXT  NOT NULL," +
                        "date_modified TEXT NOT NULL," +
                        "who_modified TEXT NOT NULL," +
                        "old_building TEXT," +
                        "old_address TEXT," +
                        "old_zip_code TEXT," +
                        "old_city TEXT," +
                        "old_country TEXT," +
                        "new_building TEXT," +
                        "new_address TEXT," +
                        "new_zip_code TEXT," +
                        "new_city TEXT," +
                        "new_country TEXT " +
                        ")")
                // room_AssetModification is rebuilt with the same columns it got in step 10 to 11.
                // For a file that passes through both steps, this one only empties the table.
                database.execSQL("DROP TABLE room_AssetModification")
                database.execSQL("CREATE TABLE room_AssetModification(" +
                        "id TEXT NOT NULL PRIMARY KEY," +
                        "action TEXT  NOT NULL," +
                        "date_modified TEXT NOT NULL," +
                        "who_modified TEXT NOT NULL," +
                        "old_building TEXT," +
                        "old_floor TEXT," +
                        "old_desk TEXT," +
                        "old_asset_Number TEXT," +
                        "old_serial_Number TEXT," +
                        "old_description TEXT," +
                        "new_building TEXT," +
                        "new_floor TEXT," +
                        "new_desk TEXT," +
                        "new_asset_Number TEXT," +
                        "new_serial_Number TEXT," +
                        "new_description TEXT" +
                        ")")
            }
        }

        // Migration from version 12 to 13
        private val migration12to13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Creating a new table needs no drop, so no existing data is affected.
                database.execSQL("CREATE TABLE room_DeskLocation(" +
                        "id TEXT NOT NULL PRIMARY KEY," +
                        "desk TEXT  ," +
                        "building TEXT ," +
                        "floor TEXT," +
                        "deskLocation TEXT )")
            }
        }

        // Migration from version 13 to 14
        private val migration13to14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("CREATE TABLE room_ModelType(" +
                        "id TEXT NOT NULL PRIMARY KEY," +
                        "modelTypeText TEXT  " +
                        ")")
            }
        }

        // Migration from version 14 to 15
        private val migration14to15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // ADD COLUMN keeps existing rows, and each one gets NULL in modelTypeText because
                // the column has no default. SQLite accepts ADD without the COLUMN keyword.
                database.execSQL("ALTER TABLE room_Description  ADD modelTypeText TEXT                 " )
            }
        }


        /**
         * Double-checked creation: once the instance is built, the unlocked null test skips the
         * lock. The ?: inside the lock tests again, so two threads that both saw null build only
         * one instance.
         */
        fun getDatabase(context: Context): AssetsDatabases {
            if(instance == null){
                synchronized(this){
                    // applicationContext keeps the database from holding on to the calling
                    // activity; all callers open the file named inventory_db.
                    instance = instance ?: Room.databaseBuilder(
                            context.applicationContext,
                            AssetsDatabases::class.java, "inventory_db"
                        )
                        .addMigrations(migration1to2, migration2to3, migration3to4, migration4to5,
                            migration5to6, migration6to7, migration7to8, migration8to9,
                            migration9to10, migration10to11, migration11to12, migration12to13,
                            migration13to14, migration14to15)
                        .build()
                }
            }
            // Non-null here, because either the first test found an instance or the locked block
            // just stored one.
            return instance!!
        }
    }

}
