// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package persistence;

import java.util.List;

import app.database.Database;
import app.database.DatabaseConfiguration;
import f2.a_2;

/**
 * Stands in for androidx.room.RoomOpenHelper: creates the schema on a new database and, on an
 * older one, runs the migrations that lead from its version to the current one, in order.
 */
public final class RoomOpenHelper extends DatabaseConfiguration.Callback {
    private final List<a_2> migrations;
    private final Delegate delegate;

    public RoomOpenHelper(int version, List<a_2> migrations, Delegate delegate) {
        super(version);
        this.migrations = migrations;
        this.delegate = delegate;
    }

    @Override
    public void onCreate(Database db) {
        delegate.createAllTables(db);
    }

    /**
     * From oldVersion each step takes the migration that starts there and goes furthest without
     * passing newVersion. A gap in the path fails the open, as Room does without a fallback.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        int current = oldVersion;
        while (current < newVersion) {
            a_2 step = null;
            for (a_2 migration : migrations) {
                if (migration.startVersion == current && migration.endVersion <= newVersion
                        && (step == null || migration.endVersion > step.endVersion)) {
                    step = migration;
                }
            }
            if (step == null) {
                throw new IllegalStateException("A migration from " + current + " to " + newVersion
                        + " was required but not found.");
            }
            step.a(db);
            current = step.endVersion;
        }
    }

    @Override
    public void onOpen(Database db) {
        delegate.onOpen(db);
    }

    /** What the generated database supplies: its schema and what it does on each open. */
    public interface Delegate {
        void createAllTables(Database db);

        void onOpen(Database db);
    }
}
