/*
 * Performs one write of a glucose reading through the adapters held by LectureGlucoseDaoImpl.
 * Every branch calls database.c() first, calls p() only after the adapter returns without
 * throwing, and calls j() in finally, so j() runs even when the write throws.
 */
package app.data.dao;

import com.branerex.data.entity.LectureGlucoseEntity;

import java.util.concurrent.Callable;

/**
 * Runs one write of a glucose reading inside a transaction: kind 0 inserts and
 * returns the new row id, the other kinds run one of the DAO's delete/update adapters.
 */
public final class WriteCallable implements Callable {
        /**
         * 0 inserts, 1 deletes, and any other value updates.
         */
        public final int kind;
        public final LectureGlucoseDaoImpl dao;
        public final LectureGlucoseEntity entity;

        public WriteCallable(LectureGlucoseDaoImpl dao, LectureGlucoseEntity entity, int kind) {
                this.kind = kind;
                this.dao = dao;
                this.entity = entity;
        }

        @Override
        public final Object call() {
                switch (this.kind) {
                    case 0: {
                            LectureGlucoseDaoImpl dao = this.dao;
                            persistence.DatabaseBase database = dao.database;
                            database.c();
                            Long insertedId;
                            try {
                                    // A failure here skips p() but still reaches j().
                                    insertedId = dao.insertAdapter.insertAndReturnId(entity);
                                    database.p();
                            } finally {
                                    database.j();
                            }
                            // The boxed row id is returned only after j() has run.
                            return insertedId;
                    }

                    case 1: {
                            LectureGlucoseDaoImpl dao = this.dao;
                            persistence.DatabaseBase database = dao.database;
                            database.c();
                            try {
                                    dao.deleteAdapter.handle(entity);
                                    database.p();
                            } finally {
                                    database.j();
                            }
                            // Delete and update return the fixed value O6.B_2.a rather than a row
                            // count.
                            return O6.B_2.a;
                    }

                    default: {
                            LectureGlucoseDaoImpl dao = this.dao;
                            persistence.DatabaseBase database = dao.database;
                            database.c();
                            try {
                                    dao.updateAdapter.handle(entity);
                                    database.p();
                            } finally {
                                    database.j();
                            }
                            return O6.B_2.a;
                    }
                }
        }
}
