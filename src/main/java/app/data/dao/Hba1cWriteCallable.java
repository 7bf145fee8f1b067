/*
 * Performs one HbA1c write for the entity given at construction, inside a database transaction
 * that every branch begins and ends. Branch 0 hands the entity to the bundle's insertAdapter and
 * returns the Long it yields, branch 1 to updateAdapter, and any other branch to deleteAdapter,
 * the last two returning UnitValue.INSTANCE. The transaction is marked successful only after the
 * adapter call returns, and endTransaction always runs in finally.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.HbA1cEntity;

import persistence.DatabaseBase;
import holders.DaoBundle;

import core.UnitValue;

import java.util.concurrent.Callable;

/**
 * Runs an HbA1c write inside a transaction; the branch chooses insert, update or delete.
 */
public final class Hba1cWriteCallable implements Callable<Object> {
    public final HbA1cEntity entity;
    public final DaoBundle context;
    /**
     * 0 inserts, 1 updates, and any other value deletes.
     */
    public final int branch;

    public Hba1cWriteCallable(final DaoBundle context, final HbA1cEntity entity, final int branch) {
        this.branch = branch;
        this.context = context;
        this.entity = entity;
    }

    @Override
    public Object call() {
        switch (this.branch) {
            case 0:
                DatabaseBase databaseBase = (BranerexDatabase_Impl) this.context.database;
                databaseBase.beginTransaction();
                try {
                    Long id = ((e2.i) this.context.insertAdapter).insertAndReturnId(this.entity);
                    // Reached only if the adapter call did not throw; on an exception
                    // endTransaction runs without this mark.
                    databaseBase.setTransactionSuccessful();
                    return id;
                } finally {
                    databaseBase.endTransaction();
                }
            case 1:
                DatabaseBase databaseBase2 = (BranerexDatabase_Impl) this.context.database;
                databaseBase2.beginTransaction();
                try {
                    ((e2.i) this.context.updateAdapter).handle(this.entity);
                    databaseBase2.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    databaseBase2.endTransaction();
                }
            // Any branch other than 0 and 1 lands here, so an unexpected branch value deletes the
            // entity rather than failing.
            default:
                DatabaseBase databaseBase3 = (BranerexDatabase_Impl) this.context.database;
                databaseBase3.beginTransaction();
                try {
                    ((e2.i) this.context.deleteAdapter).handle(this.entity);
                    databaseBase3.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    databaseBase3.endTransaction();
                }
        }
    }
}
