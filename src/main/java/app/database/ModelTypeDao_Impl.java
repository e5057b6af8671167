package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ab.d_2;
import app.ui.util.i_2;
import app.database2.x_2;
import app.database2.z_2;
import j4.b_2;
import k4.e_2;
import ub.c_2;
import xa.k_2;

/**
 * Each write method runs c(), the adapter call and o() in that order, with k() in a finally block.
 * o() is reached only when the adapter call returns without throwing, while k() runs either way.
 */
public final class ModelTypeDao_Impl implements ModelTypeDao {
    private final x_2 database;

    private final ModelTypeInsertionAdapter insertionAdapter;

    private final ModelTypeDeletionAdapter deletionAdapter;

    private final ModelTypeUpdateAdapter updateAdapter;

    private final ModelTypeDeleteAllStatement deleteAllStatement;

    /**
     * All four adapters are built over the same database instance passed in here, so they share it
     * with the queries below.
     */
    public ModelTypeDao_Impl(x_2 __db) {
        this.database = __db;
        this.insertionAdapter = new ModelTypeInsertionAdapter(this.database);
        this.deletionAdapter = new ModelTypeDeletionAdapter(this.database);
        this.updateAdapter = new ModelTypeUpdateAdapter(this.database);
        this.deleteAllStatement = new ModelTypeDeleteAllStatement(this.database);
    }

