/*
 * Binds value as parameter 1 of one of several update or delete statements and runs it inside a
 * transaction; for any other kind it logs an event Bundle instead. The type of target is fixed by
 * kind: kind 0 expects CacheJournalDaoImpl, kinds 1 to 3 DaoBundle, and others EventLogger. A
 * mismatched pair fails with ClassCastException only when call runs.
 */
package app.data.dao;

import android.os.Bundle;

import analytics.EventLogger;
import com.branerex.data.database.BranerexDatabase_Impl;
import core.UnitValue;
import holders.DaoBundle;
import data.dao.impl.CacheJournalDaoImpl;
import app.database.InsertableStatement;
import persistence.DatabaseBase;
import persistence.SharedSqliteStatement;

import java.util.concurrent.Callable;

public final class LongDeleteTask implements Callable {
    // Selects which statement this task runs, or the crash event it logs.
    public final int kind;
    /**
     * Untyped so that one task class can serve several owners; its real type is chosen by kind.
     */
    public final Object target;
    /**
     * Bound as parameter 1 for kinds 0 to 3; for the logging kind it becomes the timestamp entry.
     */
    public final long value;

    public LongDeleteTask(Object obj, int i, long j) {
        this.kind = i;
        this.target = obj;
        this.value = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                CacheJournalDaoImpl cacheJournalDaoImpl = (CacheJournalDaoImpl) this.target;
                SharedSqliteStatement statement = (DaoStatement) cacheJournalDaoImpl.deleteAdapter;
                DatabaseBase database = (BranerexDatabase_Impl) cacheJournalDaoImpl.database;
                // The statement is acquired and bound before the transaction begins. The outer
                // finally hands it back to its owner even if beginTransaction or the update
                // throws.
                InsertableStatement acquire = statement.acquire();
                acquire.bindLong(1, this.value);
                try {
                    database.beginTransaction();
                    try {
                        // If this throws, setTransactionSuccessful is skipped, so endTransaction
                        // runs without the success mark and the exception propagates after
                        // release.
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(acquire);
                }
                // Returns the shared unit instance; the row count from executeUpdateDelete is
                // discarded.
                return UnitValue.INSTANCE;
            // Kinds 1 and 2 run the same deleteByIdStatement of the DaoBundle, with identical
            // steps.
            case 1:
                DaoBundle daoBundle = (DaoBundle) this.target;
                SharedSqliteStatement statement2 = (DaoStatement) daoBundle.deleteByIdStatement;
                DatabaseBase database2 = (BranerexDatabase_Impl) daoBundle.database;
                InsertableStatement acquire2 = statement2.acquire();
                acquire2.bindLong(1, this.value);
                try {
                    database2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    statement2.release(acquire2);
                }
                return UnitValue.INSTANCE;
            case 2:
                DaoBundle daoBundle2 = (DaoBundle) this.target;
                SharedSqliteStatement statement3 = (DaoStatement) daoBundle2.deleteByIdStatement;
                DatabaseBase database3 = (BranerexDatabase_Impl) daoBundle2.database;
                InsertableStatement acquire3 = statement3.acquire();
                acquire3.bindLong(1, this.value);
                try {
                    database3.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        database3.setTransactionSuccessful();
                    } finally {
                        database3.endTransaction();
                    }
                } finally {
                    statement3.release(acquire3);
                }
                return UnitValue.INSTANCE;
            // Kind 3 uses deleteStatement instead of deleteByIdStatement, with the same acquire,
            // transaction and release order.
            case 3:
                DaoBundle daoBundle3 = (DaoBundle) this.target;
                SharedSqliteStatement statement4 = (DaoStatement) daoBundle3.deleteStatement;
                DatabaseBase database4 = (BranerexDatabase_Impl) daoBundle3.database;
                InsertableStatement acquire4 = statement4.acquire();
                acquire4.bindLong(1, this.value);
                try {
                    database4.beginTransaction();
                    try {
                        acquire4.executeUpdateDelete();
                        database4.setTransactionSuccessful();
                    } finally {
                        database4.endTransaction();
                    }
                } finally {
                    statement4.release(acquire4);
                }
                return UnitValue.INSTANCE;
            // Any kind other than 0 to 3 builds a Bundle with fatal set to 1 and timestamp set to
            // value, passes it to the analytics of target, and returns null rather than the unit
            // value.
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.value);
                ((EventLogger) this.target).analytics.logEvent(bundle);
                return null;
        }
    }
}
