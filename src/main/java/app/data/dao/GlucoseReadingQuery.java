/*
 * Runs one prepared SQL statement against the DAO's database and turns the resulting cursor into a
 * value, with kind choosing both the mapping and who releases the statement. Kinds 0, 1, 2, 4, 5
 * and the default map every row to a LectureGlucoseEntity list; kind 7 maps only the first row.
 * Kinds 3 and 8 read eight columns by position into GlucoseStatistics, kind 6 reads one nullable
 * double and kind 9 one int. Each call opens a fresh cursor from the statement and closes it
 * before returning or throwing. Kinds 0 and 2 leave the statement bound after call and rely on
 * finalize to release it; every other kind releases it in its call.
 */
package app.data.dao;

import android.database.Cursor;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.ContexteGlucose;
import com.branerex.data.entity.GlucoseStatistics;
import com.branerex.data.entity.LectureGlucoseEntity;

import converter.Converters;
import query.RoomSqlQuery;
import app.ui.ChatUiHelpers;
import dbutil.QueryRunner;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * All three fields are final and set once, so a task is tied to one DAO, one statement and one
 * kind for its whole life.
 */
public final class GlucoseReadingQuery implements Callable {
    // Selects which query this task runs and how its result is read.
    public final int kind;
    /**
     * Supplies the database handle and the Converters instance, both read at the start of each
     * call; the task caches neither.
     */
    public final LectureGlucoseDaoImpl dao;
    /**
     * Bound query executed on each call; whether call or finalize releases it depends on kind.
     */
    public final RoomSqlQuery statement;

    /**
     * Arguments arrive as dao, statement, kind, with kind last. For example, new
     * GlucoseReadingQuery(dao, stmt, 3) builds a task that returns GlucoseStatistics or null.
     */
    public GlucoseReadingQuery(LectureGlucoseDaoImpl glucoseDao2, RoomSqlQuery roomSqlQuery, int i) {
        this.kind = i;
        this.dao = glucoseDao2;
        this.statement = roomSqlQuery;
    }

