/*
 * Creates and migrates the local SQLite database "inventory_db", at schema version 15, with raw
 * SQL. onCreate builds every table in its latest layout for a fresh install. onUpgrade brings an
 * older file forward through cumulative `oldVersion < n` steps, so a file at any earlier version
 * gets the steps it missed, in order. Asset and Building hold current rows. Each has a
 * Modification table and a ModificationHistory table that pair old_ and new_ columns for a change
 * with its action, time and user. Description holds plain texts keyed by id.
 */
package app.database

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class InventoryDbHelper(context: Context?) : SQLiteOpenHelper(context, "inventory_db", null, 15) {
    init {
        // Reads the stored user; the value is not kept.
        val prefs: SharedPreferences? = context?.getSharedPreferences("Assets_Inventory_Scanner", Context.MODE_PRIVATE)
        prefs?.getString("User", "USER")
    }

    /**
     * Adds one nullable TEXT column by building the statement from the two names. SQLite rejects
     * adding a column that already exists, so each call must run only once for a given table.
     */
    fun addColumn(db: SQLiteDatabase, table: String, column: String) {
        db.execSQL("ALTER TABLE $table ADD COLUMN $column TEXT")
    }

    /**
     * Runs only when the database file does not exist yet, so onUpgrade never runs on the same
     * open. Any table added here must also get a matching step in onUpgrade, or upgraded installs
     * will lack it.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and fills it when an insert
        // leaves it null. date_verified appears here directly, while upgraded files get it from
        // the version 6 step.
        db.execSQL(
            "CREATE TABLE Asset(" +
                    "id INTEGER PRIMARY KEY," +
                    "building TEXT," +
                    "floor TEXT," +
                    "desk TEXT," +
                    "asset_Number TEXT," +
                    "serial_Number TEXT," +
                    "description TEXT," +
                    "date_verified TEXT" +
                    ")"
        )

        // Records one asset change as a before and after copy of each asset field, plus the
        // action, when it happened and who made it.
        db.execSQL(
            ("CREATE TABLE AssetModification(" +
                    "id INTEGER PRIMARY KEY," +
                    "action TEXT," +
                    "date_modified TEXT," +
                    "who_modified TEXT," +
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
        )
        // Has the same columns as AssetModification, so rows can be copied between the two tables
        // column for column.
        db.execSQL(
            ("CREATE TABLE AssetModificationHistory(" +
                    "id INTEGER PRIMARY KEY," +
                    "action TEXT," +
                    "date_modified TEXT," +
                    "who_modified TEXT," +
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
        )

        // Fresh installs get the address fields here, while older files gain them through
        // addColumn in the version 3 step.
        db.execSQL(
            "CREATE TABLE Building(" +
                    "id INTEGER PRIMARY KEY," +
                    "building TEXT," +
                    "address TEXT," +
                    "zip_code TEXT," +
                    "city TEXT," +
                    "country TEXT " +
                    ")"
        )

        // Holds only an id and a text. The model type text carried by DescriptionRecord has no
        // column in this table.
        db.execSQL(
            "CREATE TABLE Description(" +
                    "id INTEGER PRIMARY KEY," +
                    "description TEXT" +
                    ")"
        )

        // Pairs the old and new values of every Building column except id, together with the
        // action, time and user.
        db.execSQL(
            "CREATE TABLE BuildingModification(" +
                    "id INTEGER PRIMARY KEY," +
                    "action TEXT," +
                    "date_modified TEXT," +
                    "who_modified TEXT," +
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
                    ")"
        )

        // Matches BuildingModification column for column, like the asset pair.
        db.execSQL(
            "CREATE TABLE BuildingModificationHistory(" +
                    "id INTEGER PRIMARY KEY," +
                    "action TEXT," +
                    "date_modified TEXT," +
                    "who_modified TEXT," +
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
                    ")"
        )
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below 15, and every block whose
     * condition holds runs in turn. For example, a file at version 3 skips the first two blocks,
     * then gets Description, both history tables and date_verified. A file at version 6 to 14 runs
     * none of the blocks.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Creates Building with only id and building. The version 3 step adds the remaining
        // columns, so a file from version 1 ends up with the same layout that onCreate makes.
        if (oldVersion < 2) {
            db.execSQL(
                "CREATE TABLE Building(" +
                        "id INTEGER PRIMARY KEY," +
                        "building TEXT" +
                        ")"
            )
        }

        // Must come after the version 2 step, because ALTER TABLE needs the Building table to
        // exist already.
        if (oldVersion < 3) {
            addColumn(db,  "Building", "address")
            addColumn(db,  "Building", "zip_code")
            addColumn(db,  "Building", "city")
            addColumn(db,  "Building", "country")

            // Creates the first two change log tables with the same column layout that onCreate
            // uses.
            db.execSQL(
                "CREATE TABLE BuildingModification(" +
                        "id INTEGER PRIMARY KEY," +
                        "action TEXT," +
                        "date_modified TEXT," +
                        "who_modified TEXT," +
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
                        ")"
            )

            db.execSQL(
                ("CREATE TABLE AssetModification(" +
                        "id INTEGER PRIMARY KEY," +
                        "action TEXT," +
                        "date_modified TEXT," +
                        "who_modified TEXT," +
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
            )
        }

        // Adds the Description table for files made before version 4.
        if (oldVersion < 4) {
            db.execSQL(
                "CREATE TABLE Description(" +
                        "id INTEGER PRIMARY KEY," +
                        "description TEXT" +
                        ")"
            )
        }

        // Adds both history tables, with column lists that match onCreate.
        if (oldVersion < 5) {
            db.execSQL(
                ("CREATE TABLE AssetModificationHistory(" +
                        "id INTEGER PRIMARY KEY," +
                        "action TEXT," +
                        "date_modified TEXT," +
                        "who_modified TEXT," +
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
            )
            // Holds the same building columns as its onCreate version, written on fewer lines.
            db.execSQL(
                "CREATE TABLE BuildingModificationHistory(id INTEGER PRIMARY KEY,action TEXT,date_modified TEXT," +
                        "who_modified TEXT,old_building TEXT,old_address TEXT,old_zip_code TEXT,old_city TEXT," +
                        "old_country TEXT,new_building TEXT,new_address TEXT,new_zip_code TEXT,new_city TEXT,new_country TEXT)"
            )
        }

        // Adds the only column that onCreate puts on Asset beyond its base fields.
        if (oldVersion < 6) {
            addColumn(db, "Asset", "date_verified")
        }
    }
}
