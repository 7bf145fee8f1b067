/*
 * Performs one write of a MedicamentEntity through a MedicamentRendezVousDao_Impl inside a
 * database transaction, selected by kind. Kinds 0 and 1 pass the entity to handle on the objects
 * in the dao's clock and settingsStore fields and return the unit value. Any other kind passes it
 * to insertAndReturnId on dataSource and returns the resulting Long. In every branch the
 * transaction is ended in a finally block, and the success mark is set only when the write returns
 * without throwing.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.MedicamentEntity;

import persistence.DatabaseBase;
import core.UnitValue;

import java.util.concurrent.Callable;

public final class MedicamentWriteCallable implements Callable {
    // Selects which write on the entity this callable performs.
    public final int kind;
    public final MedicamentRendezVousDao_Impl dao;
    public final MedicamentEntity entity;

    public MedicamentWriteCallable(MedicamentRendezVousDao_Impl medicamentRendezVousDao_Impl, MedicamentEntity medicamentEntity, int i) {
        this.kind = i;
        this.dao = medicamentRendezVousDao_Impl;
        this.entity = medicamentEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                MedicamentRendezVousDao_Impl medicamentRendezVousDao_Impl = this.dao;
                DatabaseBase branerexDatabase_Impl = (BranerexDatabase_Impl) medicamentRendezVousDao_Impl.database;
                // The transaction opens before the try, so endTransaction in the finally block
                // runs only after beginTransaction has succeeded.
                branerexDatabase_Impl.beginTransaction();
                try {
                    ((e2.i) medicamentRendezVousDao_Impl.clock).handle(this.entity);
                    branerexDatabase_Impl.setTransactionSuccessful();
                } finally {
                    branerexDatabase_Impl.endTransaction();
                }
                // Reached only after endTransaction has returned, so the caller sees the unit
                // value only once the transaction has been ended.
                return UnitValue.instance;
            case 1:
                MedicamentRendezVousDao_Impl medicamentRendezVousDao_Impl2 = this.dao;
                DatabaseBase branerexDatabase_Impl2 = (BranerexDatabase_Impl) medicamentRendezVousDao_Impl2.database;
                branerexDatabase_Impl2.beginTransaction();
                try {
                    ((e2.i) medicamentRendezVousDao_Impl2.settingsStore).handle(this.entity);
                    branerexDatabase_Impl2.setTransactionSuccessful();
                } finally {
                    branerexDatabase_Impl2.endTransaction();
                }
                return UnitValue.instance;
            default:
                MedicamentRendezVousDao_Impl medicamentRendezVousDao_Impl3 = this.dao;
                DatabaseBase branerexDatabase_Impl3 = (BranerexDatabase_Impl) medicamentRendezVousDao_Impl3.database;
                branerexDatabase_Impl3.beginTransaction();
                // Declared outside the try so the id assigned inside it can still be returned
                // after the finally block closes the transaction.
                Long rowId;
                try {
                    rowId = ((e2.i) medicamentRendezVousDao_Impl3.dataSource).insertAndReturnId(this.entity);
                    branerexDatabase_Impl3.setTransactionSuccessful();
                } finally {
                    branerexDatabase_Impl3.endTransaction();
                }
                // This kind returns a row id instead of UnitValue.instance, so its callers get
                // back a Long.
                return rowId;
        }
    }
}
