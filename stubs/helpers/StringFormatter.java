// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package helpers;

import android.os.CancellationSignal;

import app.database.SqlProgram;

/**
 * Stands in for androidx.room.util.StringUtil and the binding helper the generated queries share:
 * builders for SQL text and a long bound before the query runs.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Appends count placeholders, separated by commas: 3 gives "?,?,?". */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int index = 0; index < count; index++) {
            builder.append('?');
            if (index < count - 1) {
                builder.append(',');
            }
        }
    }

    /** Binds value at index and gives the signal the query is then run with. */
    public static CancellationSignal bindWithSignal(SqlProgram statement, int index, long value) {
        statement.bindLong(index, value);
        return new CancellationSignal();
    }
}
