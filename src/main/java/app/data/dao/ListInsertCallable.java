package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;

import kotlin.Unit;
import persistence.DatabaseBase;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list of entities in one transaction through the DAO's insert adapter (dataSource):
 * either all rows are written or none. table names the table the caller means, 2 medicaments or 4
 * rendez_vous; the DAO instance's own adapter serves it.
 */
public final class ListInsertCallable implements Callable {
    public final int table;
    public final MedicamentRendezVousDao_Impl dao;
    public final List entities;

    public ListInsertCallable(int table, MedicamentRendezVousDao_Impl dao, List entities) {
        this.table = table;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        DatabaseBase database = (BranerexDatabase_Impl) this.dao.database;
        database.beginTransaction();
        try {
            e2.i adapter = (e2.i) this.dao.dataSource;
            for (Object entity : this.entities) {
                adapter.insertAndReturnId(entity);
            }
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
