/*
 * Executes a prepared HbA1c query against the database held in a DaoBundle and turns the cursor
 * into HbA1cEntity objects or a scalar, with the result shape chosen by an integer branch fixed at
 * construction. Each call opens a cursor through QueryRunner, resolves the entity columns by name,
 * maps rows, and closes the cursor in a finally block. Branches 0 to 4 also release the statement
 * there, while the default branch leaves it for finalize when the branch is 5. Mapping turns the
 * date text into java.time values through the bundle's Converters and throws IllegalStateException
 * when a required date comes back null.
 */
package app.data.dao;

import android.database.Cursor;

import app.ui.ChatUiHelpers;
import dbutil.QueryRunner;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.HbA1cEntity;

import query.RoomSqlQuery;
import holders.DaoBundle;
import converter.Converters;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs an HbA1c query; the branch selects the result shape (entity list,
 * single nullable entity, or a nullable double scalar).
 */
public final class Hba1cQueryCallable implements Callable<Object> {
    /**
     * Supplies the database and the Converters instance; both are cast to their concrete types in
     * call, so a bundle holding other types fails there with ClassCastException.
     */
    public final DaoBundle context;
    /**
     * Query run by every branch; branches 0 to 4 call release on it in their finally block after
     * each call, and the default branch does not.
     */
    public final RoomSqlQuery statement;
    /**
     * Selects the result shape: 0, 2 and 4 return a list of entities, 1 a single entity or null, 3
     * a Double or null, and any other value a list without releasing the statement.
     */
    public final int branch;

    public Hba1cQueryCallable(final DaoBundle context, final RoomSqlQuery statement, final int branch) {
        this.branch = branch;
        this.context = context;
        this.statement = statement;
    }

