/*
 * Kind 0 uses the DAO's deleteStatement and every other kind uses its updateStatement; both paths
 * acquire, bind, execute and release in the same order.
 */
package app.data.dao;

import core.UnitValue;
import app.database.InsertableStatement;
import persistence.DatabaseBase;
import persistence.SharedSqliteStatement;

import java.util.concurrent.Callable;

/**
 * Runs one of two single-long statements of LectureGlucoseDaoImpl in a transaction and returns
 * UnitValue.INSTANCE once it commits.
 */
public final class LongUpdateTask implements Callable {
   // Selects which statement of the DAO this task runs.
   public final int kind;
   /**
    * Supplies both statements and the database whose transaction wraps them.
    */
   public final LectureGlucoseDaoImpl dao;
   /**
    * Bound as parameter 1 of whichever statement runs.
    */
   public final long value;

   /**
    * Parameter order is dao, value, kind, unlike the field order.
    */
   public LongUpdateTask(LectureGlucoseDaoImpl dao, long value, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
            SharedSqliteStatement statement = this.dao.deleteStatement;
            DatabaseBase database = this.dao.database;
            // Acquired and bound before the transaction. Release sits in the outer finally, so it
            // happens even if beginTransaction or the update throws.
            InsertableStatement stmt = statement.acquire();
            stmt.bindLong(1, this.value);

            Object result;
            try {
               database.beginTransaction();

               try {
                  stmt.executeUpdateDelete();
                  database.setTransactionSuccessful();
                  // result is assigned only after success is marked. On an exception nothing is
                  // returned, and the error propagates after endTransaction and release.
                  result = UnitValue.INSTANCE;
               } finally {
                  database.endTransaction();
               }
            } finally {
               statement.release(stmt);
            }

            return result;
         // Any kind other than 0, including negatives, takes this updateStatement path.
         default:
            SharedSqliteStatement statement2 = this.dao.updateStatement;
            DatabaseBase database2 = this.dao.database;
            InsertableStatement stmt2 = statement2.acquire();
            stmt2.bindLong(1, this.value);

            Object result2;
            try {
               database2.beginTransaction();

               try {
                  stmt2.executeUpdateDelete();
                  database2.setTransactionSuccessful();
                  result2 = UnitValue.INSTANCE;
               } finally {
                  database2.endTransaction();
               }
            } finally {
               statement2.release(stmt2);
            }

            return result2;
      }
   }
}
