// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package persistence;

import java.util.concurrent.atomic.AtomicBoolean;

import app.database.InsertableStatement;

/**
 * Stands in for androidx.room.SharedSQLiteStatement: a write statement compiled once and handed
 * out again while nobody holds it; c gives its SQL (createQuery).
 */
public abstract class SharedSqliteStatement {
    protected final DatabaseBase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile InsertableStatement statement;

    public SharedSqliteStatement(DatabaseBase database) {
        this.database = database;
    }

    public abstract String c();

    public InsertableStatement acquire() {
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                statement = database.compileStatement(c());
            }
            return statement;
        }
        return database.compileStatement(c());
    }

    public void release(InsertableStatement released) {
        if (released == statement) {
            inUse.set(false);
        }
        database.onWrite();
    }
}
