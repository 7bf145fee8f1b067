/*
 * Writes a boolean flag and a timestamp through a shared statement of a
 * MedicamentRendezVousDao_Impl inside a transaction. Kind selects the statement holder: 1 uses
 * settingsTaskRef, while 0 and every other value use cachedSettings. Each branch binds the flag as
 * 1 or 0 to the first parameter and the timestamp to the second, then executes the statement as an
 * update or delete and returns the unit value. The transaction is ended first and the statement is
 * then released to its holder, whether or not the write succeeded.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;

import persistence.DatabaseBase;
import persistence.SharedSqliteStatement;
import app.database.InsertableStatement;
import core.UnitValue;

import java.util.concurrent.Callable;

public final class FlagUpdateCallable implements Callable {
    // Selects which shared statement sets the flag.
    public final int kind;
    /**
     * Typed as Object and cast to MedicamentRendezVousDao_Impl in every branch, so passing another
     * type fails with ClassCastException only when call runs, not at construction.
     */
    public final Object dao;
    public final boolean flag;
    public final long timestamp;

    /**
     * The kind comes last in the argument list, after dao, flag and timestamp, although it is the
     * first field assigned.
     */
    public FlagUpdateCallable(Object obj, boolean z, long j, int i) {
        this.kind = i;
        this.dao = obj;
        this.flag = z;
        this.timestamp = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                final MedicamentRendezVousDao_Impl medicamentRendezVousDao_Impl = (MedicamentRendezVousDao_Impl) this.dao;
                SharedSqliteStatement authUiState = (DaoStatement) medicamentRendezVousDao_Impl.cachedSettings;
                DatabaseBase branerexDatabase_Impl = (BranerexDatabase_Impl) medicamentRendezVousDao_Impl.database;
                InsertableStatement acquire = authUiState.acquire();
                // bindLong has no boolean form, so true is bound as 1 and false as 0; for example,
                // flag true with timestamp 42 binds parameter 1 to 1 and parameter 2 to 42.
                acquire.bindLong(1, this.flag ? 1L : 0L);
                acquire.bindLong(2, this.timestamp);
                try {
                    branerexDatabase_Impl.beginTransaction();
                    try {
                        // Any result of executeUpdateDelete is ignored; when no exception is
                        // thrown, the caller always receives UnitValue.instance, even if no row
                        // matched.
                        acquire.executeUpdateDelete();
                        branerexDatabase_Impl.setTransactionSuccessful();
                        return UnitValue.instance;
                    } finally {
                        branerexDatabase_Impl.endTransaction();
                    }
                } finally {
                    authUiState.release(acquire);
                }
            // Kind 1 is the only branch that writes through settingsTaskRef; otherwise it keeps
            // the same bind, transaction and release order as case 0.
            case 1:
                final MedicamentRendezVousDao_Impl medicamentRendezVousDao_Impl2 = (MedicamentRendezVousDao_Impl) this.dao;
                SharedSqliteStatement authUiState2 = (DaoStatement) medicamentRendezVousDao_Impl2.settingsTaskRef;
                DatabaseBase branerexDatabase_Impl2 = (BranerexDatabase_Impl) medicamentRendezVousDao_Impl2.database;
                InsertableStatement acquire2 = authUiState2.acquire();
                acquire2.bindLong(1, this.flag ? 1L : 0L);
                acquire2.bindLong(2, this.timestamp);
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
            default:
                final MedicamentRendezVousDao_Impl medicamentRendezVousDao_Impl3 = (MedicamentRendezVousDao_Impl) this.dao;
                SharedSqliteStatement authUiState3 = (DaoStatement) medicamentRendezVousDao_Impl3.cachedSettings;
                DatabaseBase branerexDatabase_Impl3 = (BranerexDatabase_Impl) medicamentRendezVousDao_Impl3.database;
                InsertableStatement acquire3 = authUiState3.acquire();
                acquire3.bindLong(1, this.flag ? 1L : 0L);
                acquire3.bindLong(2, this.timestamp);
                try {
                    branerexDatabase_Impl3.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        branerexDatabase_Impl3.setTransactionSuccessful();
                        return UnitValue.instance;
                    } finally {
                        branerexDatabase_Impl3.endTransaction();
                    }
                } finally {
                    authUiState3.release(acquire3);
                }
        }
    }
}
