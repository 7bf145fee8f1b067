/*
 * Binds value as text parameter 1 of one of two statements held by CacheJournalDaoImpl, runs it in
 * a transaction, and returns UnitValue.INSTANCE. Kind 0 takes the statement from the dao's
 * converters field, and any other kind takes it from updateAdapter. Both fields are cast to
 * DaoStatement, so each must hold that type at call time.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;
import core.UnitValue;
import data.dao.impl.CacheJournalDaoImpl;
import app.database.InsertableStatement;
import persistence.DatabaseBase;
import persistence.SharedSqliteStatement;

import java.util.concurrent.Callable;

public final class StringDeleteTask implements Callable {
   // Selects which statement of the DAO this task runs.
   public final int kind;
   public final CacheJournalDaoImpl dao;
   /**
    * Bound as text into parameter 1 of the chosen statement.
    */
   public final String value;

   public StringDeleteTask(CacheJournalDaoImpl dao, String value, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
            // For kind 0 the converters field holds the statement; it is cast to DaoStatement and
            // used as the statement holder.
            SharedSqliteStatement statement = (DaoStatement)this.dao.converters;
            DatabaseBase database = (BranerexDatabase_Impl)this.dao.database;
            // Acquired before the transaction and released in the outer finally on every path.
            InsertableStatement stmt = statement.acquire();
            stmt.bindString(1, this.value);

            Object result;
            try {
               database.beginTransaction();

               try {
                  stmt.executeUpdateDelete();
                  database.setTransactionSuccessful();
                  // Set only after success is marked; the row count from executeUpdateDelete is
                  // not returned.
                  result = UnitValue.INSTANCE;
               } finally {
                  database.endTransaction();
               }
            } finally {
               statement.release(stmt);
            }

            return (Object)result;
         // Every kind other than 0 uses updateAdapter, with the same bind, transaction and release
         // order.
         default:
            SharedSqliteStatement statement2 = (DaoStatement)this.dao.updateAdapter;
            DatabaseBase database2 = (BranerexDatabase_Impl)this.dao.database;
            InsertableStatement stmt2 = statement2.acquire();
            stmt2.bindString(1, this.value);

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

            return (Object)result2;
      }
   }
}