    // Kinds 0 and 2 keep their statement across calls and release it here.
    @Override
    public void finalize() throws Throwable {
        // Only kinds 0 and 2 are released here, because only their call leaves the statement
        // bound. Kinds that already release in call fall to default and are not released a second
        // time by this method.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                // The default path defers to the superclass finalizer and does not touch the
                // statement.
                super.finalize();
                return;
        }
    }

    /**
     * Dispatches on kind. Each branch queries, maps and closes the cursor in a finally block, and
     * also releases the statement there unless the kind is 0 or 2. The return type varies by kind
     * (List, entity, GlucoseStatistics, Double, Integer or null), so callers must cast according
     * to the kind they built.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Database and converters are fetched from the dao at call time. The Converters
                // instance handles the two date columns, while contexte goes through a static
                // method of the same class.
                BranerexDatabase_Impl branerexDatabase_Impl = this.dao.database;
                Converters converters = this.dao.converters;
                RoomSqlQuery sqlQuery = this.statement;
                // A new cursor is opened on every call while the statement object is reused, which
                // is what lets a kind-0 task be called again before finalize.
                Cursor query = QueryRunner.query(branerexDatabase_Impl, sqlQuery, false);
                try {
                    // Each column index is resolved from its name once, before the loop, and
                    // reused for every row, so the mapping follows column names rather than their
                    // order in the SELECT.
                    int columnIndexOrThrow = ChatUiHelpers.getColumnIndexOrThrow("id", query);
                    int columnIndexOrThrow2 = ChatUiHelpers.getColumnIndexOrThrow("patientId", query);
                    int columnIndexOrThrow3 = ChatUiHelpers.getColumnIndexOrThrow("valeur", query);
                    int columnIndexOrThrow4 = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", query);
                    int columnIndexOrThrow5 = ChatUiHelpers.getColumnIndexOrThrow("contexte", query);
                    int columnIndexOrThrow6 = ChatUiHelpers.getColumnIndexOrThrow("notes", query);
                    int columnIndexOrThrow7 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", query);
                    int columnIndexOrThrow8 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", query);
                    // Capacity is preset to the row count; for example, a 3-row result allocates
                    // room for exactly 3 entities. An empty result yields an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // moveToNext starts before the first row, so the first call lands on row 0 and
                    // the loop stops after the last row.
                    while (query.moveToNext()) {
                        long id = query.getLong(columnIndexOrThrow);
                        long patientId = query.getLong(columnIndexOrThrow2);
                        double valeur = query.getDouble(columnIndexOrThrow3);
                        // A NULL dateHeure cell reaches the converter as null instead of being
                        // read as a string. If the converter returns null, the next check throws.
                        LocalDateTime dateHeure = converters.toLocalDateTime(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        if (dateHeure == null) {
                            // Throwing aborts the whole call: entities mapped so far are dropped,
                            // and the finally block still closes the cursor.
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // contexte uses the static converter. A NULL cell, or any stored value for
                        // which the converter returns null, stops the mapping with an exception.
                        ContexteGlucose contexte = Converters.toContexteGlucose(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        if (contexte == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.ContexteGlucose', but it was NULL.");
                        }
                        // notes is the only text column read with no isNull check and no non-null
                        // test, so whatever the cursor returns for it goes straight into the
                        // entity.
                        String notes = query.getString(columnIndexOrThrow6);
                        // createdAt follows the same rule as dateHeure: it is read as text,
                        // converted, and required to be non-null.
                        LocalDateTime createdAt = converters.toLocalDateTime(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // lastModified is read as a raw long with no conversion, unlike the two
                        // LocalDateTime columns.
                        long lastModified = query.getLong(columnIndexOrThrow8);
                        // Argument order must match the entity constructor: id, patientId, valeur,
                        // dateHeure, contexte, notes, createdAt, lastModified.
                        arrayList.add(new LectureGlucoseEntity(id, patientId, valeur, dateHeure, contexte, notes, createdAt, lastModified));
                    }
                    // The list holds one entity per row in cursor order, so any ordering produced
                    // by the statement is kept.
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the statement stays bound for the next call
                    // of this kind-0 task and is released in finalize.
                    query.close();
                }
            // Same row mapping and null rules as kind 0, except that the statement is released
            // after the cursor closes.
            case 1:
                BranerexDatabase_Impl branerexDatabase_Impl2 = this.dao.database;
                Converters converters2 = this.dao.converters;
                RoomSqlQuery sqlQuery2 = this.statement;
                Cursor query2 = QueryRunner.query(branerexDatabase_Impl2, sqlQuery2, false);
                try {
                    int columnIndexOrThrow9 = ChatUiHelpers.getColumnIndexOrThrow("id", query2);
                    int columnIndexOrThrow10 = ChatUiHelpers.getColumnIndexOrThrow("patientId", query2);
                    int columnIndexOrThrow11 = ChatUiHelpers.getColumnIndexOrThrow("valeur", query2);
                    int columnIndexOrThrow12 = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", query2);
                    int columnIndexOrThrow13 = ChatUiHelpers.getColumnIndexOrThrow("contexte", query2);
                    int columnIndexOrThrow14 = ChatUiHelpers.getColumnIndexOrThrow("notes", query2);
                    int columnIndexOrThrow15 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", query2);
                    int columnIndexOrThrow16 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", query2);
                    // As in kind 0, an empty result gives an empty list rather than null.
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        long id = query2.getLong(columnIndexOrThrow9);
                        long patientId = query2.getLong(columnIndexOrThrow10);
                        double valeur = query2.getDouble(columnIndexOrThrow11);
                        LocalDateTime dateHeure = converters2.toLocalDateTime(query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12));
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        ContexteGlucose contexte = Converters.toContexteGlucose(query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13));
                        if (contexte == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.ContexteGlucose', but it was NULL.");
                        }
                        String notes = query2.getString(columnIndexOrThrow14);
                        LocalDateTime createdAt = converters2.toLocalDateTime(query2.isNull(columnIndexOrThrow15) ? null : query2.getString(columnIndexOrThrow15));
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        long lastModified = query2.getLong(columnIndexOrThrow16);
                        arrayList2.add(new LectureGlucoseEntity(id, patientId, valeur, dateHeure, contexte, notes, createdAt, lastModified));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    // Release comes after close, and both run whether the loop finished or threw.
                    sqlQuery2.release();
                }
            // Kind 2 repeats kind 0 exactly, including leaving the statement unreleased in call
            // and relying on finalize.
            case 2:
                BranerexDatabase_Impl branerexDatabase_Impl3 = this.dao.database;
                Converters converters3 = this.dao.converters;
                RoomSqlQuery sqlQuery3 = this.statement;
                Cursor query3 = QueryRunner.query(branerexDatabase_Impl3, sqlQuery3, false);
                try {
                    int columnIndexOrThrow17 = ChatUiHelpers.getColumnIndexOrThrow("id", query3);
                    int columnIndexOrThrow18 = ChatUiHelpers.getColumnIndexOrThrow("patientId", query3);
                    int columnIndexOrThrow19 = ChatUiHelpers.getColumnIndexOrThrow("valeur", query3);
                    int columnIndexOrThrow20 = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", query3);
                    int columnIndexOrThrow21 = ChatUiHelpers.getColumnIndexOrThrow("contexte", query3);
                    int columnIndexOrThrow22 = ChatUiHelpers.getColumnIndexOrThrow("notes", query3);
                    int columnIndexOrThrow23 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", query3);
                    int columnIndexOrThrow24 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", query3);
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        long id = query3.getLong(columnIndexOrThrow17);
                        long patientId = query3.getLong(columnIndexOrThrow18);
                        double valeur = query3.getDouble(columnIndexOrThrow19);
                        LocalDateTime dateHeure = converters3.toLocalDateTime(query3.isNull(columnIndexOrThrow20) ? null : query3.getString(columnIndexOrThrow20));
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        ContexteGlucose contexte = Converters.toContexteGlucose(query3.isNull(columnIndexOrThrow21) ? null : query3.getString(columnIndexOrThrow21));
                        if (contexte == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.ContexteGlucose', but it was NULL.");
                        }
                        String notes = query3.getString(columnIndexOrThrow22);
                        LocalDateTime createdAt = converters3.toLocalDateTime(query3.isNull(columnIndexOrThrow23) ? null : query3.getString(columnIndexOrThrow23));
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        long lastModified = query3.getLong(columnIndexOrThrow24);
                        arrayList3.add(new LectureGlucoseEntity(id, patientId, valeur, dateHeure, contexte, notes, createdAt, lastModified));
                    }
                    return arrayList3;
                } finally {
                    // As in kind 0, only the cursor is closed.
                    query3.close();
                }
            // Reads one aggregate row by column position rather than by name: doubles at 0, 1, 2,
            // 4, 5 and 6, and ints at 3 and 7. The column order of the SELECT must therefore match
            // the GlucoseStatistics constructor.
            case 3:
                Cursor query4 = QueryRunner.query(this.dao.database, this.statement, false);
                try {
                    // An empty cursor gives null instead of statistics, and any rows after the
                    // first are ignored.
                    return query4.moveToFirst() ? new GlucoseStatistics(query4.getDouble(0), query4.getDouble(1), query4.getDouble(2), query4.getInt(3), query4.getDouble(4), query4.getDouble(5), query4.getDouble(6), query4.getInt(7)) : null;
                } finally {
                    query4.close();
                    // The statement is released after the cursor closes, on success or on
                    // exception.
                    this.statement.release();
                }
            // The list mapping is identical to kind 1, with release in the finally block.
            case 4:
                BranerexDatabase_Impl branerexDatabase_Impl4 = this.dao.database;
                Converters converters4 = this.dao.converters;
                RoomSqlQuery sqlQuery4 = this.statement;
                Cursor query5 = QueryRunner.query(branerexDatabase_Impl4, sqlQuery4, false);
                try {
                    int columnIndexOrThrow25 = ChatUiHelpers.getColumnIndexOrThrow("id", query5);
                    int columnIndexOrThrow26 = ChatUiHelpers.getColumnIndexOrThrow("patientId", query5);
                    int columnIndexOrThrow27 = ChatUiHelpers.getColumnIndexOrThrow("valeur", query5);
                    int columnIndexOrThrow28 = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", query5);
                    int columnIndexOrThrow29 = ChatUiHelpers.getColumnIndexOrThrow("contexte", query5);
                    int columnIndexOrThrow30 = ChatUiHelpers.getColumnIndexOrThrow("notes", query5);
                    int columnIndexOrThrow31 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", query5);
                    int columnIndexOrThrow32 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", query5);
                    ArrayList arrayList4 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        long id = query5.getLong(columnIndexOrThrow25);
                        long patientId = query5.getLong(columnIndexOrThrow26);
                        double valeur = query5.getDouble(columnIndexOrThrow27);
                        LocalDateTime dateHeure = converters4.toLocalDateTime(query5.isNull(columnIndexOrThrow28) ? null : query5.getString(columnIndexOrThrow28));
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        ContexteGlucose contexte = Converters.toContexteGlucose(query5.isNull(columnIndexOrThrow29) ? null : query5.getString(columnIndexOrThrow29));
                        if (contexte == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.ContexteGlucose', but it was NULL.");
                        }
                        String notes = query5.getString(columnIndexOrThrow30);
                        LocalDateTime createdAt = converters4.toLocalDateTime(query5.isNull(columnIndexOrThrow31) ? null : query5.getString(columnIndexOrThrow31));
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        long lastModified = query5.getLong(columnIndexOrThrow32);
                        arrayList4.add(new LectureGlucoseEntity(id, patientId, valeur, dateHeure, contexte, notes, createdAt, lastModified));
                    }
                    return arrayList4;
                } finally {
                    query5.close();
                    // Close then release, the same order as kind 1.
                    sqlQuery4.release();
                }
            // The code is identical to kind 4; the two kinds differ only in the statement the DAO
            // passes in.
            case 5:
                BranerexDatabase_Impl branerexDatabase_Impl5 = this.dao.database;
                Converters converters5 = this.dao.converters;
                RoomSqlQuery sqlQuery5 = this.statement;
                Cursor query6 = QueryRunner.query(branerexDatabase_Impl5, sqlQuery5, false);
                try {
                    int columnIndexOrThrow33 = ChatUiHelpers.getColumnIndexOrThrow("id", query6);
                    int columnIndexOrThrow34 = ChatUiHelpers.getColumnIndexOrThrow("patientId", query6);
                    int columnIndexOrThrow35 = ChatUiHelpers.getColumnIndexOrThrow("valeur", query6);
                    int columnIndexOrThrow36 = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", query6);
                    int columnIndexOrThrow37 = ChatUiHelpers.getColumnIndexOrThrow("contexte", query6);
                    int columnIndexOrThrow38 = ChatUiHelpers.getColumnIndexOrThrow("notes", query6);
                    int columnIndexOrThrow39 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", query6);
                    int columnIndexOrThrow40 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", query6);
                    ArrayList arrayList5 = new ArrayList(query6.getCount());
                    while (query6.moveToNext()) {
                        long id = query6.getLong(columnIndexOrThrow33);
                        long patientId = query6.getLong(columnIndexOrThrow34);
                        double valeur = query6.getDouble(columnIndexOrThrow35);
                        LocalDateTime dateHeure = converters5.toLocalDateTime(query6.isNull(columnIndexOrThrow36) ? null : query6.getString(columnIndexOrThrow36));
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        ContexteGlucose contexte = Converters.toContexteGlucose(query6.isNull(columnIndexOrThrow37) ? null : query6.getString(columnIndexOrThrow37));
                        if (contexte == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.ContexteGlucose', but it was NULL.");
                        }
                        String notes = query6.getString(columnIndexOrThrow38);
                        LocalDateTime createdAt = converters5.toLocalDateTime(query6.isNull(columnIndexOrThrow39) ? null : query6.getString(columnIndexOrThrow39));
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        long lastModified = query6.getLong(columnIndexOrThrow40);
                        arrayList5.add(new LectureGlucoseEntity(id, patientId, valeur, dateHeure, contexte, notes, createdAt, lastModified));
                    }
                    return arrayList5;
                } finally {
                    query6.close();
                    // The statement is released even when a null dateHeure, contexte or createdAt
                    // aborts the loop.
                    sqlQuery5.release();
                }
            // Returns one nullable Double from column 0. It is null when there is no row, and also
            // when the first row holds SQL NULL, so a NULL aggregate comes back as null rather
            // than 0.0.
            case 6:
                Cursor query7 = QueryRunner.query(this.dao.database, this.statement, false);
                try {
                    // isNull is checked before getDouble, so a NULL cell never turns into a
                    // number.
                    return (query7.moveToFirst() && !query7.isNull(0)) ? Double.valueOf(query7.getDouble(0)) : null;
                } finally {
                    query7.close();
                    RoomSqlQuery sqlQuery6 = this.statement;
                    // Released after close, as in the other kinds that use the statement only
                    // once.
                    sqlQuery6.release();
                }
            // Single-entity variant: only the first row is mapped, and further rows are ignored.
            case 7:
                BranerexDatabase_Impl branerexDatabase_Impl6 = this.dao.database;
                Converters converters6 = this.dao.converters;
                RoomSqlQuery sqlQuery7 = this.statement;
                Cursor query8 = QueryRunner.query(branerexDatabase_Impl6, sqlQuery7, false);
                try {
                    int columnIndexOrThrow41 = ChatUiHelpers.getColumnIndexOrThrow("id", query8);
                    int columnIndexOrThrow42 = ChatUiHelpers.getColumnIndexOrThrow("patientId", query8);
                    int columnIndexOrThrow43 = ChatUiHelpers.getColumnIndexOrThrow("valeur", query8);
                    int columnIndexOrThrow44 = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", query8);
                    int columnIndexOrThrow45 = ChatUiHelpers.getColumnIndexOrThrow("contexte", query8);
                    int columnIndexOrThrow46 = ChatUiHelpers.getColumnIndexOrThrow("notes", query8);
                    int columnIndexOrThrow47 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", query8);
                    int columnIndexOrThrow48 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", query8);
                    // Starts as null, so an empty cursor returns null without any column being
                    // read.
                    LectureGlucoseEntity lectureGlucoseEntity = null;
                    if (query8.moveToFirst()) {
                        long id = query8.getLong(columnIndexOrThrow41);
                        long patientId = query8.getLong(columnIndexOrThrow42);
                        double valeur = query8.getDouble(columnIndexOrThrow43);
                        // The same non-null rules as the list kinds apply; a bad first row throws
                        // instead of returning null.
                        LocalDateTime dateHeure = converters6.toLocalDateTime(query8.isNull(columnIndexOrThrow44) ? null : query8.getString(columnIndexOrThrow44));
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        ContexteGlucose contexte = Converters.toContexteGlucose(query8.isNull(columnIndexOrThrow45) ? null : query8.getString(columnIndexOrThrow45));
                        if (contexte == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.ContexteGlucose', but it was NULL.");
                        }
                        String notes = query8.getString(columnIndexOrThrow46);
                        LocalDateTime createdAt = converters6.toLocalDateTime(query8.isNull(columnIndexOrThrow47) ? null : query8.getString(columnIndexOrThrow47));
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        long lastModified = query8.getLong(columnIndexOrThrow48);
                        lectureGlucoseEntity = new LectureGlucoseEntity(id, patientId, valeur, dateHeure, contexte, notes, createdAt, lastModified);
                    }
                    return lectureGlucoseEntity;
                } finally {
                    query8.close();
                    // Released whether mapping succeeded or threw.
                    sqlQuery7.release();
                }
            // Same positional statistics mapping as kind 3, with the same null result for an empty
            // cursor; only the statement differs.
            case 8:
                Cursor query9 = QueryRunner.query(this.dao.database, this.statement, false);
                try {
                    return query9.moveToFirst() ? new GlucoseStatistics(query9.getDouble(0), query9.getDouble(1), query9.getDouble(2), query9.getInt(3), query9.getDouble(4), query9.getDouble(5), query9.getDouble(6), query9.getInt(7)) : null;
                } finally {
                    query9.close();
                    RoomSqlQuery sqlQuery8 = this.statement;
                    sqlQuery8.release();
                }
            // Count-style result: the int at column 0 of the first row.
            case 9:
                Cursor query10 = QueryRunner.query(this.dao.database, this.statement, false);
                try {
                    // The conditional mixes Integer and int, so it evaluates to a plain int and is
                    // boxed again on return. An empty cursor therefore yields 0, and the result is
                    // never null.
                    return query10.moveToFirst() ? Integer.valueOf(query10.getInt(0)) : 0;
                } finally {
                    query10.close();
                    RoomSqlQuery sqlQuery9 = this.statement;
                    sqlQuery9.release();
                }
            // Any kind not listed, including 10 and negative values, maps all rows to a list and
            // releases the statement, like kind 1.
            default:
                BranerexDatabase_Impl branerexDatabase_Impl7 = this.dao.database;
                Converters converters7 = this.dao.converters;
                RoomSqlQuery sqlQuery10 = this.statement;
                Cursor query11 = QueryRunner.query(branerexDatabase_Impl7, sqlQuery10, false);
                try {
                    int columnIndexOrThrow49 = ChatUiHelpers.getColumnIndexOrThrow("id", query11);
                    int columnIndexOrThrow50 = ChatUiHelpers.getColumnIndexOrThrow("patientId", query11);
                    int columnIndexOrThrow51 = ChatUiHelpers.getColumnIndexOrThrow("valeur", query11);
                    int columnIndexOrThrow52 = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", query11);
                    int columnIndexOrThrow53 = ChatUiHelpers.getColumnIndexOrThrow("contexte", query11);
                    int columnIndexOrThrow54 = ChatUiHelpers.getColumnIndexOrThrow("notes", query11);
                    int columnIndexOrThrow55 = ChatUiHelpers.getColumnIndexOrThrow("createdAt", query11);
                    int columnIndexOrThrow56 = ChatUiHelpers.getColumnIndexOrThrow("lastModified", query11);
                    // Preset capacity and the empty-list result work as in kind 0.
                    ArrayList arrayList6 = new ArrayList(query11.getCount());
                    while (query11.moveToNext()) {
                        long id = query11.getLong(columnIndexOrThrow49);
                        long patientId = query11.getLong(columnIndexOrThrow50);
                        double valeur = query11.getDouble(columnIndexOrThrow51);
                        LocalDateTime dateHeure = converters7.toLocalDateTime(query11.isNull(columnIndexOrThrow52) ? null : query11.getString(columnIndexOrThrow52));
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        ContexteGlucose contexte = Converters.toContexteGlucose(query11.isNull(columnIndexOrThrow53) ? null : query11.getString(columnIndexOrThrow53));
                        if (contexte == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.ContexteGlucose', but it was NULL.");
                        }
                        String notes = query11.getString(columnIndexOrThrow54);
                        LocalDateTime createdAt = converters7.toLocalDateTime(query11.isNull(columnIndexOrThrow55) ? null : query11.getString(columnIndexOrThrow55));
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        long lastModified = query11.getLong(columnIndexOrThrow56);
                        arrayList6.add(new LectureGlucoseEntity(id, patientId, valeur, dateHeure, contexte, notes, createdAt, lastModified));
                    }
                    return arrayList6;
                } finally {
                    query11.close();
                    // Close then release, the same order as the other kinds that release in call.
                    sqlQuery10.release();
                }
        }
    }
}
