/*
 * Opens, creates, checks and clears the asset inventory's SQLite database through Room, and hands
 * out one lazily built DAO per data-access interface. createOpenHelper wraps a RoomOpenHelper
 * delegate. Room calls that delegate to create the nine tables on a fresh file, to drop them on a
 * destructive migration, to compare the on-disk schema with the expected one after creation or
 * migration, and to attach the invalidation tracker on every open. The DAO getters share this
 * instance as their database. Every DAO field starts null and is set at most once under the
 * instance lock. clearAllTables empties every table inside one transaction and then compacts the
 * file.
 */
package com.pj.assetsinventoryscanner.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.AssetDao;
import app.database.AssetDaoImpl;
import app.database.AssetModificationDao;
import database.AssetModificationDaoImpl;
import app.database.AssetModificationHistoryDao;
import app.database.BuildingDao;
import app.database.BuildingDao_Impl;
import app.database.AssetModificationHistoryInsertDao;
import app.database.AssetModificationHistoryDaoImpl;
import app.database.DescriptionDao;
import app.database.DescriptionDaoImpl;
import app.database.DeskLocationDao;
import app.database.DeskLocationDaoImpl;
import app.database.ModelTypeDao;
import app.database.ModelTypeDao_Impl;
import app.database.ModificationDao;
import database.ModificationDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database for the inventory app: it builds its own open helper and invalidation tracker
 * and backs each abstract DAO getter of AssetsDatabases with a single cached implementation.
 */
public final class AssetsDatabases_Impl extends AssetsDatabases {
  /**
   * Each DAO field below stays null until its getter first runs. It is volatile so that a value
   * written inside the synchronized block is seen by the getter's unlocked first check on other
   * threads.
   */
  public volatile AssetDao assetDao;

  public volatile AssetModificationDao assetModificationDao;

  public volatile AssetModificationHistoryInsertDao assetModificationHistoryInsertDao;

  public volatile BuildingDao buildingDao;

  /**
   * Backs both getModificationDao and getBuildingModificationDao, so the two getters return the
   * same object.
   */
  public volatile ModificationDao modificationDao;

  public volatile DescriptionDao descriptionDao;

  public volatile DeskLocationDao deskLocationDao;

  public volatile ModelTypeDao modelTypeDao;

