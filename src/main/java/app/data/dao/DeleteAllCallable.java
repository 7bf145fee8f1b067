/*
 * Runs one parameterless shared write statement from a DaoBundle inside a database transaction,
 * with kind choosing the statement holder. call acquires a statement from the holder, begins a
 * transaction, executes the statement as an update or delete, marks the transaction successful and
 * returns the unit value. The nested finally blocks end the transaction before the statement is
 * released, whether the write succeeds or throws.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;

import persistence.DatabaseBase;
import persistence.SharedSqliteStatement;
import app.database.InsertableStatement;
import holders.DaoBundle;
import core.UnitValue;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    // Selects which parameterless shared statement is run.
    public final int kind;
    public final DaoBundle dao;

    public DeleteAllCallable(DaoBundle daoBundle, int i) {
        this.kind = i;
        this.dao = daoBundle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 runs the statement in __updateAdapterOfLogEntryEntity; any other value, not only
        // 1, falls through to the default branch.
        switch (this.kind) {
            case 0:
                SharedSqliteStatement authUiState = (DaoStatement) this.dao.__updateAdapterOfLogEntryEntity;
                DatabaseBase roomDatabase = (BranerexDatabase_Impl) this.dao.database;
                // The statement is acquired before the transaction opens, so the outer finally
                // still returns it to the holder if beginTransaction throws.
                InsertableStatement acquire = authUiState.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // The success mark is set only after executeUpdateDelete returns, so an
                        // exception skips it before endTransaction runs in the finally block.
                        roomDatabase.setTransactionSuccessful();
                        // The return value is computed first, but both finally blocks still run,
                        // ending the transaction and releasing the statement before the caller
                        // receives UnitValue.instance.
                        return UnitValue.instance;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    authUiState.release(acquire);
                }
            // Every kind other than 0 lands here and runs the statement held in
            // __deleteAdapterOfPatientEntity, in the same acquire, transaction and release order.
            default:
                SharedSqliteStatement authUiState2 = (DaoStatement) this.dao.__deleteAdapterOfPatientEntity;
                DatabaseBase roomDatabase2 = (BranerexDatabase_Impl) this.dao.database;
                InsertableStatement acquire2 = authUiState2.acquire();
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return UnitValue.instance;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    authUiState2.release(acquire2);
                }
        }
    }
}
