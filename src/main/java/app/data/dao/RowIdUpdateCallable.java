/*
 * Runs a shared statement of a MedicamentRendezVousDao_Impl for one row id inside a transaction.
 * Kind 0 uses the statement holder in patientInsertAdapter, and any other kind uses the one in
 * patientDeleteAdapter. Each branch acquires a statement, binds the row id to its first parameter,
 * executes it as an update or delete and returns the unit value. The transaction ends before the
 * statement is released to its holder, whether the write succeeds or throws.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;

import persistence.DatabaseBase;
import persistence.SharedSqliteStatement;
import app.database.InsertableStatement;
import core.UnitValue;

import java.util.concurrent.Callable;

public final class RowIdUpdateCallable implements Callable {
    // Selects which shared statement is run for the row id.
    public final int kind;
    public final MedicamentRendezVousDao_Impl dao;
    public final long rowId;

    public RowIdUpdateCallable(MedicamentRendezVousDao_Impl medicamentRendezVousDao_Impl, long j, int i) {
        this.kind = i;
        this.dao = medicamentRendezVousDao_Impl;
        this.rowId = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                final MedicamentRendezVousDao_Impl medicamentRendezVousDao_Impl = this.dao;
                SharedSqliteStatement authUiState = (DaoStatement) medicamentRendezVousDao_Impl.patientInsertAdapter;
                DatabaseBase branerexDatabase_Impl = (BranerexDatabase_Impl) medicamentRendezVousDao_Impl.database;
                InsertableStatement acquire = authUiState.acquire();
                // The id is bound before the transaction opens; for a rowId of 42, the statement
                // runs with 42 in its first placeholder.
                acquire.bindLong(1, this.rowId);
                try {
                    branerexDatabase_Impl.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Reached only if executeUpdateDelete returns; an exception skips the
                        // success mark and goes straight to endTransaction.
                        branerexDatabase_Impl.setTransactionSuccessful();
                        return UnitValue.instance;
                    } finally {
                        branerexDatabase_Impl.endTransaction();
                    }
                } finally {
                    authUiState.release(acquire);
                }
            // Every kind except 0 reaches this branch, not only 1.
            default:
                final MedicamentRendezVousDao_Impl medicamentRendezVousDao_Impl2 = this.dao;
                SharedSqliteStatement authUiState2 = (DaoStatement) medicamentRendezVousDao_Impl2.patientDeleteAdapter;
                DatabaseBase branerexDatabase_Impl2 = (BranerexDatabase_Impl) medicamentRendezVousDao_Impl2.database;
                InsertableStatement acquire2 = authUiState2.acquire();
                acquire2.bindLong(1, this.rowId);
                try {
                    branerexDatabase_Impl2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        branerexDatabase_Impl2.setTransactionSuccessful();
                        return UnitValue.instance;
                    } finally {
                        branerexDatabase_Impl2.endTransaction();
                    }
                } finally {
                    authUiState2.release(acquire2);
                }
        }
    }
}