  /**
   * Builds the SupportSQLiteOpenHelper Room uses for every connection. The delegate below holds
   * all schema knowledge, and the configuration's factory turns it into the actual helper.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 15 is compared with the file's stored version to decide between creating,
    // migrating or opening as is. The two hex strings passed after the delegate are the identity
    // hash and legacy hash. RoomOpenHelper checks them against the row written by createAllTables,
    // so they must stay equal to the literal inserted there.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs on a file with no schema, and after dropAllTables on a destructive migration. IF NOT
      // EXISTS lets it run over tables that are already there without failing.
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Every entity table except the two history tables uses a TEXT id as its only primary key.
        // All other columns are nullable TEXT, which onValidateSchema expects exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `room_Building` (`id` TEXT NOT NULL, `building` TEXT, `address` TEXT, `zip_code` TEXT, `city` TEXT, `country` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `room_Description` (`id` TEXT NOT NULL, `description` TEXT, `modelTypeText` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `room_Asset` (`id` TEXT NOT NULL, `building` TEXT, `floor` TEXT, `desk` TEXT, `asset_Number` TEXT, `serial_Number` TEXT, `description` TEXT, `date_verified` TEXT, PRIMARY KEY(`id`))");
        // Modification rows require action, date_modified and who_modified (NOT NULL). The old_
        // and new_ column pairs are nullable, so a row can carry only one side.
        db.execSQL("CREATE TABLE IF NOT EXISTS `room_BuildingModification` (`id` TEXT NOT NULL, `action` TEXT NOT NULL, `date_modified` TEXT NOT NULL, `who_modified` TEXT NOT NULL, `old_building` TEXT, `old_address` TEXT, `old_zip_code` TEXT, `old_city` TEXT, `old_country` TEXT, `new_building` TEXT, `new_address` TEXT, `new_zip_code` TEXT, `new_city` TEXT, `new_country` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `room_AssetModification` (`id` TEXT NOT NULL, `action` TEXT NOT NULL, `date_modified` TEXT NOT NULL, `who_modified` TEXT NOT NULL, `old_building` TEXT, `old_floor` TEXT, `old_desk` TEXT, `old_asset_Number` TEXT, `old_serial_Number` TEXT, `old_description` TEXT, `new_building` TEXT, `new_floor` TEXT, `new_desk` TEXT, `new_asset_Number` TEXT, `new_serial_Number` TEXT, `new_description` TEXT, PRIMARY KEY(`id`))");
        // The two history tables differ from the modification tables only by an INTEGER
        // AUTOINCREMENT id. SQLite assigns the id, so ids keep increasing and are not reused after
        // deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `room_AssetModificationHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `date_modified` TEXT NOT NULL, `who_modified` TEXT NOT NULL, `old_building` TEXT, `old_floor` TEXT, `old_desk` TEXT, `old_asset_Number` TEXT, `old_serial_Number` TEXT, `old_description` TEXT, `new_building` TEXT, `new_floor` TEXT, `new_desk` TEXT, `new_asset_Number` TEXT, `new_serial_Number` TEXT, `new_description` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `room_BuildingModificationHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `date_modified` TEXT NOT NULL, `who_modified` TEXT NOT NULL, `old_building` TEXT, `old_address` TEXT, `old_zip_code` TEXT, `old_city` TEXT, `old_country` TEXT, `new_building` TEXT, `new_address` TEXT, `new_zip_code` TEXT, `new_city` TEXT, `new_country` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `room_DeskLocation` (`id` TEXT NOT NULL, `desk` TEXT, `building` TEXT, `floor` TEXT, `deskLocation` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `room_ModelType` (`id` TEXT NOT NULL, `modelTypeText` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds one row under the fixed key 42. INSERT OR REPLACE overwrites it
        // instead of adding a second row, and its identity_hash must match the hash passed to
        // RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9191017de62345932b38123a704539ed')");
      }

      // Used when Room resets the database instead of migrating it. All nine tables are dropped,
      // and the tables are rebuilt later by createAllTables; room_master_table is left in place.
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `room_Building`");
        db.execSQL("DROP TABLE IF EXISTS `room_Description`");
        db.execSQL("DROP TABLE IF EXISTS `room_Asset`");
        db.execSQL("DROP TABLE IF EXISTS `room_BuildingModification`");
        db.execSQL("DROP TABLE IF EXISTS `room_AssetModification`");
        db.execSQL("DROP TABLE IF EXISTS `room_AssetModificationHistory`");
        db.execSQL("DROP TABLE IF EXISTS `room_BuildingModificationHistory`");
        db.execSQL("DROP TABLE IF EXISTS `room_DeskLocation`");
        db.execSQL("DROP TABLE IF EXISTS `room_ModelType`");
        // mCallbacks may be null when no callbacks were registered on the builder, so the loop is
        // skipped rather than failing.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          // Registered callbacks are told, in registration order, that the tables were dropped.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a newly created file, so registered callbacks see the full
      // schema. Their own writes, such as seed rows, land in empty tables.
      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          // Registered callbacks run in registration order against the newly created database.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, including the first. The order matters: the connection and tracker are
      // set up before user callbacks get the database.
      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // Stores the live connection in RoomDatabase so that later queries and transactions
        // through this instance use it.
        mDatabase = db;
        // Sets up the tracker's change-tracking state on this connection. It must happen before
        // any DAO query, otherwise observers of the nine tables would not hear about writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes full-text-search sync triggers before migration steps run, so a migration that
      // alters tables is not blocked by stale triggers. onValidateSchema then checks the result.
      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after migrations: no views or FTS triggers have to be recreated for this
      // schema.
      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Compares the expected shape of each of the nine tables with what the file really holds, in
      // a fixed order, and stops at the first difference. A false result makes RoomOpenHelper
      // refuse the database, so any change to a CREATE statement above must be mirrored here or
      // opening will fail.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // when not part of it), default value and origin. For example, id is TEXT, not null,
        // primary-key position 1, with no default.
        final HashMap<String, TableInfo.Column> _columnsRoomBuilding = new HashMap<String, TableInfo.Column>(6);
        _columnsRoomBuilding.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuilding.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuilding.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuilding.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuilding.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuilding.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table has no foreign keys and no indices. A file where an
        // index was added by hand would therefore not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomBuilding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomBuilding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomBuilding = new TableInfo("room_Building", _columnsRoomBuilding, _foreignKeysRoomBuilding, _indicesRoomBuilding);
        // Reads the live table definition (columns, foreign keys, indices) from SQLite, so the
        // comparison is against what is really on disk.
        final TableInfo _existingRoomBuilding = TableInfo.read(db, "room_Building");
        // Any difference in column type, nullability, key position, foreign keys or indices fails
        // the whole check here. The later tables are then not examined.
        if (!_infoRoomBuilding.equals(_existingRoomBuilding)) {
          // The message names the table and its entity class and prints both the expected and
          // found definitions, so the failing column can be found in a crash log.
          return new RoomOpenHelper.ValidationResult(false, "room_Building(com.pj.assetsinventoryscanner.data.Building).\n"
                  + " Expected:\n" + _infoRoomBuilding + "\n"
                  + " Found:\n" + _existingRoomBuilding);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomDescription = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomDescription.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomDescription.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomDescription.put("modelTypeText", new TableInfo.Column("modelTypeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomDescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomDescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomDescription = new TableInfo("room_Description", _columnsRoomDescription, _foreignKeysRoomDescription, _indicesRoomDescription);
        final TableInfo _existingRoomDescription = TableInfo.read(db, "room_Description");
        if (!_infoRoomDescription.equals(_existingRoomDescription)) {
          return new RoomOpenHelper.ValidationResult(false, "room_Description(com.pj.assetsinventoryscanner.data.Description).\n"
                  + " Expected:\n" + _infoRoomDescription + "\n"
                  + " Found:\n" + _existingRoomDescription);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomAsset = new HashMap<String, TableInfo.Column>(8);
        _columnsRoomAsset.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAsset.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAsset.put("floor", new TableInfo.Column("floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAsset.put("desk", new TableInfo.Column("desk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAsset.put("asset_Number", new TableInfo.Column("asset_Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAsset.put("serial_Number", new TableInfo.Column("serial_Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAsset.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAsset.put("date_verified", new TableInfo.Column("date_verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomAsset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomAsset = new TableInfo("room_Asset", _columnsRoomAsset, _foreignKeysRoomAsset, _indicesRoomAsset);
        final TableInfo _existingRoomAsset = TableInfo.read(db, "room_Asset");
        if (!_infoRoomAsset.equals(_existingRoomAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "room_Asset(com.pj.assetsinventoryscanner.data.Asset).\n"
                  + " Expected:\n" + _infoRoomAsset + "\n"
                  + " Found:\n" + _existingRoomAsset);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomBuildingModification = new HashMap<String, TableInfo.Column>(14);
        _columnsRoomBuildingModification.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike the building columns, action, date_modified and who_modified are marked not null
        // here, matching the NOT NULL in the CREATE statement.
        _columnsRoomBuildingModification.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("date_modified", new TableInfo.Column("date_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("who_modified", new TableInfo.Column("who_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("old_building", new TableInfo.Column("old_building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("old_address", new TableInfo.Column("old_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("old_zip_code", new TableInfo.Column("old_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("old_city", new TableInfo.Column("old_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("old_country", new TableInfo.Column("old_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("new_building", new TableInfo.Column("new_building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("new_address", new TableInfo.Column("new_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("new_zip_code", new TableInfo.Column("new_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("new_city", new TableInfo.Column("new_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModification.put("new_country", new TableInfo.Column("new_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomBuildingModification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomBuildingModification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomBuildingModification = new TableInfo("room_BuildingModification", _columnsRoomBuildingModification, _foreignKeysRoomBuildingModification, _indicesRoomBuildingModification);
        final TableInfo _existingRoomBuildingModification = TableInfo.read(db, "room_BuildingModification");
        if (!_infoRoomBuildingModification.equals(_existingRoomBuildingModification)) {
          return new RoomOpenHelper.ValidationResult(false, "room_BuildingModification(com.pj.assetsinventoryscanner.data.BuildingModification).\n"
                  + " Expected:\n" + _infoRoomBuildingModification + "\n"
                  + " Found:\n" + _existingRoomBuildingModification);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomAssetModification = new HashMap<String, TableInfo.Column>(16);
        _columnsRoomAssetModification.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("date_modified", new TableInfo.Column("date_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("who_modified", new TableInfo.Column("who_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("old_building", new TableInfo.Column("old_building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("old_floor", new TableInfo.Column("old_floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("old_desk", new TableInfo.Column("old_desk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("old_asset_Number", new TableInfo.Column("old_asset_Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("old_serial_Number", new TableInfo.Column("old_serial_Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("old_description", new TableInfo.Column("old_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("new_building", new TableInfo.Column("new_building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("new_floor", new TableInfo.Column("new_floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("new_desk", new TableInfo.Column("new_desk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("new_asset_Number", new TableInfo.Column("new_asset_Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("new_serial_Number", new TableInfo.Column("new_serial_Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModification.put("new_description", new TableInfo.Column("new_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomAssetModification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomAssetModification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomAssetModification = new TableInfo("room_AssetModification", _columnsRoomAssetModification, _foreignKeysRoomAssetModification, _indicesRoomAssetModification);
        final TableInfo _existingRoomAssetModification = TableInfo.read(db, "room_AssetModification");
        if (!_infoRoomAssetModification.equals(_existingRoomAssetModification)) {
          return new RoomOpenHelper.ValidationResult(false, "room_AssetModification(com.pj.assetsinventoryscanner.data.AssetModification).\n"
                  + " Expected:\n" + _infoRoomAssetModification + "\n"
                  + " Found:\n" + _existingRoomAssetModification);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomAssetModificationHistory = new HashMap<String, TableInfo.Column>(16);
        // The history tables expect id as INTEGER at primary-key position 1. A file where it is
        // TEXT, as in the modification tables, fails this check.
        _columnsRoomAssetModificationHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("date_modified", new TableInfo.Column("date_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("who_modified", new TableInfo.Column("who_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("old_building", new TableInfo.Column("old_building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("old_floor", new TableInfo.Column("old_floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("old_desk", new TableInfo.Column("old_desk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("old_asset_Number", new TableInfo.Column("old_asset_Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("old_serial_Number", new TableInfo.Column("old_serial_Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("old_description", new TableInfo.Column("old_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("new_building", new TableInfo.Column("new_building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("new_floor", new TableInfo.Column("new_floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("new_desk", new TableInfo.Column("new_desk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("new_asset_Number", new TableInfo.Column("new_asset_Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("new_serial_Number", new TableInfo.Column("new_serial_Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAssetModificationHistory.put("new_description", new TableInfo.Column("new_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomAssetModificationHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomAssetModificationHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomAssetModificationHistory = new TableInfo("room_AssetModificationHistory", _columnsRoomAssetModificationHistory, _foreignKeysRoomAssetModificationHistory, _indicesRoomAssetModificationHistory);
        final TableInfo _existingRoomAssetModificationHistory = TableInfo.read(db, "room_AssetModificationHistory");
        if (!_infoRoomAssetModificationHistory.equals(_existingRoomAssetModificationHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "room_AssetModificationHistory(com.pj.assetsinventoryscanner.data.AssetModificationHistory).\n"
                  + " Expected:\n" + _infoRoomAssetModificationHistory + "\n"
                  + " Found:\n" + _existingRoomAssetModificationHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomBuildingModificationHistory = new HashMap<String, TableInfo.Column>(14);
        _columnsRoomBuildingModificationHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("date_modified", new TableInfo.Column("date_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("who_modified", new TableInfo.Column("who_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("old_building", new TableInfo.Column("old_building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("old_address", new TableInfo.Column("old_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("old_zip_code", new TableInfo.Column("old_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("old_city", new TableInfo.Column("old_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("old_country", new TableInfo.Column("old_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("new_building", new TableInfo.Column("new_building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("new_address", new TableInfo.Column("new_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("new_zip_code", new TableInfo.Column("new_zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("new_city", new TableInfo.Column("new_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomBuildingModificationHistory.put("new_country", new TableInfo.Column("new_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomBuildingModificationHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomBuildingModificationHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomBuildingModificationHistory = new TableInfo("room_BuildingModificationHistory", _columnsRoomBuildingModificationHistory, _foreignKeysRoomBuildingModificationHistory, _indicesRoomBuildingModificationHistory);
        final TableInfo _existingRoomBuildingModificationHistory = TableInfo.read(db, "room_BuildingModificationHistory");
        if (!_infoRoomBuildingModificationHistory.equals(_existingRoomBuildingModificationHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "room_BuildingModificationHistory(com.pj.assetsinventoryscanner.data.BuildingModificationHistory).\n"
                  + " Expected:\n" + _infoRoomBuildingModificationHistory + "\n"
                  + " Found:\n" + _existingRoomBuildingModificationHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomDeskLocation = new HashMap<String, TableInfo.Column>(5);
        _columnsRoomDeskLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomDeskLocation.put("desk", new TableInfo.Column("desk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomDeskLocation.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomDeskLocation.put("floor", new TableInfo.Column("floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomDeskLocation.put("deskLocation", new TableInfo.Column("deskLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomDeskLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomDeskLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomDeskLocation = new TableInfo("room_DeskLocation", _columnsRoomDeskLocation, _foreignKeysRoomDeskLocation, _indicesRoomDeskLocation);
        final TableInfo _existingRoomDeskLocation = TableInfo.read(db, "room_DeskLocation");
        if (!_infoRoomDeskLocation.equals(_existingRoomDeskLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "room_DeskLocation(com.pj.assetsinventoryscanner.data.DeskLocation).\n"
                  + " Expected:\n" + _infoRoomDeskLocation + "\n"
                  + " Found:\n" + _existingRoomDeskLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomModelType = new HashMap<String, TableInfo.Column>(2);
        _columnsRoomModelType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModelType.put("modelTypeText", new TableInfo.Column("modelTypeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomModelType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomModelType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomModelType = new TableInfo("room_ModelType", _columnsRoomModelType, _foreignKeysRoomModelType, _indicesRoomModelType);
        final TableInfo _existingRoomModelType = TableInfo.read(db, "room_ModelType");
        if (!_infoRoomModelType.equals(_existingRoomModelType)) {
          return new RoomOpenHelper.ValidationResult(false, "room_ModelType(com.pj.assetsinventoryscanner.data.ModelType).\n"
                  + " Expected:\n" + _infoRoomModelType + "\n"
                  + " Found:\n" + _existingRoomModelType);
        }
        // Reached only after all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9191017de62345932b38123a704539ed", "915637b4a68a3a119ed95d54e9c7a33c");
    // The context and file name come from the builder. A null name makes the SQLite helper open an
    // in-memory database instead of a file.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The helper cannot locate or create a database without a context, so this fails early with a
    // clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags keep the file in the normal database directory and do not allow data
    // loss during recovery from a corrupt file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The configured factory, the framework default unless one was set on the builder, creates the
    // helper that opens connections through _openCallback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Builds the tracker that tells observers when any of the nine tables changes. The empty maps
   * mean there are no FTS shadow tables and no views to link back to base tables.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The list must name every table DAOs query. A table left out here would never trigger
    // observer updates.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "room_Building","room_Description","room_Asset","room_BuildingModification","room_AssetModification","room_AssetModificationHistory","room_BuildingModificationHistory","room_DeskLocation","room_ModelType");
  }

  /**
   * No automatic migrations are declared, so schema upgrades depend only on migrations supplied to
   * the builder or on destructive reset.
   */
  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Since no automatic migration is declared, none needs a spec class, and an empty set means the
   * builder checks for none.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Room checks this map against the converters given to the builder. Each of the nine DAO
   * interfaces maps to an empty list, so none of them needs a type converter to be supplied.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AssetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AssetModificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AssetModificationHistoryInsertDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BuildingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AssetModificationHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ModificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DescriptionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DeskLocationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ModelTypeDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Each DAO getter uses the same double-checked pattern. The volatile read returns an existing
   * DAO without locking; otherwise the field is checked again under the instance lock and built at
   * most once. Two threads that race here therefore get the same object.
   */
  @Override
  public final DescriptionDao getDescriptionDao() {
    // Fast path: once set, the field never goes back to null, so no lock is needed.
    if (descriptionDao != null) {
      return descriptionDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because another thread may have built the DAO between the
        // first check and entering the block.
        if(descriptionDao == null) {
          descriptionDao = new DescriptionDaoImpl(this);
        }
        return descriptionDao;
      }
    }
  }

  /**
   * Same lazy, built-once pattern, for desk locations.
   */
  @Override
  public final DeskLocationDao getDeskLocationDao() {
    if (deskLocationDao != null) {
      return deskLocationDao;
    } else {
      synchronized(this) {
        if(deskLocationDao == null) {
          deskLocationDao = new DeskLocationDaoImpl(this);
        }
        return deskLocationDao;
      }
    }
  }

  /**
   * Same lazy, built-once pattern, for model types.
   */
  @Override
  public final ModelTypeDao getModelTypeDao() {
    if (modelTypeDao != null) {
      return modelTypeDao;
    } else {
      synchronized(this) {
        if(modelTypeDao == null) {
          modelTypeDao = new ModelTypeDao_Impl(this);
        }
        return modelTypeDao;
      }
    }
  }

  /**
   * Same lazy, built-once pattern, for assets.
   */
  @Override
  public final AssetDao getAssetDao() {
    if (assetDao != null) {
      return assetDao;
    } else {
      synchronized(this) {
        if(assetDao == null) {
          assetDao = new AssetDaoImpl(this);
        }
        return assetDao;
      }
    }
  }

  /**
   * Same lazy, built-once pattern, for buildings.
   */
  @Override
  public final BuildingDao getBuildingDao() {
    if (buildingDao != null) {
      return buildingDao;
    } else {
      synchronized(this) {
        if(buildingDao == null) {
          buildingDao = new BuildingDao_Impl(this);
        }
        return buildingDao;
      }
    }
  }

  /**
   * The only getter whose instance is also returned by getBuildingModificationDao.
   */
  @Override
  public final ModificationDao getModificationDao() {
    if (modificationDao != null) {
      return modificationDao;
    } else {
      synchronized(this) {
        if(modificationDao == null) {
          modificationDao = new ModificationDaoImpl(this);
        }
        return modificationDao;
      }
    }
  }

  /**
   * Same lazy, built-once pattern, for asset modifications.
   */
  @Override
  public final AssetModificationDao getAssetModificationDao() {
    if (assetModificationDao != null) {
      return assetModificationDao;
    } else {
      synchronized(this) {
        if(assetModificationDao == null) {
          assetModificationDao = new AssetModificationDaoImpl(this);
        }
        return assetModificationDao;
      }
    }
  }

  /**
   * The field is typed as the insert interface but is filled with AssetModificationHistoryDaoImpl,
   * built once like the others.
   */
  @Override
  public final AssetModificationHistoryInsertDao getAssetModificationHistoryInsertDao() {
    if (assetModificationHistoryInsertDao != null) {
      return assetModificationHistoryInsertDao;
    } else {
      synchronized(this) {
        if(assetModificationHistoryInsertDao == null) {
          assetModificationHistoryInsertDao = new AssetModificationHistoryDaoImpl(this);
        }
        return assetModificationHistoryInsertDao;
      }
    }
  }

  /**
   * Delegates instead of keeping its own field, so building modifications and general
   * modifications share one DAO object and one lock path.
   */
  @Override
  public final ModificationDao getBuildingModificationDao() {
    return getModificationDao();
  }

  /**
   * Deletes every row of the nine tables but keeps the schema and the master row. Any failure
   * rolls back all the deletes together.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below can take long
    // enough to block the UI.
    super.assertNotMainThread();
    // Opens or reuses the writable connection; the deletes, checkpoint and VACUUM all run on this
    // same connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping all nine deletes in one transaction makes them all-or-nothing. Observers see a
      // single change rather than one per table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `room_Building`");
      _db.execSQL("DELETE FROM `room_Description`");
      _db.execSQL("DELETE FROM `room_Asset`");
      _db.execSQL("DELETE FROM `room_BuildingModification`");
      _db.execSQL("DELETE FROM `room_AssetModification`");
      _db.execSQL("DELETE FROM `room_AssetModificationHistory`");
      _db.execSQL("DELETE FROM `room_BuildingModificationHistory`");
      _db.execSQL("DELETE FROM `room_DeskLocation`");
      _db.execSQL("DELETE FROM `room_ModelType`");
      // If any DELETE throws, this line is skipped, and endTransaction then rolls back every
      // delete made so far.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure, so the transaction opened above is always closed and the connection
      // is not left locked.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the caller is still inside an
      // outer transaction, so the file is compacted only when this call is the outermost one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
