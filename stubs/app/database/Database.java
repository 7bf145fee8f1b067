// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

/**
 * Stands in for androidx.sqlite.db.SupportSQLiteDatabase: the members the database code calls, on
 * an open SQLite database.
 */
public interface Database extends Closeable {

    InsertableStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    Cursor query(String sql);

    Cursor query(SqlStatement query);

    Cursor query(SqlStatement query, CancellationSignal cancellationSignal);

    int getVersion();

    boolean isOpen();
}
