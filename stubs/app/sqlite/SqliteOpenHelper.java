// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package app.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.Database;
import app.database.DatabaseConfiguration;
import app.database.OpenHelper;
import app.database.OpenHelperFactory;

/**
 * Stands in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper and its factory: Android's
 * SQLiteOpenHelper, handing its calls on to the configuration's callback.
 */
public final class SqliteOpenHelper implements OpenHelper {
    private final Helper helper;

    public SqliteOpenHelper(DatabaseConfiguration configuration) {
        this.helper = new Helper(configuration);
    }

    @Override
    public Database getReadableDatabase() {
        return helper.wrap(helper.getReadableDatabase());
    }

    @Override
    public Database getWritableDatabase() {
        return helper.wrap(helper.getWritableDatabase());
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public void close() {
        helper.close();
    }

    /** Stands in for FrameworkSQLiteOpenHelperFactory. */
    public static final class Factory implements OpenHelperFactory {
        @Override
        public OpenHelper create(DatabaseConfiguration c) {
            return new SqliteOpenHelper(c);
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final DatabaseConfiguration.Callback callback;
        private SqliteDatabase wrapped;

        Helper(DatabaseConfiguration configuration) {
            // Only the version reaches SQLiteOpenHelper, with no error handler, so a corrupt
            // database goes to Android's default handler and callback.onCorruption is never
            // called, unlike FrameworkSQLiteOpenHelper, which passes a handler that calls it.
            super(configuration.context, configuration.name, null, configuration.callback.version);
            this.callback = configuration.callback;
        }

        synchronized SqliteDatabase wrap(SQLiteDatabase db) {
            if (wrapped == null || wrapped.delegate != db) {
                wrapped = new SqliteDatabase(db);
            }
            return wrapped;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            callback.onConfigure(wrap(db));
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
