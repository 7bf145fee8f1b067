// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import app.database.Database;
import app.database.InsertableStatement;
import app.database.SqlStatement;

/**
 * Stands in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: hands each call on to
 * Android's SQLiteDatabase. A query's arguments are bound with their own types (a long stays an
 * integer), through a cursor factory, as the framework database does.
 */
public final class SqliteDatabase implements Database {
    private static final String[] EMPTY = new String[0];
    public final SQLiteDatabase delegate;

    public SqliteDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public InsertableStatement compileStatement(String sql) {
        return new SqliteStatementWrapper(delegate.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        delegate.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    @Override
    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        delegate.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor query(String sql) {
        return delegate.rawQuery(sql, null);
    }

    @Override
    public Cursor query(SqlStatement query) {
        return query(query, null);
    }

    @Override
    public Cursor query(SqlStatement query, CancellationSignal cancellationSignal) {
        return delegate.rawQueryWithFactory((db, masterQuery, editTable, sqliteQuery) -> {
            query.bindTo(new SqliteStatement(sqliteQuery));
            return new SQLiteCursor(masterQuery, editTable, sqliteQuery);
        }, query.getSql(), EMPTY, null, cancellationSignal);
    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