    /**
     * Returns Object because the branches produce different types, so callers must cast according
     * to the branch, e.g. branch 3 yields a Double or null while branch 1 yields an HbA1cEntity or
     * null.
     */
    @Override
    public Object call() {
        // Only branch 1 assigns this; it stays null when that query returns no row.
        HbA1cEntity result = null;
        switch (this.branch) {
            case 0:
                BranerexDatabase_Impl database = (BranerexDatabase_Impl) this.context.database;
                Converters converters = (Converters) this.context.converters;
                Cursor cursor = QueryRunner.query(database, this.statement, false);
                // The cursor opened above is closed by the matching finally block, which also runs
                // when a row fails to map.
                try {
                    // Column indices are looked up once by name before iterating, so the row loop
                    // reads by position and the column order in the query does not matter.
                    int i = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int i2 = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int i3 = ChatUiHelpers.getColumnIndexOrThrow("valeur", cursor);
                    int i4 = ChatUiHelpers.getColumnIndexOrThrow("dateMesure", cursor);
                    int i5 = ChatUiHelpers.getColumnIndexOrThrow("laboratoire", cursor);
                    int i6 = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int i7 = ChatUiHelpers.getColumnIndexOrThrow("estEstimation", cursor);
                    int i8 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int i9 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    // Presized to the row count; an empty cursor yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row 0 and the loop stops after the last row.
                    while (cursor.moveToNext()) {
                        // Ids are read as longs and valeur as a double, taken as-is with no null
                        // check or conversion.
                        long j = cursor.getLong(i);
                        long j2 = cursor.getLong(i2);
                        double d = cursor.getDouble(i3);
                        // A NULL dateMesure is handed to the converter as null rather than read as
                        // a string.
                        String string = cursor.isNull(i4) ? null : cursor.getString(i4);
                        LocalDate parseLocalDate = converters.toLocalDate(string);
                        // A date the converter cannot produce aborts the whole query with
                        // IllegalStateException; rows already mapped are discarded because the
                        // list is never returned.
                        if (parseLocalDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        // laboratoire and notes are read without an isNull check and passed
                        // straight to the entity.
                        String string2 = cursor.getString(i5);
                        String string3 = cursor.getString(i6);
                        // Stored as an integer: 0 maps to false and any other value, e.g. 1 or 2,
                        // maps to true.
                        boolean z = cursor.getInt(i7) != 0;
                        // createdAt takes the same null-to-converter path as dateMesure, while
                        // lastModified is read below as a raw long with no conversion.
                        LocalDateTime parseLocalDateTime = converters.toLocalDateTime(cursor.isNull(i8) ? null : cursor.getString(i8));
                        if (parseLocalDateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // Arguments follow the order id, patientId, valeur, dateMesure,
                        // laboratoire, notes, estEstimation, createdAt, lastModified; any change
                        // to the entity constructor must keep this order matched.
                        arrayList.add(new HbA1cEntity(j, j2, d, parseLocalDate, string2, string3, z, parseLocalDateTime, cursor.getLong(i9)));
                    }
                    return arrayList;
                } finally {
                    // Runs on return and on exception, so the cursor is closed and the statement
                    // released even when a row fails to map.
                    cursor.close();
                    this.statement.release();
                }
            // Same column mapping as branch 0 but reads at most the first row; any further rows
            // are ignored.
            case 1:
                BranerexDatabase_Impl database2 = (BranerexDatabase_Impl) this.context.database;
                Converters converters2 = (Converters) this.context.converters;
                Cursor cursor2 = QueryRunner.query(database2, this.statement, false);
                try {
                    int i10 = ChatUiHelpers.getColumnIndexOrThrow("id", cursor2);
                    int i11 = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor2);
                    int i12 = ChatUiHelpers.getColumnIndexOrThrow("valeur", cursor2);
                    int i13 = ChatUiHelpers.getColumnIndexOrThrow("dateMesure", cursor2);
                    int i14 = ChatUiHelpers.getColumnIndexOrThrow("laboratoire", cursor2);
                    int i15 = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor2);
                    int i16 = ChatUiHelpers.getColumnIndexOrThrow("estEstimation", cursor2);
                    int i17 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor2);
                    int i18 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor2);
                    // moveToFirst returns false on an empty cursor, which skips mapping and
                    // returns the still-null result.
                    if (cursor2.moveToFirst()) {
                        long j3 = cursor2.getLong(i10);
                        long j4 = cursor2.getLong(i11);
                        double d2 = cursor2.getDouble(i12);
                        String string4 = cursor2.isNull(i13) ? null : cursor2.getString(i13);
                        LocalDate parseLocalDate2 = converters2.toLocalDate(string4);
                        if (parseLocalDate2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        String string5 = cursor2.getString(i14);
                        String string6 = cursor2.getString(i15);
                        boolean z2 = cursor2.getInt(i16) != 0;
                        LocalDateTime parseLocalDateTime2 = converters2.toLocalDateTime(cursor2.isNull(i17) ? null : cursor2.getString(i17));
                        if (parseLocalDateTime2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // Reached only when a row exists and both dates convert; otherwise result
                        // stays null or the exception leaves after the finally block runs.
                        result = new HbA1cEntity(j3, j4, d2, parseLocalDate2, string5, string6, z2, parseLocalDateTime2, cursor2.getLong(i18));
                    }
                    return result;
                } finally {
                    cursor2.close();
                    this.statement.release();
                }
            // Maps rows exactly as branch 0 does; the two differ only in the statement the caller
            // supplies.
            case 2:
                BranerexDatabase_Impl database3 = (BranerexDatabase_Impl) this.context.database;
                Converters converters3 = (Converters) this.context.converters;
                Cursor cursor3 = QueryRunner.query(database3, this.statement, false);
                try {
                    int i19 = ChatUiHelpers.getColumnIndexOrThrow("id", cursor3);
                    int i20 = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor3);
                    int i21 = ChatUiHelpers.getColumnIndexOrThrow("valeur", cursor3);
                    int i22 = ChatUiHelpers.getColumnIndexOrThrow("dateMesure", cursor3);
                    int i23 = ChatUiHelpers.getColumnIndexOrThrow("laboratoire", cursor3);
                    int i24 = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor3);
                    int i25 = ChatUiHelpers.getColumnIndexOrThrow("estEstimation", cursor3);
                    int i26 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor3);
                    int i27 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor3);
                    ArrayList arrayList2 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        long j5 = cursor3.getLong(i19);
                        long j6 = cursor3.getLong(i20);
                        double d3 = cursor3.getDouble(i21);
                        String string7 = cursor3.isNull(i22) ? null : cursor3.getString(i22);
                        LocalDate parseLocalDate3 = converters3.toLocalDate(string7);
                        if (parseLocalDate3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        String string8 = cursor3.getString(i23);
                        String string9 = cursor3.getString(i24);
                        boolean z3 = cursor3.getInt(i25) != 0;
                        LocalDateTime parseLocalDateTime3 = converters3.toLocalDateTime(cursor3.isNull(i26) ? null : cursor3.getString(i26));
                        if (parseLocalDateTime3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        arrayList2.add(new HbA1cEntity(j5, j6, d3, parseLocalDate3, string8, string9, z3, parseLocalDateTime3, cursor3.getLong(i27)));
                    }
                    return arrayList2;
                } finally {
                    cursor3.close();
                    this.statement.release();
                }
            // Reads one scalar from column 0 of the first row instead of entity columns, so no
            // converters or column lookups are needed.
            case 3:
                Cursor cursor4 = QueryRunner.query((BranerexDatabase_Impl) this.context.database, this.statement, false);
                try {
                    // An empty result and a NULL first column both give null; a first row whose
                    // column 0 holds 6.5 gives Double 6.5.
                    return (cursor4.moveToFirst() && !cursor4.isNull(0)) ? Double.valueOf(cursor4.getDouble(0)) : null;
                } finally {
                    cursor4.close();
                    this.statement.release();
                }
            // Same list mapping as branch 0, with the same release of the statement afterwards.
            case 4:
                BranerexDatabase_Impl database4 = (BranerexDatabase_Impl) this.context.database;
                Converters converters4 = (Converters) this.context.converters;
                Cursor cursor5 = QueryRunner.query(database4, this.statement, false);
                try {
                    int i28 = ChatUiHelpers.getColumnIndexOrThrow("id", cursor5);
                    int i29 = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor5);
                    int i30 = ChatUiHelpers.getColumnIndexOrThrow("valeur", cursor5);
                    int i31 = ChatUiHelpers.getColumnIndexOrThrow("dateMesure", cursor5);
                    int i32 = ChatUiHelpers.getColumnIndexOrThrow("laboratoire", cursor5);
                    int i33 = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor5);
                    int i34 = ChatUiHelpers.getColumnIndexOrThrow("estEstimation", cursor5);
                    int i35 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor5);
                    int i36 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor5);
                    ArrayList arrayList3 = new ArrayList(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        long j7 = cursor5.getLong(i28);
                        long j8 = cursor5.getLong(i29);
                        double d4 = cursor5.getDouble(i30);
                        String string10 = cursor5.isNull(i31) ? null : cursor5.getString(i31);
                        LocalDate parseLocalDate4 = converters4.toLocalDate(string10);
                        if (parseLocalDate4 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        String string11 = cursor5.getString(i32);
                        String string12 = cursor5.getString(i33);
                        boolean z4 = cursor5.getInt(i34) != 0;
                        LocalDateTime parseLocalDateTime4 = converters4.toLocalDateTime(cursor5.isNull(i35) ? null : cursor5.getString(i35));
                        if (parseLocalDateTime4 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        arrayList3.add(new HbA1cEntity(j7, j8, d4, parseLocalDate4, string11, string12, z4, parseLocalDateTime4, cursor5.getLong(i36)));
                    }
                    return arrayList3;
                } finally {
                    cursor5.close();
                    this.statement.release();
                }
            // Reached for every branch outside 0 to 4, including 5; rows are mapped as in branch
            // 0, but the finally below only closes the cursor and leaves the statement unreleased.
            default:
                BranerexDatabase_Impl database5 = (BranerexDatabase_Impl) this.context.database;
                Converters converters5 = (Converters) this.context.converters;
                Cursor cursor6 = QueryRunner.query(database5, this.statement, false);
                try {
                    int i37 = ChatUiHelpers.getColumnIndexOrThrow("id", cursor6);
                    int i38 = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor6);
                    int i39 = ChatUiHelpers.getColumnIndexOrThrow("valeur", cursor6);
                    int i40 = ChatUiHelpers.getColumnIndexOrThrow("dateMesure", cursor6);
                    int i41 = ChatUiHelpers.getColumnIndexOrThrow("laboratoire", cursor6);
                    int i42 = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor6);
                    int i43 = ChatUiHelpers.getColumnIndexOrThrow("estEstimation", cursor6);
                    int i44 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor6);
                    int i45 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor6);
                    ArrayList arrayList4 = new ArrayList(cursor6.getCount());
                    while (cursor6.moveToNext()) {
                        long j9 = cursor6.getLong(i37);
                        long j10 = cursor6.getLong(i38);
                        double d5 = cursor6.getDouble(i39);
                        String string13 = cursor6.isNull(i40) ? null : cursor6.getString(i40);
                        LocalDate parseLocalDate5 = converters5.toLocalDate(string13);
                        if (parseLocalDate5 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        String string14 = cursor6.getString(i41);
                        String string15 = cursor6.getString(i42);
                        boolean z5 = cursor6.getInt(i43) != 0;
                        LocalDateTime parseLocalDateTime5 = converters5.toLocalDateTime(cursor6.isNull(i44) ? null : cursor6.getString(i44));
                        if (parseLocalDateTime5 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        arrayList4.add(new HbA1cEntity(j9, j10, d5, parseLocalDate5, string14, string15, z5, parseLocalDateTime5, cursor6.getLong(i45)));
                    }
                    return arrayList4;
                } finally {
                    cursor6.close();
                }
        }
    }

    /** Branch 5 keeps its query after each call and releases it only when this callable is finalized. */
    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws Throwable {
        // Branch 5 releases the statement and returns without calling super.finalize; every other
        // branch only delegates to super.finalize.
        switch (this.branch) {
            case 5:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
