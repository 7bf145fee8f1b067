// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package query;

import app.database.SqlProgram;
import app.database.SqlStatement;

/**
 * Stands in for androidx.room.RoomSQLiteQuery (the generated code also calls acquire and release by
 * their short names f and i): a query with its arguments, bound later to the statement that
 * runs it. Queries are not pooled here, so release keeps the query usable.
 */
public final class RoomSqlQuery implements SqlStatement, SqlProgram {
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int DOUBLE = 3;
    private static final int STRING = 4;
    private static final int BLOB = 5;

    private final String sql;
    private final int argCount;
    private final int[] types;
    private final Object[] values;

    private RoomSqlQuery(int argCount, String sql) {
        this.sql = sql;
        this.argCount = argCount;
        this.types = new int[argCount + 1];
        this.values = new Object[argCount + 1];
    }

    public static RoomSqlQuery acquire(int argCount, String sql) {
        return new RoomSqlQuery(argCount, sql);
    }

    public static RoomSqlQuery f(int argCount, String sql) {
        return acquire(argCount, sql);
    }

    public void release() {
    }

    public void i() {
        release();
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgumentCount() {
        return argCount;
    }

    @Override
    public void bindTo(SqlProgram statement) {
        for (int index = 1; index <= argCount; index++) {
            switch (types[index]) {
                case LONG:
                    statement.bindLong(index, (Long) values[index]);
                    break;
                case DOUBLE:
                    statement.bindDouble(index, (Double) values[index]);
                    break;
                case STRING:
                    statement.bindString(index, (String) values[index]);
                    break;
                case BLOB:
                    statement.bindBlob(index, (byte[]) values[index]);
                    break;
                default:
                    statement.bindNull(index);
                    break;
            }
        }
    }

    @Override
    public void bindNull(int index) {
        set(index, NULL, null);
    }

    @Override
    public void bindLong(int index, long value) {
        set(index, LONG, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        set(index, DOUBLE, value);
    }

    @Override
    public void bindString(int index, String value) {
        set(index, STRING, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        set(index, BLOB, value);
    }

    @Override
    public void clearBindings() {
        java.util.Arrays.fill(types, 0);
        java.util.Arrays.fill(values, null);
    }

    @Override
    public void close() {
    }

    private void set(int index, int type, Object value) {
        types[index] = type;
        values[index] = value;
    }
}
