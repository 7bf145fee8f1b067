/*
 * Turns the rows of a prepared rendez-vous query into results, choosing one branch of call() by
 * the kind value. Most branches map each row into a RendezVousEntity list. Kind 2 returns a single
 * entity or null, and kinds 7 and 8 return the integer in the first column. Kinds 3, 4, 5, 6 and 9
 * bracket the work between database.c() and database.j(), gather every patientId into a
 * PatientRelationMap, pass it to dao.loadPatientRelation, then rewind and pair each entity with a
 * patient value. The cursor is always closed in a finally block, and query.i() runs either there
 * or, for kinds 0, 4 and 6, only in finalize().
 */
package app.data.dao;

import android.database.Cursor;

import converter.Converters;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.PatientEntity;
import com.branerex.data.entity.RendezVousAvecPatient;
import com.branerex.data.entity.RendezVousEntity;
import com.branerex.data.entity.TypeRendezVous;

import app.ui.ChatUiHelpers;
import dbutil.QueryRunner;
import persistence.DatabaseBase;
import query.RoomSqlQuery;
import collection.PatientRelationMap;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of the rendez-vous queries; {@code kind} selects the query shape and whether the
 * query is released after the call or when this callable is finalized.
 */
public final class RendezVousQuery implements Callable<Object> {

    /**
     * Picks the branch in both call() and finalize(). The values 0 to 8 and 10 to 12 each have
     * their own test. Kind 9 ends in the last block of call(). Any other value, negative ones
     * included, lands in the plain-list block just before that last block. finalize() treats only
     * 0, 4 and 6 differently from the rest.
     */
    public final int kind;

    /**
     * The same query object is handed to QueryRunner.query on every branch. Its i() is invoked in
     * the finally of call() for most kinds, and for kinds 0, 4 and 6 only in finalize(), so for
     * those three kinds call() never invokes i().
     */
    public final RoomSqlQuery query;

    /**
     * Supplies both database and converters. Every branch casts them to BranerexDatabase_Impl and
     * Converters, so any other runtime type fails with ClassCastException before a cursor is
     * opened.
     */
    public final MedicamentRendezVousDao_Impl dao;

