package app.database

/**
 * The history table's DAO, which AssetModificationHistoryDaoImpl implements; its one call is
 * AssetModificationHistoryInsertDao.insert.
 */
interface AssetModificationHistoryDao : AssetModificationHistoryInsertDao
