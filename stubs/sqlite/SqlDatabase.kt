// Stand-in for androidx.sqlite: SupportSQLiteDatabase under the name some decompiled callers use;
// query(sql) hands on to Android's SQLite.
package sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class SqlDatabase(@JvmField val database: SQLiteDatabase) {
    fun query(sql: String): Cursor = database.rawQuery(sql, null)
}
