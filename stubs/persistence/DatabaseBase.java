// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.database.Database;
import app.database.InsertableStatement;
import app.database.OpenHelper;
import app.database.SqlStatement;
import f2.a_2;

/**
 * Stands in for androidx.room.RoomDatabase (the generated code also calls beginTransaction,
 * setTransactionSuccessful and endTransaction by their short names c, p and j). It hands every call
 * on to the open helper's database. Writes are made through shared statements; once the outermost
 * transaction around one ends, the observers of the flows are told to query again.
 */
public abstract class DatabaseBase {
    private OpenHelper openHelper;
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private volatile boolean written;
    private final ExecutorService queryExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "database-queries");
        thread.setDaemon(true);
        return thread;
    });

    public void init(Context context, String name, List<a_2> migrations) {
        openHelper = createOpenHelper(context, name, migrations);
    }

    /** Builds the open helper of this schema; name null keeps the database in memory. */
    protected abstract OpenHelper createOpenHelper(Context context, String name, List<a_2> migrations);

    public OpenHelper getOpenHelper() {
        return openHelper;
    }

    /** Where the coroutine helpers run the queries and writes, one at a time. */
    public ExecutorService getQueryExecutor() {
        return queryExecutor;
    }

    /** Values kept with the database by name (RoomDatabase.backingFieldMap), e.g. its dispatchers. */
    public final java.util.Map<String, Object> backingFieldMap = new java.util.concurrent.ConcurrentHashMap<>();

    /** The executors of queries and of transactions (RoomDatabase's internal ones): the one query executor. */
    public ExecutorService getInternalQueryExecutor() {
        return queryExecutor;
    }

    public ExecutorService getInternalTransactionExecutor() {
        return queryExecutor;
    }

    public Cursor query(SqlStatement query, CancellationSignal cancellationSignal) {
        return openHelper.getWritableDatabase().query(query, cancellationSignal);
    }

    public InsertableStatement compileStatement(String sql) {
        return openHelper.getWritableDatabase().compileStatement(sql);
    }

    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        Database db = openHelper.getWritableDatabase();
        db.endTransaction();
        if (!db.inTransaction()) {
            notifyIfWritten();
        }
    }

    public boolean inTransaction() {
        return openHelper.getWritableDatabase().inTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void p() {
        setTransactionSuccessful();
    }

    public void j() {
        endTransaction();
    }

    public boolean isOpen() {
        return openHelper != null && openHelper.getWritableDatabase().isOpen();
    }

    public void close() {
        try {
            openHelper.close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        } finally {
            queryExecutor.shutdown();
        }
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    /** A shared statement has been run: the observers are told now, or when the transaction ends. */
    void onWrite() {
        written = true;
        if (!inTransaction()) {
            notifyIfWritten();
        }
    }

    private void notifyIfWritten() {
        if (written) {
            written = false;
            for (Runnable observer : observers) {
                observer.run();
            }
        }
    }

    public static <T extends DatabaseBase> Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new Builder<>(context, klass, name);
    }

    /**
     * Stands in for androidx.room.RoomDatabase.Builder: builds the generated class named after the
     * database with "_Impl", as Room finds it.
     */
    public static final class Builder<T extends DatabaseBase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<a_2> migrations = new ArrayList<>();

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> addMigrations(a_2... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            T database;
            try {
                database = (T) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getName(), e);
            }
            database.init(context, name, migrations);
            return database;
        }
    }
}
