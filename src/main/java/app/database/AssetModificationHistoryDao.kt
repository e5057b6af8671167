package app.database

/**
 * The history table's DAO, which AssetModificationHistoryDaoImpl implements; its one call is
 * BuildingInsertDao.insert.
 */
interface AssetModificationHistoryDao : BuildingInsertDao
