/*
 * Runs one prepared AI-cache query and maps its cursor according to kind. Kind 0 reads column 0 of
 * the first row as an Integer, and any other kind maps the first row to an AiCacheEntity by column
 * name. The cursor is closed and the statement released in finally, whether the read returns or
 * throws.
 */
package app.data.dao;

import android.database.Cursor;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.AiCacheEntity;

import app.ui.ChatUiHelpers;
import data.dao.impl.CacheJournalDaoImpl;
import dbutil.QueryRunner;
import query.RoomSqlQuery;

import java.util.concurrent.Callable;

/**
 * Runs one AI cache read and releases its query: kind 0 gives the Integer of the first column (a
 * count, 0 for no row), any other value the first row as an AiCacheEntity, or null.
 */
public final class AiCacheQueryTask implements Callable {
    public final CacheJournalDaoImpl dao;
    public final RoomSqlQuery statement;
    public final int kind;

    public AiCacheQueryTask(CacheJournalDaoImpl dao, RoomSqlQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Cursor cursor = QueryRunner.query((BranerexDatabase_Impl) this.dao.database, this.statement, false);
        try {
            switch (this.kind) {
                case 0:
                    // An empty result yields 0, not null.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                default:
                    // Indexes are looked up by name before moving the cursor, so a result without
                    // one of these columns throws even when it has no rows.
                    int queryHashIndex = ChatUiHelpers.getColumnIndexOrThrow("queryHash", cursor);
                    int responseIndex = ChatUiHelpers.getColumnIndexOrThrow("response", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int expiresAtIndex = ChatUiHelpers.getColumnIndexOrThrow("expiresAt", cursor);
                    int hitCountIndex = ChatUiHelpers.getColumnIndexOrThrow("hitCount", cursor);
                    int hmacIndex = ChatUiHelpers.getColumnIndexOrThrow("hmac", cursor);
                    // Only the first row is read; any further rows are ignored.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    return new AiCacheEntity(cursor.getString(queryHashIndex), cursor.getString(responseIndex),
                            cursor.getLong(createdAtIndex), cursor.getLong(expiresAtIndex), cursor.getInt(hitCountIndex),
                            cursor.getString(hmacIndex));
            }
        } finally {
            // This runs on every path, including the exception from a missing column.
            cursor.close();
            this.statement.release();
        }
    }
}