    @Override
    public Object insert(final ModelType record, d_2<? super Long> continuation) {
        // The long from g(record) is returned unchanged. The insert SQL uses OR REPLACE, so a
        // record whose id already exists overwrites that row instead of failing.
        return i_2.j(database, new Callable<Long>() {
            @Override
            public Long call() {
                database.c();
                try {
                    long result = insertionAdapter.g(record);
                    // This must stay after the adapter call so that an exception from it skips o()
                    // while k() in finally still runs.
                    database.o();
                    return result;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final ModelType record, d_2<? super k_2> continuation) {
        return i_2.j(database, new Callable<k_2>() {
            @Override
            public k_2 call() {
                database.c();
                try {
                    deletionAdapter.f(record);
                    database.o();
                    return k_2.a;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final ModelType record, d_2<? super k_2> continuation) {
        return i_2.j(database, new Callable<k_2>() {
            @Override
            public k_2 call() {
                database.c();
                try {
                    updateAdapter.f(record);
                    database.o();
                    return k_2.a;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(d_2<? super k_2> continuation) {
        return i_2.j(this.database, new Callable<k_2>() {
            @Override
            public k_2 call() {
                // The statement is obtained before c() so the finally block can always hand it
                // back through d, and only after k() has run.
                final e_2 stmt = deleteAllStatement.a();
                database.c();
                try {
                    stmt.t();
                    database.o();
                    return k_2.a;
                } finally {
                    database.k();
                    // Runs even when t() throws, so the statement obtained above is never kept.
                    deleteAllStatement.d(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(d_2<? super List<ModelType>> continuation) {
        // Rows are read by column position below, so id must stay first and modelTypeText second
        // in this select list. In ascending order SQLite puts NULL texts before all others.
        final String query = "SELECT `room_ModelType`.`id` AS `id`, `room_ModelType`.`modelTypeText` AS `modelTypeText` FROM room_ModelType order by modelTypeText";
        final z_2 statement = z_2.f(query, 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return i_2.i(database, cancellationSignal, new Callable<List<ModelType>>() {
            @Override
            public List<ModelType> call() {
                final Cursor cursor = database.n(statement);
                try {
                    // Presized from the row count. An empty table yields an empty list, never
                    // null.
                    final List<ModelType> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ModelType record;
                        String tmpId;
                        if (cursor.isNull(0)) {
                            tmpId = null;
                        } else {
                            tmpId = cursor.getString(0);
                        }
                        String tmpModelTypeText;
                        if (cursor.isNull(1)) {
                            tmpModelTypeText = null;
                        } else {
                            tmpModelTypeText = cursor.getString(1);
                        }
                        record = new ModelType(tmpId, tmpModelTypeText);
                        list.add(record);
                    }
                    return list;
                } finally {
                    cursor.close();
                    // The query object is released after its one run, so each call of getAll
                    // builds a new one.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findById(final String id, d_2<? super ModelType> continuation) {
        // SELECT * is read through name lookups below, so the table's column order does not matter
        // here, unlike getAll.
        final String query = "SELECT * FROM  room_ModelType where id = ?";
        final z_2 statement = z_2.f(query, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL. Since id = NULL is never true, the result is then null.
        if (id == null) {
            statement.k0(_argIndex);
        } else {
            statement.p(_argIndex, id);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return i_2.i(database, cancellationSignal, new Callable<ModelType>() {
            @Override
            public ModelType call() {
                final Cursor cursor = database.n(statement);
                try {
                    final int _cursorIndexOfId = b_2.a(cursor, "id");
                    final int _cursorIndexOfModelTypeText = b_2.a(cursor, "modelTypeText");
                    final ModelType record;
                    // Only the first row is read. When no row matches, the result is null rather
                    // than an exception.
                    if (cursor.moveToFirst()) {
                        final String _tmpId;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpModelTypeText;
                        if (cursor.isNull(_cursorIndexOfModelTypeText)) {
                            _tmpModelTypeText = null;
                        } else {
                            _tmpModelTypeText = cursor.getString(_cursorIndexOfModelTypeText);
                        }
                        record = new ModelType(_tmpId, _tmpModelTypeText);
                    } else {
                        record = null;
                    }
                    return record;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public c_2<List<ModelType>> observeAll() {
        // The same positional reading as in getAll applies, so the select list order must stay id,
        // modelTypeText.
        final String query = "SELECT `room_ModelType`.`id` AS `id`, `room_ModelType`.`modelTypeText` AS `modelTypeText` FROM  room_ModelType order by modelTypeText";
        final z_2 statement = z_2.f(query, 0);
        return i_2.h(this.database, new String[] {"room_ModelType"}, new Callable<List<ModelType>>() {
            @Override
            public List<ModelType> call() {
                final Cursor cursor = database.n(statement);
                try {
                    final List<ModelType> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ModelType record;
                        String tmpId;
                        if (cursor.isNull(0)) {
                            tmpId = null;
                        } else {
                            tmpId = cursor.getString(0);
                        }
                        String tmpModelTypeText;
                        if (cursor.isNull(1)) {
                            tmpModelTypeText = null;
                        } else {
                            tmpModelTypeText = cursor.getString(1);
                        }
                        record = new ModelType(tmpId, tmpModelTypeText);
                        list.add(record);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only with the callable.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object getAllModelTypeTexts(d_2<? super List<String>> continuation) {
        // NULL texts come back as null entries. Repeated texts are kept because the query has no
        // DISTINCT.
        final String query = "SELECT modelTypeText FROM  room_ModelType order by modelTypeText";
        final z_2 statement = z_2.f(query, 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return i_2.i(database, cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor cursor = database.n(statement);
                try {
                    final List<String> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String item;
                        if (cursor.isNull(0)) {
                            item = null;
                        } else {
                            item = cursor.getString(0);
                        }
                        list.add(item);
                    }
                    return list;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countById(final String id, d_2<? super Integer> continuation) {
        // count(id) counts only rows with a non-null id. An aggregate without GROUP BY always
        // returns one row, so an unknown id gives 0, not null.
        final String query = "SELECT count(id) FROM room_ModelType WHERE id=?";
        final z_2 statement = z_2.f(query, 1);
        int _argIndex = 1;
        statement.p(_argIndex, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return i_2.i(database, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = database.n(statement);
                try {
                    final Integer result;
                    if (cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getInt(0);
                        }
                        result = _tmp;
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
