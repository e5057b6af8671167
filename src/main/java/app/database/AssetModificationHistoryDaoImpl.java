/*
 * Writes audit rows to the asset modification history table through Room's coroutine bridge. The
 * constructor ties one insertion adapter to the database, and insert runs that adapter inside a
 * write transaction, suspending the caller until the new row id is known.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetModificationHistoryDaoImpl implements AssetModificationHistoryDao {
    public final RoomDatabase __db;

    public final AssetModificationHistoryInsertionAdapter __insertionAdapterOfAssetModificationHistory;

    public AssetModificationHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAssetModificationHistory = new AssetModificationHistoryInsertionAdapter(__db);
        // Created and discarded; nothing reads these flags.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final AssetModificationHistory history, final Continuation<? super Long> continuation) {
        // The true flag makes Room run the callable in a transaction, and the explicit begin and
        // end nest inside it. If insertAndReturnId throws, setTransactionSuccessful is skipped and
        // the row is rolled back.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    long _result = __insertionAdapterOfAssetModificationHistory.insertAndReturnId(history);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
