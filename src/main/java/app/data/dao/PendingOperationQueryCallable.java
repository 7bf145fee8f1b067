/*
 * Runs a prepared RoomSqlQuery against the DaoBundle's database and maps the resulting cursor,
 * with kind choosing the shape of the result. Kind 0 turns each row into a PendingOperationEntity
 * and returns them in an ArrayList. Any other kind returns the integer in the first column of the
 * first row, or 0 when the query yields no row. Both branches close the cursor and release the
 * query in a finally block, whether or not reading throws.
 */
package app.data.dao;

import android.database.Cursor;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.PendingOperationEntity;

import query.RoomSqlQuery;
import holders.DaoBundle;
import app.ui.ChatUiHelpers;
import dbutil.QueryRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PendingOperationQueryCallable implements Callable {
    // 0 reads all pending operations, otherwise reads a single count.
    public final int kind;
    public final DaoBundle dao;
    public final RoomSqlQuery sql;

    public PendingOperationQueryCallable(DaoBundle daoBundle, RoomSqlQuery roomSqlQuery, int i) {
        this.kind = i;
        this.dao = daoBundle;
        this.sql = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                int columnIndexOrThrow;
                BranerexDatabase_Impl branerexDatabase_Impl = (BranerexDatabase_Impl) this.dao.database;
                RoomSqlQuery roomSqlQuery = this.sql;
                Cursor cursorQuery = QueryRunner.query(branerexDatabase_Impl, roomSqlQuery, false);
                try {
                    // Column indexes are looked up by name once, before the loop, so each row then
                    // needs only positional reads.
                    int columnIndexOrThrow3 = ChatUiHelpers.getColumnIndexOrThrow("id", cursorQuery);
                    int columnIndexOrThrow4 = ChatUiHelpers.getColumnIndexOrThrow("operationType", cursorQuery);
                    int columnIndexOrThrow5 = ChatUiHelpers.getColumnIndexOrThrow("collection", cursorQuery);
                    int columnIndexOrThrow6 = ChatUiHelpers.getColumnIndexOrThrow("documentId", cursorQuery);
                    int columnIndexOrThrow7 = ChatUiHelpers.getColumnIndexOrThrow("payload", cursorQuery);
                    int columnIndexOrThrow8 = ChatUiHelpers.getColumnIndexOrThrow("retryCount", cursorQuery);
                    int columnIndexOrThrow9 = ChatUiHelpers.getColumnIndexOrThrow("maxRetries", cursorQuery);
                    int columnIndexOrThrow10 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursorQuery);
                    int columnIndexOrThrow11 = ChatUiHelpers.getColumnIndexOrThrow("lastAttemptAt", cursorQuery);
                    columnIndexOrThrow = ChatUiHelpers.getColumnIndexOrThrow("status", cursorQuery);
                    // The list is sized to the cursor's row count up front; an empty result gives
                    // an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Constructor arguments follow the lookups above: id, operationType,
                        // collection, documentId, payload, retryCount, maxRetries, createdAt,
                        // lastAttemptAt, status. Reordering either list can swap fields of the
                        // same type, such as the string columns, without any error.
                        arrayList.add(new PendingOperationEntity(cursorQuery.getLong(columnIndexOrThrow3), cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getString(columnIndexOrThrow5), cursorQuery.getString(columnIndexOrThrow6), cursorQuery.getString(columnIndexOrThrow7), cursorQuery.getInt(columnIndexOrThrow8), cursorQuery.getInt(columnIndexOrThrow9), cursorQuery.getLong(columnIndexOrThrow10), cursorQuery.getLong(columnIndexOrThrow11), cursorQuery.getString(columnIndexOrThrow)));
                    }
                    return arrayList;
                } finally {
                    // Runs on success and on exception alike, so the cursor and the query are
                    // freed even if a column lookup or a row read fails.
                    cursorQuery.close();
                    roomSqlQuery.release();
                }
            default:
                BranerexDatabase_Impl branerexDatabase_Impl2 = (BranerexDatabase_Impl) this.dao.database;
                RoomSqlQuery roomSqlQuery2 = this.sql;
                Cursor cursorQuery2 = QueryRunner.query(branerexDatabase_Impl2, roomSqlQuery2, false);
                try {
                    // Only the first column of the first row is read; for example, a query
                    // yielding the single value 5 returns Integer 5, and an empty cursor returns
                    // 0.
                    return Integer.valueOf(cursorQuery2.moveToFirst() ? cursorQuery2.getInt(0) : 0);
                } finally {
                    cursorQuery2.close();
                    roomSqlQuery2.release();
                }
        }
    }
}
