// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package app.database;

import java.io.Closeable;

/**
 * Stands in for androidx.sqlite.db.SupportSQLiteProgram: a compiled SQL program whose ? parameters
 * are bound by 1-based index.
 */
public interface SqlProgram extends Closeable {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void clearBindings();
}
