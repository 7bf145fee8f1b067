/*
 * Runs one of several read queries over journal rows and turns the cursor result into
 * JournalEntity objects, the branch being picked by the taskId given at construction. Each call
 * reads the database and Converters from the DAO holder, runs the stored statement through
 * QueryRunner.query and walks the returned cursor. Depending on taskId, call yields one entity or
 * null (0 and any id not handled by another case), a list of entities (1, 3, 4 and 5), or an
 * Integer taken from the first column (2). Every branch closes its cursor in a finally block. All
 * branches but taskId 4 also call i() on the statement there, and finalize makes that call for
 * taskId 4.
 */
package app.data.dao;

import android.database.Cursor;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.Humeur;
import com.branerex.data.entity.JournalEntity;
import com.branerex.data.entity.NiveauStress;
import com.branerex.data.entity.QualiteSommeil;

import app.ui.ChatUiHelpers;
import dbutil.QueryRunner;
import converter.Converters;
import data.dao.impl.CacheJournalDaoImpl;
import query.RoomSqlQuery;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implemented as a raw Callable, so call returns Object and the caller must cast the result to
 * JournalEntity, a List of JournalEntity or Integer, matching the taskId it passed in.
 */
public final class JournalEntityQueryTask implements Callable {
    /**
     * Selects the branch in both call and finalize; 0 to 5 have their own cases, and every other
     * value, negatives included, falls into the single-row default.
     */
    public final int taskId;
    /**
     * Supplies the database and the Converters instance; both fields are cast on every call, so
     * they must hold those exact types or a ClassCastException is raised before any query runs.
     */
    public final CacheJournalDaoImpl daoHolder;
    /**
     * The one statement every branch executes, kept for the life of the task.
     */
    public final RoomSqlQuery statement;

