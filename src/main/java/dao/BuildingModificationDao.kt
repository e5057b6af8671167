package dao

/**
 * The building-modification DAO under the name that AssetsDatabases.getBuildingModificationDao
 * gives it.
 */
typealias BuildingModificationDao = app.database.ModificationDao
