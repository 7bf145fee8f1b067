/*
 * Writes one PatientEntity through a DaoBundle inside a database transaction, with kind choosing
 * the adapter. Kind 0 inserts through __insertAdapterOfPatientEntity and returns the Long from
 * insertAndReturnId. Kind 1 passes the entity to handle on __updateAdapterOfPatientEntity, and any
 * other kind passes it to handle on __deleteAdapterOfPatientEntity; both of these return the unit
 * value. Each transaction is ended in a finally block, with the success mark set only after the
 * write returns.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.PatientEntity;

import persistence.DatabaseBase;
import holders.DaoBundle;
import core.UnitValue;

import java.util.concurrent.Callable;

public final class PatientWriteCallable implements Callable {
    // Selects insert, update or delete of the patient.
    public final int kind;
    public final DaoBundle dao;
    public final PatientEntity entity;

    public PatientWriteCallable(DaoBundle daoBundle, PatientEntity patientEntity, int i) {
        this.kind = i;
        this.dao = daoBundle;
        this.entity = patientEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                DaoBundle daoBundle = this.dao;
                DatabaseBase roomDatabase = (BranerexDatabase_Impl) daoBundle.database;
                roomDatabase.beginTransaction();
                // Assigned inside the try and returned after the finally block, so the id reaches
                // the caller only when both the insert and endTransaction complete without
                // throwing.
                Long objExecuteInsert;
                try {
                    objExecuteInsert = ((e2.i) daoBundle.__insertAdapterOfPatientEntity).insertAndReturnId(this.entity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return objExecuteInsert;
            case 1:
                DaoBundle daoBundle2 = this.dao;
                DatabaseBase roomDatabase2 = (BranerexDatabase_Impl) daoBundle2.database;
                roomDatabase2.beginTransaction();
                try {
                    ((e2.i) daoBundle2.__updateAdapterOfPatientEntity).handle(this.entity);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return UnitValue.instance;
            // Every kind other than 0 and 1 reaches this branch, so any such value deletes the
            // patient.
            default:
                DaoBundle daoBundle3 = this.dao;
                DatabaseBase roomDatabase3 = (BranerexDatabase_Impl) daoBundle3.database;
                roomDatabase3.beginTransaction();
                try {
                    ((e2.i) daoBundle3.__deleteAdapterOfPatientEntity).handle(this.entity);
                    roomDatabase3.setTransactionSuccessful();
                } finally {
                    roomDatabase3.endTransaction();
                }
                return UnitValue.instance;
        }
    }
}
