/*
 * Holds in final fields the settings used to open a database, including name, helper factory,
 * migrations, executors and the migration and downgrade flags; isMigrationRequired combines two of
 * those flags with a version pair.
 */
package app.database2;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseConfig {
    public final Context context;
    public final SupportSQLiteOpenHelper.Factory openHelperFactory;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean multiInstance;
    public final boolean requireMigration;
    public final String name;
    public final int version;
    public final List<Migration> migrations;
    public final List<i4.a_2> typeConverters;
    public final boolean allowMainThreadQueries;
    public final boolean allowDowngrade;
    public final List<Object> callbacks;

    public DatabaseConfig(
            final Context context, String name, SupportSQLiteOpenHelper.Factory openHelperFactory,
            RoomDatabase.MigrationContainer migrationContainer,
            final List migrations, boolean requireMigration, int version,
            Executor queryExecutor, Executor transactionExecutor,
            boolean multiInstance, boolean allowDowngrade) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        // Stored by reference, not copied, so later changes to the caller's list show here.
        this.migrations = migrations;
        this.requireMigration = requireMigration;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        // These are fixed values, not parameters: main-thread queries are off, and the callback
        // and type-converter lists are empty and cannot be added to.
        this.allowMainThreadQueries = false;
        this.multiInstance = multiInstance;
        this.allowDowngrade = allowDowngrade;
        this.callbacks = Collections.emptyList();
        this.typeConverters = Collections.emptyList();
    }

    /**
     * Only a downgrade with allowDowngrade set skips the requirement: 5 to 3 returns false, while
     * 3 to 5, 4 to 4, or 5 to 3 without allowDowngrade return requireMigration.
     */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        if ((fromVersion > toVersion) && allowDowngrade) {
            return false;
        }
        return requireMigration;
    }
}
