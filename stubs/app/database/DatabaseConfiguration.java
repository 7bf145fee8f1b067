// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package app.database;

import android.content.Context;

/**
 * Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration: what an open helper is
 * built from. A null name is a database held in memory.
 */
public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final Callback callback;

    public DatabaseConfiguration(Context context, String name, Callback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    /**
     * Stands in for SupportSQLiteOpenHelper.Callback: called by the open helper when the database
     * is configured, created, moved to another version and opened.
     */
    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public void onConfigure(Database db) {
        }

        public abstract void onCreate(Database db);

        public abstract void onUpgrade(Database db, int oldVersion, int newVersion);

        public void onDowngrade(Database db, int oldVersion, int newVersion) {
            throw new IllegalStateException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
        }

        public void onOpen(Database db) {
        }
    }
}
