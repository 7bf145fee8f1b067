package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.RendezVousEntity;

import kotlin.Unit;
import persistence.DatabaseBase;

import java.util.concurrent.Callable;

/**
 * Runs one write of a rendez-vous in its own transaction, like MedicamentWriteCallable: kind 0
 * deletes through clock, 1 updates through settingsStore, any other value inserts through
 * dataSource and gives the new row id.
 */
public final class RendezVousWriteCallable implements Callable {
    public final int kind;
    public final MedicamentRendezVousDao_Impl dao;
    public final RendezVousEntity entity;

    public RendezVousWriteCallable(MedicamentRendezVousDao_Impl dao, RendezVousEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        DatabaseBase database = (BranerexDatabase_Impl) this.dao.database;
        database.beginTransaction();
        try {
            Object result;
            switch (this.kind) {
                case 0:
                    ((e2.i) this.dao.clock).handle(this.entity);
                    result = Unit.INSTANCE;
                    break;
                case 1:
                    ((e2.i) this.dao.settingsStore).handle(this.entity);
                    result = Unit.INSTANCE;
                    break;
                default:
                    result = ((e2.i) this.dao.dataSource).insertAndReturnId(this.entity);
                    break;
            }
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
