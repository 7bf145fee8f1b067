/*
 * Adapts an Android SQLiteStatement to the app's InsertableStatement by passing insert and
 * update-delete execution through to it.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import app.database.InsertableStatement;

public final class SqliteStatementWrapper extends SqliteStatement implements InsertableStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    @Override
    public final long executeInsert() {
        // Returns the row ID of the inserted row, or -1 if the insert failed, as SQLiteStatement
        // defines.
        return this.statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }
}