    /**
     * Stores the three arguments as given, with no null check. A null dao only shows up once
     * call() runs, as a NullPointerException when the branch reads dao.database.
     */
    public RendezVousQuery(MedicamentRendezVousDao_Impl dao, RoomSqlQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * A chain of if tests in which every branch either returns or throws, so exactly one branch
     * runs per call. Kinds 0, 1, 10, 11, 12 and unlisted values yield an ArrayList of
     * RendezVousEntity. Kind 2 yields one RendezVousEntity or null. Kinds 7 and 8 yield an
     * Integer. Kinds 3, 4, 5, 6 and 9 yield an ArrayList of RendezVousAvecPatient. A failed null
     * check propagates as IllegalStateException only after the finally blocks have run.
     */
    @Override
    public final Object call() {
        // Kind 0 is tested through this local while the later tests read this.kind directly. Both
        // read the same final field, so the two forms cannot disagree.
        boolean isKindZero = this.kind == 0;
        MedicamentRendezVousDao_Impl dao = this.dao;
        RoomSqlQuery query = this.query;
        if (isKindZero) {
            // Kind 0 builds its entity list exactly like kind 1. The only difference is that its
            // finally closes the cursor without calling query.i(), which is left to finalize().
            BranerexDatabase_Impl database = (BranerexDatabase_Impl) dao.database;
            Converters converters = (Converters) dao.converters;
            // The third argument is false in every branch that does not call c() and j() around
            // its work, and true in every branch that does.
            Cursor cursor = QueryRunner.query(database, query, false);
            // The try starts only after the cursor is obtained. If QueryRunner.query throws, there
            // is no cursor to close and the finally is never entered.
            try {
                // All twelve indexes are looked up by column name once, before any row is read.
                // The loop then reads by position, so the mapping does not depend on the column
                // order the query produces.
                int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                // getCount() only sets the initial capacity. With zero rows the loop body never
                // runs and the caller gets an empty list, not null.
                ArrayList<RendezVousEntity> list = new ArrayList<>(cursor.getCount());
                // A fresh cursor sits before the first row, so the first moveToNext() lands on row
                // 0, and the call after the last row returns false and ends the loop.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    long patientId = cursor.getLong(patientIdIndex);
                    String titre = cursor.getString(titreIndex);
                    // A NULL column is turned into a null string explicitly, so the converter
                    // receives null for a missing date rather than whatever getString would give.
                    String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                    LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                    // The check is on the converter's result, not on the column. A NULL column and
                    // any text the converter maps to null both abort the whole call with this
                    // exception, and the rows converted so far are discarded.
                    if (dateHeure == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                    // The type uses a static converter method, while the dates need the converters
                    // instance read from dao. A NULL column is passed on to the converter as null.
                    TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    // As with the dates, a single row whose type cannot be converted ends the
                    // whole call; no partial list is returned.
                    if (type == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                    }
                    // lieu, notes and titre go from getString into the entity with no conversion
                    // and no null check, unlike the two dates and the type.
                    String lieu = cursor.getString(lieuIndex);
                    String notes = cursor.getString(notesIndex);
                    // Both flags are stored as integers. 0 becomes false, and any other value, for
                    // example 1 or -1, becomes true.
                    boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                    boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                    // createdAt passes through the same converter and null check as dateHeure.
                    // lastModified, read below, stays a raw long with no conversion.
                    String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                    LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    long lastModified = cursor.getLong(lastModifiedIndex);
                    // The constructor is positional and follows the order of the index lookups
                    // above. Swapping two values of the same type, such as id and patientId or the
                    // two flags, would still compile.
                    list.add(new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, lastModified));
                }
                // Returning from inside the try still runs the finally, so the cursor is closed
                // before the caller receives the list.
                return list;
            } finally {
                cursor.close();
            }
        }
        // Kind 1 has the same shape and result as kind 0, except that its finally also calls
        // query.i() after closing the cursor.
        if (this.kind == 1) {
            BranerexDatabase_Impl database = (BranerexDatabase_Impl) dao.database;
            Converters converters = (Converters) dao.converters;
            Cursor cursor = QueryRunner.query(database, query, false);
            try {
                int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                ArrayList<RendezVousEntity> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    long patientId = cursor.getLong(patientIdIndex);
                    String titre = cursor.getString(titreIndex);
                    String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                    LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                    if (dateHeure == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                    TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    if (type == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                    }
                    String lieu = cursor.getString(lieuIndex);
                    String notes = cursor.getString(notesIndex);
                    boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                    boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                    String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                    LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    long lastModified = cursor.getLong(lastModifiedIndex);
                    list.add(new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, lastModified));
                }
                return list;
            } finally {
                // close() runs first, then query.i(). Both run whether the loop returned a list or
                // threw from one of the null checks.
                cursor.close();
                query.i();
            }
        }
        // Kind 2 reads at most one row and returns it as a single RendezVousEntity, or null when
        // the cursor has no rows.
        if (this.kind == 2) {
            BranerexDatabase_Impl database = (BranerexDatabase_Impl) dao.database;
            Converters converters = (Converters) dao.converters;
            Cursor cursor = QueryRunner.query(database, query, false);
            try {
                int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                // Starts as null and is typed Object, so the empty-cursor case falls through to
                // the same return with null.
                Object entity = null;
                // moveToFirst() replaces the loop used elsewhere. With three rows only the first
                // is converted and the other two are ignored. With zero rows it returns false and
                // entity stays null.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idIndex);
                    long patientId = cursor.getLong(patientIdIndex);
                    String titre = cursor.getString(titreIndex);
                    String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                    LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                    if (dateHeure == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                    TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    if (type == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                    }
                    String lieu = cursor.getString(lieuIndex);
                    String notes = cursor.getString(notesIndex);
                    boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                    boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                    // Same effect as the conditional expression the other branches use for
                    // createdAt, written here as an if.
                    String createdAtText = null;
                    if (!cursor.isNull(createdAtIndex)) {
                        createdAtText = cursor.getString(createdAtIndex);
                    }
                    LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    entity = new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, cursor.getLong(lastModifiedIndex));
                }
                return entity;
            } finally {
                cursor.close();
                // query.i() follows close() here as well, including when null is returned for an
                // empty cursor.
                query.i();
            }
        }
        // Kind 3 pairs each rendez-vous with a patient value. The order is: c(), open the cursor,
        // collect patient ids in a first pass, rewind, loadPatientRelation, build the pairs in a
        // second pass, p(); then, while unwinding, close the cursor, call query.i() and call j().
        if (this.kind == 3) {
            // The value is cast to BranerexDatabase_Impl but held as r_2, the type on which c(),
            // p() and j() are called. Both types have to stay compatible for this assignment to
            // compile.
            DatabaseBase database = (BranerexDatabase_Impl) dao.database;
            Converters converters = (Converters) dao.converters;
            // c() is called before the outer try. If c() throws, j() is not called; once c()
            // returns, the outer finally calls j() on every path.
            database.c();
            try {
                // Opened inside the outer try, so if this query throws, j() still runs even though
                // there is no cursor to close.
                Cursor cursor = QueryRunner.query(database, query, true);
                try {
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                    int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                    int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                    int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                    int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                    int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    // A new map is created on every call and filled only from this cursor's rows,
                    // so nothing in it comes from an earlier call.
                    PatientRelationMap patients = new PatientRelationMap(null);
                    // First pass: each row's patientId is passed to e() together with a null.
                    // Duplicates are passed as well, so two rendez-vous for patient 7 pass 7
                    // twice.
                    while (cursor.moveToNext()) {
                        patients.e(null, cursor.getLong(patientIdIndex));
                    }
                    // Rewinds to before the first row. Without this, the second loop would start
                    // after the last row, its first moveToNext() would return false, and the
                    // result would be empty.
                    cursor.moveToPosition(-1);
                    // Called once, between the two passes, with a map that has seen every
                    // patientId. The second pass reads patient values only from the map after this
                    // call.
                    dao.loadPatientRelation(patients);
                    // A raw ArrayList that holds RendezVousAvecPatient pairs. Its capacity is the
                    // row count already walked by the first pass.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String titre = cursor.getString(titreIndex);
                        String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                        LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                        TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                        if (type == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                        }
                        String lieu = cursor.getString(lieuIndex);
                        String notes = cursor.getString(notesIndex);
                        boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                        boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        RendezVousEntity rendezVous = new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, cursor.getLong(lastModifiedIndex));
                        // The patient value comes from patients.c() for this row's patientId. If
                        // c() yields null, the cast lets the null through and the pair gets a null
                        // patient instead of throwing.
                        list.add(new RendezVousAvecPatient(rendezVous, (PatientEntity) patients.c(cursor.getLong(patientIdIndex))));
                    }
                    // p() is reached only after every row converted without exception. A row that
                    // fails a null check skips p(), but the finally blocks still close the cursor,
                    // call query.i() and call j().
                    database.p();
                    return list;
                } finally {
                    cursor.close();
                    // For kind 3, query.i() sits in the inner finally, so it always runs before
                    // j() in the outer finally.
                    query.i();
                }
            } finally {
                // Runs last on every path that got past c(), after the cursor is closed and
                // query.i() has run.
                database.j();
            }
        }
        // Kind 4 repeats kind 3 step for step. The only difference is that its inner finally
        // closes the cursor without calling query.i(), which is left to finalize().
        if (this.kind == 4) {
            DatabaseBase database = (BranerexDatabase_Impl) dao.database;
            Converters converters = (Converters) dao.converters;
            database.c();
            try {
                Cursor cursor = QueryRunner.query(database, query, true);
                try {
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                    int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                    int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                    int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                    int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                    int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    PatientRelationMap patients = new PatientRelationMap(null);
                    // Every row's patientId is gathered before any entity is built, so one
                    // loadPatientRelation call covers the whole result.
                    while (cursor.moveToNext()) {
                        patients.e(null, cursor.getLong(patientIdIndex));
                    }
                    cursor.moveToPosition(-1);
                    // Must stay before the second loop, which reads patients.c() for each row.
                    // Moving it after that loop would make those reads happen before it had run.
                    dao.loadPatientRelation(patients);
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String titre = cursor.getString(titreIndex);
                        String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                        LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                        TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                        if (type == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                        }
                        String lieu = cursor.getString(lieuIndex);
                        String notes = cursor.getString(notesIndex);
                        boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                        boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        RendezVousEntity rendezVous = new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, cursor.getLong(lastModifiedIndex));
                        list.add(new RendezVousAvecPatient(rendezVous, (PatientEntity) patients.c(cursor.getLong(patientIdIndex))));
                    }
                    // As in kind 3, p() comes after the loop and before the return, so it is
                    // skipped whenever a row throws.
                    database.p();
                    return list;
                } finally {
                    // Only the cursor is closed here; for kind 4, query.i() is invoked in
                    // finalize().
                    cursor.close();
                }
            } finally {
                database.j();
            }
        }
        // Kind 5 is identical to kind 3, including the query.i() call in the inner finally.
        if (this.kind == 5) {
            DatabaseBase database = (BranerexDatabase_Impl) dao.database;
            Converters converters = (Converters) dao.converters;
            database.c();
            try {
                Cursor cursor = QueryRunner.query(database, query, true);
                try {
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                    int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                    int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                    int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                    int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                    int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    PatientRelationMap patients = new PatientRelationMap(null);
                    while (cursor.moveToNext()) {
                        patients.e(null, cursor.getLong(patientIdIndex));
                    }
                    // moveToPosition(-1) is used rather than moveToFirst() so the second loop can
                    // keep the moveToNext() pattern, which then lands on row 0 first.
                    cursor.moveToPosition(-1);
                    dao.loadPatientRelation(patients);
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String titre = cursor.getString(titreIndex);
                        String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                        LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                        TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                        if (type == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                        }
                        String lieu = cursor.getString(lieuIndex);
                        String notes = cursor.getString(notesIndex);
                        boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                        boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        RendezVousEntity rendezVous = new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, cursor.getLong(lastModifiedIndex));
                        // Worked case: with rows for patients 4, 9 and 4, the first pass passes 4,
                        // 9 and 4 to e(), and this line looks up 4, 9 and 4 in the same order,
                        // giving three pairs.
                        list.add(new RendezVousAvecPatient(rendezVous, (PatientEntity) patients.c(cursor.getLong(patientIdIndex))));
                    }
                    database.p();
                    return list;
                } finally {
                    cursor.close();
                    query.i();
                }
            } finally {
                database.j();
            }
        }
        // Kind 6 matches kind 4: the pairs are built the same way, and query.i() is called only in
        // finalize(), never in call().
        if (this.kind == 6) {
            DatabaseBase database = (BranerexDatabase_Impl) dao.database;
            Converters converters = (Converters) dao.converters;
            database.c();
            try {
                Cursor cursor = QueryRunner.query(database, query, true);
                try {
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                    int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                    int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                    int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                    int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                    int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    PatientRelationMap patients = new PatientRelationMap(null);
                    while (cursor.moveToNext()) {
                        patients.e(null, cursor.getLong(patientIdIndex));
                    }
                    cursor.moveToPosition(-1);
                    dao.loadPatientRelation(patients);
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String titre = cursor.getString(titreIndex);
                        String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                        LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                        TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                        if (type == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                        }
                        String lieu = cursor.getString(lieuIndex);
                        String notes = cursor.getString(notesIndex);
                        boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                        boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        RendezVousEntity rendezVous = new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, cursor.getLong(lastModifiedIndex));
                        list.add(new RendezVousAvecPatient(rendezVous, (PatientEntity) patients.c(cursor.getLong(patientIdIndex))));
                    }
                    database.p();
                    return list;
                } finally {
                    // For kind 6, closing the cursor is the only inner cleanup.
                    cursor.close();
                }
            } finally {
                // j() still follows close(), whether the list was returned or a row threw.
                database.j();
            }
        }
        // Kind 7 returns the integer in the first column of the first row, boxed as an Integer. It
        // uses no converters and looks up no column by name.
        if (this.kind == 7) {
            BranerexDatabase_Impl database = (BranerexDatabase_Impl) dao.database;
            Cursor cursor = QueryRunner.query(database, query, false);
            try {
                // With no rows the result is 0, not null. If the first row holds 5 in column 0,
                // the result is 5; further rows and columns are ignored.
                return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
            } finally {
                cursor.close();
                // Called from the finally, so it runs even after the return inside the try.
                query.i();
            }
        }
        // Kind 8 runs the same code as kind 7 and returns column 0 of the first row, or 0 when
        // there are no rows.
        if (this.kind == 8) {
            BranerexDatabase_Impl database = (BranerexDatabase_Impl) dao.database;
            Cursor cursor = QueryRunner.query(database, query, false);
            try {
                return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
            } finally {
                cursor.close();
                query.i();
            }
        }
        // Every kind except 9 that reaches this test enters the block. Kinds 10, 11 and 12 are
        // tested inside, and any other value, such as 13 or -1, falls through to the plain-list
        // code after them. Kind 9 skips the block and ends at the relation code that closes
        // call().
        if (this.kind != 9) {
            // Kind 10 builds the same RendezVousEntity list as kind 1, with query.i() in its
            // finally.
            if (this.kind == 10) {
                BranerexDatabase_Impl database = (BranerexDatabase_Impl) dao.database;
                Converters converters = (Converters) dao.converters;
                Cursor cursor = QueryRunner.query(database, query, false);
                try {
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                    int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                    int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                    int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                    int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                    int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    // The list is returned only after every row has passed the checks, so a caller
                    // gets either a complete list or an exception.
                    ArrayList<RendezVousEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String titre = cursor.getString(titreIndex);
                        String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                        LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                        TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                        if (type == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                        }
                        String lieu = cursor.getString(lieuIndex);
                        String notes = cursor.getString(notesIndex);
                        boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                        boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        long lastModified = cursor.getLong(lastModifiedIndex);
                        list.add(new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, lastModified));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.i();
                }
            }
            // Kind 11 is another copy of the plain-list mapping. Because none of the copies shares
            // a helper, any change to how a row is mapped has to be made in each of them.
            if (this.kind == 11) {
                BranerexDatabase_Impl database = (BranerexDatabase_Impl) dao.database;
                Converters converters = (Converters) dao.converters;
                Cursor cursor = QueryRunner.query(database, query, false);
                try {
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                    int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                    int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                    int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                    int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                    int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    ArrayList<RendezVousEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String titre = cursor.getString(titreIndex);
                        String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                        LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                        TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                        if (type == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                        }
                        String lieu = cursor.getString(lieuIndex);
                        String notes = cursor.getString(notesIndex);
                        boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                        boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        long lastModified = cursor.getLong(lastModifiedIndex);
                        list.add(new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, lastModified));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.i();
                }
            }
            // Kind 12 uses the plain-list mapping again, with query.i() after close() in its
            // finally.
            if (this.kind == 12) {
                BranerexDatabase_Impl database = (BranerexDatabase_Impl) dao.database;
                Converters converters = (Converters) dao.converters;
                Cursor cursor = QueryRunner.query(database, query, false);
                try {
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                    int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                    int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                    int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                    int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                    int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    ArrayList<RendezVousEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String titre = cursor.getString(titreIndex);
                        String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                        LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                        if (dateHeure == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                        TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                        if (type == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                        }
                        String lieu = cursor.getString(lieuIndex);
                        String notes = cursor.getString(notesIndex);
                        boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                        boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        long lastModified = cursor.getLong(lastModifiedIndex);
                        list.add(new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, lastModified));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.i();
                }
            }
            // Reached by any kind outside 0 to 12, for example 13 or -1. It maps rows like kind 1
            // and calls query.i() in its finally, so an unlisted value never raises an error by
            // itself.
            BranerexDatabase_Impl database = (BranerexDatabase_Impl) dao.database;
            Converters converters = (Converters) dao.converters;
            Cursor cursor = QueryRunner.query(database, query, false);
            try {
                int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                ArrayList<RendezVousEntity> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    long patientId = cursor.getLong(patientIdIndex);
                    String titre = cursor.getString(titreIndex);
                    String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                    LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                    if (dateHeure == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                    TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    if (type == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                    }
                    String lieu = cursor.getString(lieuIndex);
                    String notes = cursor.getString(notesIndex);
                    boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                    boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                    String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                    LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    long lastModified = cursor.getLong(lastModifiedIndex);
                    list.add(new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, lastModified));
                }
                return list;
            } finally {
                cursor.close();
                query.i();
            }
        }
        // Only kind 9 reaches this point, since every other value has already returned. It builds
        // patient pairs like kind 3 and calls query.i() in its inner finally.
        DatabaseBase database = (BranerexDatabase_Impl) dao.database;
        Converters converters = (Converters) dao.converters;
        // As in the other relation branches, c() comes before the outer try, so j() runs only
        // after a c() that returned normally.
        database.c();
        try {
            Cursor cursor = QueryRunner.query(database, query, true);
            try {
                int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                int titreIndex = ChatUiHelpers.getColumnIndexOrThrow("titre", cursor);
                int dateHeureIndex = ChatUiHelpers.getColumnIndexOrThrow("dateHeure", cursor);
                int dureeMinutesIndex = ChatUiHelpers.getColumnIndexOrThrow("dureeMinutes", cursor);
                int typeIndex = ChatUiHelpers.getColumnIndexOrThrow("type", cursor);
                int lieuIndex = ChatUiHelpers.getColumnIndexOrThrow("lieu", cursor);
                int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                int estConfirmeIndex = ChatUiHelpers.getColumnIndexOrThrow("estConfirme", cursor);
                int rappelEnvoyeIndex = ChatUiHelpers.getColumnIndexOrThrow("rappelEnvoye", cursor);
                int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                PatientRelationMap patients = new PatientRelationMap(null);
                while (cursor.moveToNext()) {
                    patients.e(null, cursor.getLong(patientIdIndex));
                }
                // After the rewind the position is -1 again, so the second loop sees the same rows
                // in the same order as the first.
                cursor.moveToPosition(-1);
                dao.loadPatientRelation(patients);
                ArrayList list = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    long patientId = cursor.getLong(patientIdIndex);
                    String titre = cursor.getString(titreIndex);
                    String dateHeureText = cursor.isNull(dateHeureIndex) ? null : cursor.getString(dateHeureIndex);
                    LocalDateTime dateHeure = converters.toLocalDateTime(dateHeureText);
                    if (dateHeure == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    int dureeMinutes = cursor.getInt(dureeMinutesIndex);
                    TypeRendezVous type = Converters.toTypeRendezVous(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    if (type == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeRendezVous', but it was NULL.");
                    }
                    String lieu = cursor.getString(lieuIndex);
                    String notes = cursor.getString(notesIndex);
                    boolean estConfirme = cursor.getInt(estConfirmeIndex) != 0;
                    boolean rappelEnvoye = cursor.getInt(rappelEnvoyeIndex) != 0;
                    String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                    LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    RendezVousEntity rendezVous = new RendezVousEntity(id, patientId, titre, dateHeure, dureeMinutes, type, lieu, notes, estConfirme, rappelEnvoye, createdAt, cursor.getLong(lastModifiedIndex));
                    // The rendez-vous part comes from the current row, and the patient part comes
                    // from the map, keyed by the patientId read again from this same row.
                    list.add(new RendezVousAvecPatient(rendezVous, (PatientEntity) patients.c(cursor.getLong(patientIdIndex))));
                }
                // Reached only when the loop has finished. An empty cursor also reaches p() and
                // returns an empty list.
                database.p();
                return list;
            } finally {
                cursor.close();
                query.i();
            }
        } finally {
            // The last statement of call() to run for kind 9, after the cursor is closed and
            // query.i() has run.
            database.j();
        }
    }

    // Kinds 0, 4 and 6 keep their query across calls and release it only here.
    @Override
    public void finalize() throws Throwable {
        // Only kinds 0, 4 and 6 call query.i() here, and those three never call super.finalize().
        // For every other kind, query.i() runs inside call() instead, and only if call() was
        // actually run.
        if (this.kind == 0) {
            this.query.i();
        } else if (this.kind == 4) {
            this.query.i();
        } else if (this.kind == 6) {
            this.query.i();
        } else {
            // Reached for every kind except 0, 4 and 6, including the values that call() sends to
            // the plain-list fallback.
            super.finalize();
        }
    }
}
