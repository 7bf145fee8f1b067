// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package dbutil;

import android.database.Cursor;

import app.database.SqlStatement;
import persistence.DatabaseBase;

/**
 * Stands in for androidx.room.util.DBUtil: runs a query on the database and gives its cursor.
 * maybeCopy asks Room to copy a small result out of the cursor window; the cursor is handed back
 * as it is here.
 */
public final class QueryRunner {
    private QueryRunner() {
    }

    public static Cursor query(DatabaseBase db, SqlStatement query, boolean maybeCopy) {
        return db.query(query, null);
    }
}
