/*
 * Runs one shared, single-parameter statement held by the rendez-vous DAO. It picks the field by
 * kind, binds the id and executes the statement inside a transaction.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;

import app.database.InsertableStatement;
import kotlin.Unit;
import persistence.DatabaseBase;
import persistence.SharedSqliteStatement;

import java.util.concurrent.Callable;

/**
 * Runs a rendez-vous statement whose only parameter is an id, in a transaction. Kind 0 deletes by
 * id (patientInsertAdapter), 1 deletes a patient's rendez-vous (patientDeleteAdapter), any other
 * value marks the reminder sent (settingsTaskRef).
 */
public final class RendezVousIdCallable implements Callable {
    public final int kind;
    public final MedicamentRendezVousDao_Impl dao;
    public final long id;

    public RendezVousIdCallable(MedicamentRendezVousDao_Impl dao, long id, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        Object held;
        switch (this.kind) {
            case 0:
                held = this.dao.patientInsertAdapter;
                break;
            case 1:
                held = this.dao.patientDeleteAdapter;
                break;
            default:
                held = this.dao.settingsTaskRef;
                break;
        }
        // Each of the three fields must hold a DaoStatement, or this cast throws
        // ClassCastException.
        SharedSqliteStatement statement = (DaoStatement) held;
        DatabaseBase database = (BranerexDatabase_Impl) this.dao.database;
        InsertableStatement acquire = statement.acquire();
        acquire.bindLong(1, this.id);
        // Once the statement is acquired and bound, the outer try releases it even if beginning,
        // executing or ending the transaction throws.
        try {
            database.beginTransaction();
            try {
                // The affected-row count is discarded and Unit is returned.
                // setTransactionSuccessful is reached only if executeUpdateDelete returns, so a
                // throw skips it before endTransaction runs.
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }
}
