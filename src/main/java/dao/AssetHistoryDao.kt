package dao

/**
 * The model-type DAO under the name that AssetsDatabases.getAssetHistoryDao gives it.
 */
typealias AssetHistoryDao = app.database.ModelTypeDao
