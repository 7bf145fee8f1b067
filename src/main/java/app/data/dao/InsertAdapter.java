/*
 * Gives the insert SQL and the column binding for two tables, selected by kind: c() returns the
 * statement text and e() fills its placeholders from the entity. The bind indexes follow the
 * column order of each INSERT, so adding or reordering a column means changing both methods
 * together.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.AiCacheEntity;
import com.branerex.data.entity.PendingOperationEntity;

import app.database.InsertableStatement;

/**
 * Insert adapter of the tables that need no type converter: kind 0 the AI cache (an entry replaces
 * the one of the same hash), any other value the pending operations.
 */
public final class InsertAdapter extends e2.i {
    public final int kind;

    public InsertAdapter(BranerexDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0: return "INSERT OR REPLACE INTO `ai_cache` (`queryHash`,`response`,`createdAt`,`expiresAt`,`hitCount`,`hmac`) VALUES (?,?,?,?,?,?)";
            // nullif(?, 0) turns a bound id of 0 into NULL, so an operation with id 0 is not
            // stored under the literal key 0; with an INTEGER PRIMARY KEY column SQLite then
            // assigns the next rowid. OR ABORT makes a constraint violation fail this statement
            // and undo its changes.
            default: return "INSERT OR ABORT INTO `pending_operations` (`id`,`operationType`,`collection`,`documentId`,`payload`,`retryCount`,`maxRetries`,`createdAt`,`lastAttemptAt`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void e(InsertableStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                AiCacheEntity entry = (AiCacheEntity) entity;
                statement.bindString(1, entry.getQueryHash());
                statement.bindString(2, entry.getResponse());
                statement.bindLong(3, entry.getCreatedAt());
                statement.bindLong(4, entry.getExpiresAt());
                statement.bindLong(5, entry.getHitCount());
                statement.bindString(6, entry.getHmac());
                return;
            }
            default: {
                PendingOperationEntity operation = (PendingOperationEntity) entity;
                // Binds the raw id even when it is 0, because the nullif in the SQL handles that
                // case rather than this code.
                statement.bindLong(1, operation.getId());
                statement.bindString(2, operation.getOperationType());
                statement.bindString(3, operation.getCollection());
                statement.bindString(4, operation.getDocumentId());
                statement.bindString(5, operation.getPayload());
                statement.bindLong(6, operation.getRetryCount());
                statement.bindLong(7, operation.getMaxRetries());
                statement.bindLong(8, operation.getCreatedAt());
                statement.bindLong(9, operation.getLastAttemptAt());
                statement.bindString(10, operation.getStatus());
                return;
            }
        }
    }
}
