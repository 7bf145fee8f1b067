// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package e2;

import app.database.InsertableStatement;
import persistence.DatabaseBase;
import persistence.SharedSqliteStatement;

/**
 * Short name of Room's entity adapters (androidx.room.EntityInsertionAdapter and
 * EntityDeletionOrUpdateAdapter): c gives the statement, e binds one entity to it.
 */
public abstract class i extends SharedSqliteStatement {

    public i(DatabaseBase database) {
        super(database);
    }

    public abstract void e(InsertableStatement statement, Object entity);

    /** Inserts the entity and gives the new row id. */
    public final long insertAndReturnId(Object entity) {
        InsertableStatement statement = acquire();
        try {
            e(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /** Runs the update or delete for the entity and gives the number of rows it changed. */
    public final int handle(Object entity) {
        InsertableStatement statement = acquire();
        try {
            e(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
