/*
 * Applies one write of a single JournalEntity through the DAO holder, chosen by taskId: 0 passes
 * the entity to insertAdapter's insertAndReturnId and returns that Long, 1 hands it to
 * deleteAdapter, and any other id hands it to updateAdapter. Each branch calls c() on the database
 * first, then p() only after the adapter call returns, and j() in finally, so p() is skipped when
 * the adapter throws while j() still runs.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.JournalEntity;

import data.dao.impl.CacheJournalDaoImpl;

import java.util.concurrent.Callable;

public final class JournalWriteTask implements Callable {
    public final int taskId;
    public final CacheJournalDaoImpl daoHolder;
    public final JournalEntity entity;

    /**
     * taskId is the last parameter and is not validated, so any id other than 0 or 1 performs the
     * update branch.
     */
    public JournalWriteTask(CacheJournalDaoImpl cacheJournalDao, JournalEntity journalEntity, int i) {
        this.taskId = i;
        this.daoHolder = cacheJournalDao;
        this.entity = journalEntity;
    }

    @Override
    public final Object call() {
        switch ( this.taskId) {
            case 0: {
                BranerexDatabase_Impl database = (BranerexDatabase_Impl)this.daoHolder.database;
                database.c();
                try {
                    Long insertedId = ((e2.i)this.daoHolder.insertAdapter).insertAndReturnId(this.entity);
                    database.p();
                    return insertedId;
                }
                finally {
                    database.j();
                }
            }
            case 1: {
                BranerexDatabase_Impl database = (BranerexDatabase_Impl)this.daoHolder.database;
                database.c();
                try {
                    ((e2.i)this.daoHolder.deleteAdapter).handle(this.entity);
                    database.p();
                    // Delete and update return O6.B_2.a rather than a row count, so only the
                    // insert branch gives the caller a value derived from the write.
                    return O6.B_2.a;
                }
                finally {
                    database.j();
                }
            }
            default: {
                BranerexDatabase_Impl database = (BranerexDatabase_Impl)this.daoHolder.database;
                database.c();
                try {
                    ((e2.i)this.daoHolder.updateAdapter).handle(this.entity);
                    database.p();
                    return O6.B_2.a;
                }
                finally {
                    database.j();
                }
            }
        }
    }
}
