package database

/**
 * The asset lookups of the local database (getAssetWithAssetNumber, getAssetWithSerialNumber) are
 * those of DBOperations.
 */
typealias AssetRepository = app.database.DBOperations
