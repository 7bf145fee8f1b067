package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;

import data.dao.impl.CacheJournalDaoImpl;
import kotlin.Unit;
import persistence.DatabaseBase;

import java.util.concurrent.Callable;

/**
 * Writes one AI cache entry in a transaction through the DAO's insert adapter; an entry of the
 * same hash is replaced. kind is 0, the one write of the cache.
 */
public final class AiCacheInsertTask implements Callable {
    public final int kind;
    public final CacheJournalDaoImpl dao;
    public final Object entry;

    public AiCacheInsertTask(int kind, CacheJournalDaoImpl dao, Object entry) {
        this.kind = kind;
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public final Object call() {
        DatabaseBase database = (BranerexDatabase_Impl) this.dao.database;
        database.beginTransaction();
        try {
            ((e2.i) this.dao.insertAdapter).insertAndReturnId(this.entry);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