    /**
     * The taskId arrives as the last parameter even though it is the first field; no value is
     * checked, so an unexpected id silently selects the default branch.
     */
    public JournalEntityQueryTask(CacheJournalDaoImpl cacheJournalDao, RoomSqlQuery sqlQuery, int i) {
        this.taskId = i;
        this.daoHolder = cacheJournalDao;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        // Each branch opens and closes its own cursor; nothing is carried between calls beyond the
        // three final fields.
        switch ( this.taskId) {
            case 0: {
                // Single-row lookup: only the first row is mapped, later rows are ignored, and an
                // empty result returns null rather than throwing.
                BranerexDatabase_Impl database = (BranerexDatabase_Impl)this.daoHolder.database;
                Converters converters = (Converters)this.daoHolder.converters;
                RoomSqlQuery query = this.statement;
                Cursor cursor = QueryRunner.query(database, query, false);
                try {
                    JournalEntity entity = null;
                    // All fourteen column indexes are looked up by name once, before the cursor
                    // moves, so the row reads below are positional and the column order of the
                    // result set does not matter.
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int dateIndex = ChatUiHelpers.getColumnIndexOrThrow("date", cursor);
                    int humeurIndex = ChatUiHelpers.getColumnIndexOrThrow("humeur", cursor);
                    int niveauStressIndex = ChatUiHelpers.getColumnIndexOrThrow("niveauStress", cursor);
                    int qualiteSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("qualiteSommeil", cursor);
                    int heuresSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("heuresSommeil", cursor);
                    int activitePhysiqueIndex = ChatUiHelpers.getColumnIndexOrThrow("activitePhysique", cursor);
                    int minutesActiviteIndex = ChatUiHelpers.getColumnIndexOrThrow("minutesActivite", cursor);
                    int pasIndex = ChatUiHelpers.getColumnIndexOrThrow("pas", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int glycemieCorrelationIndex = ChatUiHelpers.getColumnIndexOrThrow("glycemieCorrelation", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    // moveToFirst returns false when there are no rows, which leaves entity as
                    // null for the return below.
                    if(cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        // The isNull test makes a SQL NULL reach the converter as a Java null;
                        // whatever the converter returns is then checked below.
                        String dateText = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        // Date and date-time text go through the converters instance, while the
                        // three enum columns use static methods on Converters.
                        LocalDate date = converters.toLocalDate(dateText);
                        // A null date, whether from a NULL column or from text the converter maps
                        // to null, aborts the whole query with IllegalStateException instead of
                        // building a partial entity; the finally block still runs.
                        if(date == null) {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDate\', but it was NULL.");
                        }
                        String humeurText = cursor.isNull(humeurIndex) ? null : cursor.getString(humeurIndex);
                        // Humeur, NiveauStress and QualiteSommeil are treated the same way as the
                        // date: each is read as text and must convert to a non-null value or the
                        // query fails.
                        Humeur humeur = Converters.toHumeur(humeurText);
                        if(humeur == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.Humeur\', but it was NULL.");
                        }
                        String stressText = cursor.isNull(niveauStressIndex) ? null : cursor.getString(niveauStressIndex);
                        NiveauStress niveauStress = Converters.toNiveauStress(stressText);
                        if(niveauStress == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.NiveauStress\', but it was NULL.");
                        }
                        String sommeilText = cursor.isNull(qualiteSommeilIndex) ? null : cursor.getString(qualiteSommeilIndex);
                        QualiteSommeil qualiteSommeil = Converters.toQualiteSommeil(sommeilText);
                        if(qualiteSommeil == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.QualiteSommeil\', but it was NULL.");
                        }
                        // heuresSommeil, minutesActivite and pas are read with no isNull check, so
                        // a NULL in these columns is not rejected the way the date, enum and
                        // createdAt columns are.
                        double heuresSommeil = cursor.getDouble(heuresSommeilIndex);
                        // The boolean is stored as an integer: 0 gives false and any other value
                        // gives true, so both 1 and 2 read as true.
                        boolean activitePhysique = cursor.getInt(activitePhysiqueIndex) != 0;
                        int minutesActivite = cursor.getInt(minutesActiviteIndex);
                        int pas = cursor.getInt(pasIndex);
                        // notes has neither an isNull check nor a non-null guard, unlike the date
                        // and createdAt columns.
                        String notes = cursor.getString(notesIndex);
                        // The only nullable numeric column: it is boxed into a Double that is null
                        // for SQL NULL and otherwise carries the stored value, so 0.42 stays 0.42.
                        Double glycemieCorrelation = cursor.isNull(glycemieCorrelationIndex) ? null : cursor.getDouble(glycemieCorrelationIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        // createdAt is required just like date; a null conversion result stops the
                        // mapping with IllegalStateException.
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if(createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDateTime\', but it was NULL.");
                        }
                        // Arguments must follow the fourteen-parameter order of the JournalEntity
                        // constructor; id, patientId and lastModified are all long, so swapping
                        // any of them would still compile but store wrong values.
                        entity = new JournalEntity(id, patientId, date, humeur, niveauStress, qualiteSommeil, heuresSommeil, activitePhysique, minutesActivite, pas, notes, glycemieCorrelation, createdAt, cursor.getLong(lastModifiedIndex));
                    }
                    return entity;
                }
                finally {
                    // The cursor is closed before i() is called on the statement, on a normal
                    // return and also when an IllegalStateException propagates out of the mapping.
                    cursor.close();
                    query.i();
                }
            }
            // List branch: every row is mapped in cursor order into an ArrayList; an empty result
            // gives an empty list, never null.
            case 1: {
                BranerexDatabase_Impl database = (BranerexDatabase_Impl)this.daoHolder.database;
                Converters converters = (Converters)this.daoHolder.converters;
                RoomSqlQuery query = this.statement;
                Cursor cursor = QueryRunner.query(database, query, false);
                try {
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int dateIndex = ChatUiHelpers.getColumnIndexOrThrow("date", cursor);
                    int humeurIndex = ChatUiHelpers.getColumnIndexOrThrow("humeur", cursor);
                    int niveauStressIndex = ChatUiHelpers.getColumnIndexOrThrow("niveauStress", cursor);
                    int qualiteSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("qualiteSommeil", cursor);
                    int heuresSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("heuresSommeil", cursor);
                    int activitePhysiqueIndex = ChatUiHelpers.getColumnIndexOrThrow("activitePhysique", cursor);
                    int minutesActiviteIndex = ChatUiHelpers.getColumnIndexOrThrow("minutesActivite", cursor);
                    int pasIndex = ChatUiHelpers.getColumnIndexOrThrow("pas", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int glycemieCorrelationIndex = ChatUiHelpers.getColumnIndexOrThrow("glycemieCorrelation", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    // Capacity is preset to the row count so the list does not grow while rows are
                    // added; for zero rows a capacity of 0 is valid.
                    ArrayList entries = new ArrayList(cursor.getCount());
                    // moveToNext starts from before the first row, so the first pass reads row 0;
                    // if any row fails a non-null check, the entries collected so far are
                    // discarded because the exception leaves the method.
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String dateText = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        LocalDate date = converters.toLocalDate(dateText);
                        if(date == null) {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDate\', but it was NULL.");
                        }
                        String humeurText = cursor.isNull(humeurIndex) ? null : cursor.getString(humeurIndex);
                        Humeur humeur = Converters.toHumeur(humeurText);
                        if(humeur == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.Humeur\', but it was NULL.");
                        }
                        String stressText = cursor.isNull(niveauStressIndex) ? null : cursor.getString(niveauStressIndex);
                        NiveauStress niveauStress = Converters.toNiveauStress(stressText);
                        if(niveauStress == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.NiveauStress\', but it was NULL.");
                        }
                        String sommeilText = cursor.isNull(qualiteSommeilIndex) ? null : cursor.getString(qualiteSommeilIndex);
                        QualiteSommeil qualiteSommeil = Converters.toQualiteSommeil(sommeilText);
                        if(qualiteSommeil == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.QualiteSommeil\', but it was NULL.");
                        }
                        double heuresSommeil = cursor.getDouble(heuresSommeilIndex);
                        boolean activitePhysique = cursor.getInt(activitePhysiqueIndex) != 0;
                        int minutesActivite = cursor.getInt(minutesActiviteIndex);
                        int pas = cursor.getInt(pasIndex);
                        String notes = cursor.getString(notesIndex);
                        Double glycemieCorrelation = cursor.isNull(glycemieCorrelationIndex) ? null : cursor.getDouble(glycemieCorrelationIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if(createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDateTime\', but it was NULL.");
                        }
                        // lastModified is read into a local here, whereas the single-row branches
                        // read it inline in the constructor call; the value is the same.
                        long lastModified = cursor.getLong(lastModifiedIndex);
                        JournalEntity entity = new JournalEntity(id, patientId, date, humeur, niveauStress, qualiteSommeil, heuresSommeil, activitePhysique, minutesActivite, pas, notes, glycemieCorrelation, createdAt, lastModified);
                        entries.add(entity);
                    }
                    return entries;
                }
                finally {
                    // Same ordering as the single-row branch: cursor closed first, then i() on the
                    // statement, whether the loop finished or threw.
                    cursor.close();
                    query.i();
                }
            }
            // Count branch: only column 0 of the first row is read, as an int; with no rows the
            // result is 0, and a first row holding 7 yields Integer 7.
            case 2: {
                // Passes the holder's database and this.statement directly without locals or
                // converters, since no column needs conversion.
                Cursor cursor = QueryRunner.query(((BranerexDatabase_Impl)this.daoHolder.database), this.statement, false);
                try {
                    // No column lookup by name is done, so the name of the first column has no
                    // effect on the result.
                    int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                    Integer result = count;
                    return result;
                }
                finally {
                    cursor.close();
                    // The statement gets i() after the cursor closes, exactly as in the mapping
                    // branches.
                    this.statement.i();
                }
            }
            // Row mapping here is identical to taskId 1 and to queryEntries; any difference in
            // results comes only from the statement handed to the constructor.
            case 3: {
                BranerexDatabase_Impl database = (BranerexDatabase_Impl)this.daoHolder.database;
                Converters converters = (Converters)this.daoHolder.converters;
                RoomSqlQuery query = this.statement;
                Cursor cursor = QueryRunner.query(database, query, false);
                try {
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int dateIndex = ChatUiHelpers.getColumnIndexOrThrow("date", cursor);
                    int humeurIndex = ChatUiHelpers.getColumnIndexOrThrow("humeur", cursor);
                    int niveauStressIndex = ChatUiHelpers.getColumnIndexOrThrow("niveauStress", cursor);
                    int qualiteSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("qualiteSommeil", cursor);
                    int heuresSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("heuresSommeil", cursor);
                    int activitePhysiqueIndex = ChatUiHelpers.getColumnIndexOrThrow("activitePhysique", cursor);
                    int minutesActiviteIndex = ChatUiHelpers.getColumnIndexOrThrow("minutesActivite", cursor);
                    int pasIndex = ChatUiHelpers.getColumnIndexOrThrow("pas", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int glycemieCorrelationIndex = ChatUiHelpers.getColumnIndexOrThrow("glycemieCorrelation", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    // Sized from getCount as in the other list branches; zero rows produce an
                    // empty, non-null list.
                    ArrayList entries = new ArrayList(cursor.getCount());
                    // Each row is fully validated before being added, so the returned list never
                    // holds an entity with a null date, enum or createdAt.
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String dateText = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        LocalDate date = converters.toLocalDate(dateText);
                        if(date == null) {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDate\', but it was NULL.");
                        }
                        String humeurText = cursor.isNull(humeurIndex) ? null : cursor.getString(humeurIndex);
                        Humeur humeur = Converters.toHumeur(humeurText);
                        if(humeur == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.Humeur\', but it was NULL.");
                        }
                        String stressText = cursor.isNull(niveauStressIndex) ? null : cursor.getString(niveauStressIndex);
                        NiveauStress niveauStress = Converters.toNiveauStress(stressText);
                        if(niveauStress == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.NiveauStress\', but it was NULL.");
                        }
                        String sommeilText = cursor.isNull(qualiteSommeilIndex) ? null : cursor.getString(qualiteSommeilIndex);
                        QualiteSommeil qualiteSommeil = Converters.toQualiteSommeil(sommeilText);
                        if(qualiteSommeil == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.QualiteSommeil\', but it was NULL.");
                        }
                        double heuresSommeil = cursor.getDouble(heuresSommeilIndex);
                        boolean activitePhysique = cursor.getInt(activitePhysiqueIndex) != 0;
                        int minutesActivite = cursor.getInt(minutesActiviteIndex);
                        int pas = cursor.getInt(pasIndex);
                        String notes = cursor.getString(notesIndex);
                        Double glycemieCorrelation = cursor.isNull(glycemieCorrelationIndex) ? null : cursor.getDouble(glycemieCorrelationIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if(createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDateTime\', but it was NULL.");
                        }
                        long lastModified = cursor.getLong(lastModifiedIndex);
                        JournalEntity entity = new JournalEntity(id, patientId, date, humeur, niveauStress, qualiteSommeil, heuresSommeil, activitePhysique, minutesActivite, pas, notes, glycemieCorrelation, createdAt, lastModified);
                        entries.add(entity);
                    }
                    return entries;
                }
                finally {
                    cursor.close();
                    // Cursor is closed before i() is called, matching the ordering in taskIds 0,
                    // 1, 2 and 5.
                    query.i();
                }
            }
            // List mapping identical to taskId 1, but its finally block closes only the cursor and
            // makes no i() call, so repeated call invocations on this task never call i() in
            // between.
            case 4: {
                BranerexDatabase_Impl database = (BranerexDatabase_Impl)this.daoHolder.database;
                Converters converters = (Converters)this.daoHolder.converters;
                // The statement is passed straight from the field rather than through a local
                // alias; it is the same object used by finalize.
                Cursor cursor = QueryRunner.query(database, this.statement, false);
                try {
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int dateIndex = ChatUiHelpers.getColumnIndexOrThrow("date", cursor);
                    int humeurIndex = ChatUiHelpers.getColumnIndexOrThrow("humeur", cursor);
                    int niveauStressIndex = ChatUiHelpers.getColumnIndexOrThrow("niveauStress", cursor);
                    int qualiteSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("qualiteSommeil", cursor);
                    int heuresSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("heuresSommeil", cursor);
                    int activitePhysiqueIndex = ChatUiHelpers.getColumnIndexOrThrow("activitePhysique", cursor);
                    int minutesActiviteIndex = ChatUiHelpers.getColumnIndexOrThrow("minutesActivite", cursor);
                    int pasIndex = ChatUiHelpers.getColumnIndexOrThrow("pas", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int glycemieCorrelationIndex = ChatUiHelpers.getColumnIndexOrThrow("glycemieCorrelation", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    // Capacity taken from the row count, as in the other list branches.
                    ArrayList entries = new ArrayList(cursor.getCount());
                    // Rows are mapped in cursor order; a failed non-null check on any row ends the
                    // call with IllegalStateException and returns no list.
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String dateText = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        LocalDate date = converters.toLocalDate(dateText);
                        if(date == null) {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDate\', but it was NULL.");
                        }
                        String humeurText = cursor.isNull(humeurIndex) ? null : cursor.getString(humeurIndex);
                        Humeur humeur = Converters.toHumeur(humeurText);
                        if(humeur == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.Humeur\', but it was NULL.");
                        }
                        String stressText = cursor.isNull(niveauStressIndex) ? null : cursor.getString(niveauStressIndex);
                        NiveauStress niveauStress = Converters.toNiveauStress(stressText);
                        if(niveauStress == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.NiveauStress\', but it was NULL.");
                        }
                        String sommeilText = cursor.isNull(qualiteSommeilIndex) ? null : cursor.getString(qualiteSommeilIndex);
                        QualiteSommeil qualiteSommeil = Converters.toQualiteSommeil(sommeilText);
                        if(qualiteSommeil == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.QualiteSommeil\', but it was NULL.");
                        }
                        double heuresSommeil = cursor.getDouble(heuresSommeilIndex);
                        boolean activitePhysique = cursor.getInt(activitePhysiqueIndex) != 0;
                        int minutesActivite = cursor.getInt(minutesActiviteIndex);
                        int pas = cursor.getInt(pasIndex);
                        String notes = cursor.getString(notesIndex);
                        Double glycemieCorrelation = cursor.isNull(glycemieCorrelationIndex) ? null : cursor.getDouble(glycemieCorrelationIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if(createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDateTime\', but it was NULL.");
                        }
                        long lastModified = cursor.getLong(lastModifiedIndex);
                        // Built with the same fourteen-argument order as every other branch;
                        // lastModified is read into a local first.
                        JournalEntity entity = new JournalEntity(id, patientId, date, humeur, niveauStress, qualiteSommeil, heuresSommeil, activitePhysique, minutesActivite, pas, notes, glycemieCorrelation, createdAt, lastModified);
                        entries.add(entity);
                    }
                    return entries;
                }
                finally {
                    // the query is released in finalize() for this task
                    cursor.close();
                }
            }
            // Delegates to queryEntries, which holds the same list mapping as taskIds 1 and 3 in a
            // separate method.
            case 5:
                return this.queryEntries();
            // Reached by every taskId outside 0 to 5; it repeats the single-row mapping of taskId
            // 0, returning null for an empty result.
            default: {
                BranerexDatabase_Impl database = (BranerexDatabase_Impl)this.daoHolder.database;
                Converters converters = (Converters)this.daoHolder.converters;
                RoomSqlQuery query = this.statement;
                Cursor cursor = QueryRunner.query(database, query, false);
                try {
                    // Remains null unless the cursor has at least one row; that null is what the
                    // caller receives for a missing row.
                    JournalEntity entity = null;
                    int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
                    int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
                    int dateIndex = ChatUiHelpers.getColumnIndexOrThrow("date", cursor);
                    int humeurIndex = ChatUiHelpers.getColumnIndexOrThrow("humeur", cursor);
                    int niveauStressIndex = ChatUiHelpers.getColumnIndexOrThrow("niveauStress", cursor);
                    int qualiteSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("qualiteSommeil", cursor);
                    int heuresSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("heuresSommeil", cursor);
                    int activitePhysiqueIndex = ChatUiHelpers.getColumnIndexOrThrow("activitePhysique", cursor);
                    int minutesActiviteIndex = ChatUiHelpers.getColumnIndexOrThrow("minutesActivite", cursor);
                    int pasIndex = ChatUiHelpers.getColumnIndexOrThrow("pas", cursor);
                    int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
                    int glycemieCorrelationIndex = ChatUiHelpers.getColumnIndexOrThrow("glycemieCorrelation", cursor);
                    int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
                    int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
                    // Only the first row is used; extra rows are left unread.
                    if(cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        long patientId = cursor.getLong(patientIdIndex);
                        String dateText = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        LocalDate date = converters.toLocalDate(dateText);
                        if(date == null) {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDate\', but it was NULL.");
                        }
                        String humeurText = cursor.isNull(humeurIndex) ? null : cursor.getString(humeurIndex);
                        Humeur humeur = Converters.toHumeur(humeurText);
                        if(humeur == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.Humeur\', but it was NULL.");
                        }
                        String stressText = cursor.isNull(niveauStressIndex) ? null : cursor.getString(niveauStressIndex);
                        NiveauStress niveauStress = Converters.toNiveauStress(stressText);
                        if(niveauStress == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.NiveauStress\', but it was NULL.");
                        }
                        String sommeilText = cursor.isNull(qualiteSommeilIndex) ? null : cursor.getString(qualiteSommeilIndex);
                        QualiteSommeil qualiteSommeil = Converters.toQualiteSommeil(sommeilText);
                        if(qualiteSommeil == null) {
                            throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.QualiteSommeil\', but it was NULL.");
                        }
                        double heuresSommeil = cursor.getDouble(heuresSommeilIndex);
                        boolean activitePhysique = cursor.getInt(activitePhysiqueIndex) != 0;
                        int minutesActivite = cursor.getInt(minutesActiviteIndex);
                        int pas = cursor.getInt(pasIndex);
                        String notes = cursor.getString(notesIndex);
                        Double glycemieCorrelation = cursor.isNull(glycemieCorrelationIndex) ? null : cursor.getDouble(glycemieCorrelationIndex);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                        if(createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDateTime\', but it was NULL.");
                        }
                        // The final constructor argument reads lastModified directly from the
                        // current row while the cursor is still open, before the finally block
                        // closes it.
                        entity = new JournalEntity(id, patientId, date, humeur, niveauStress, qualiteSommeil, heuresSommeil, activitePhysique, minutesActivite, pas, notes, glycemieCorrelation, createdAt, cursor.getLong(lastModifiedIndex));
                    }
                    return entity;
                }
                finally {
                    cursor.close();
                    // i() follows close, as in every branch except taskId 4.
                    query.i();
                }
            }
        }
    }

    /**
     * Used only by case 5 of call; it maps every row into a list and, like taskIds 1 and 3, calls
     * i() on the statement in its finally block.
     */
    private final Object queryEntries() {
        BranerexDatabase_Impl database = (BranerexDatabase_Impl)this.daoHolder.database;
        Converters converters = (Converters)this.daoHolder.converters;
        RoomSqlQuery query = this.statement;
        // The cursor comes from the same QueryRunner.query call with the same false flag used by
        // every branch.
        Cursor cursor = QueryRunner.query(database, query, false);
        try {
            int idIndex = ChatUiHelpers.getColumnIndexOrThrow("id", cursor);
            int patientIdIndex = ChatUiHelpers.getColumnIndexOrThrow("patientId", cursor);
            int dateIndex = ChatUiHelpers.getColumnIndexOrThrow("date", cursor);
            int humeurIndex = ChatUiHelpers.getColumnIndexOrThrow("humeur", cursor);
            int niveauStressIndex = ChatUiHelpers.getColumnIndexOrThrow("niveauStress", cursor);
            int qualiteSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("qualiteSommeil", cursor);
            int heuresSommeilIndex = ChatUiHelpers.getColumnIndexOrThrow("heuresSommeil", cursor);
            int activitePhysiqueIndex = ChatUiHelpers.getColumnIndexOrThrow("activitePhysique", cursor);
            int minutesActiviteIndex = ChatUiHelpers.getColumnIndexOrThrow("minutesActivite", cursor);
            int pasIndex = ChatUiHelpers.getColumnIndexOrThrow("pas", cursor);
            int notesIndex = ChatUiHelpers.getColumnIndexOrThrow("notes", cursor);
            int glycemieCorrelationIndex = ChatUiHelpers.getColumnIndexOrThrow("glycemieCorrelation", cursor);
            int createdAtIndex = ChatUiHelpers.getColumnIndexOrThrow("createdAt", cursor);
            int lastModifiedIndex = ChatUiHelpers.getColumnIndexOrThrow("lastModified", cursor);
            // Preset to the row count; an empty result returns an empty list.
            ArrayList entries = new ArrayList(cursor.getCount());
            // Iterates from before the first row, so every row including the first is mapped.
            while(cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long patientId = cursor.getLong(patientIdIndex);
                String dateText = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                LocalDate date = converters.toLocalDate(dateText);
                if(date == null) {
                    throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDate\', but it was NULL.");
                }
                String humeurText = cursor.isNull(humeurIndex) ? null : cursor.getString(humeurIndex);
                Humeur humeur = Converters.toHumeur(humeurText);
                if(humeur == null) {
                    throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.Humeur\', but it was NULL.");
                }
                String stressText = cursor.isNull(niveauStressIndex) ? null : cursor.getString(niveauStressIndex);
                NiveauStress niveauStress = Converters.toNiveauStress(stressText);
                if(niveauStress == null) {
                    throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.NiveauStress\', but it was NULL.");
                }
                String sommeilText = cursor.isNull(qualiteSommeilIndex) ? null : cursor.getString(qualiteSommeilIndex);
                QualiteSommeil qualiteSommeil = Converters.toQualiteSommeil(sommeilText);
                if(qualiteSommeil == null) {
                    throw new IllegalStateException("Expected NON-NULL \'com.branerex.data.entity.QualiteSommeil\', but it was NULL.");
                }
                double heuresSommeil = cursor.getDouble(heuresSommeilIndex);
                boolean activitePhysique = cursor.getInt(activitePhysiqueIndex) != 0;
                int minutesActivite = cursor.getInt(minutesActiviteIndex);
                int pas = cursor.getInt(pasIndex);
                String notes = cursor.getString(notesIndex);
                Double glycemieCorrelation = cursor.isNull(glycemieCorrelationIndex) ? null : cursor.getDouble(glycemieCorrelationIndex);
                String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                LocalDateTime createdAt = converters.toLocalDateTime(createdAtText);
                if(createdAt == null) {
                    throw new IllegalStateException("Expected NON-NULL \'java.time.LocalDateTime\', but it was NULL.");
                }
                // lastModified is read inline here, so it must be read before the loop advances
                // the cursor.
                JournalEntity entity = new JournalEntity(id, patientId, date, humeur, niveauStress, qualiteSommeil, heuresSommeil, activitePhysique, minutesActivite, pas, notes, glycemieCorrelation, createdAt, cursor.getLong(lastModifiedIndex));
                entries.add(entity);
            }
            return entries;
        }
        finally {
            cursor.close();
            // Called after the cursor is closed and also on the exception path.
            query.i();
        }
    }

    /**
     * Runs when the garbage collector finalizes this task, at a time the code does not control;
     * for taskId 4 it calls i() on the statement and returns without calling super.finalize, and
     * every other id goes straight to super.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch ( this.taskId) {
            case 4:
                this.statement.i();
                return;
            default:
                // Reached for every taskId except 4, including ids with no case in call.
                super.finalize();
                return;
        }
    }
}
