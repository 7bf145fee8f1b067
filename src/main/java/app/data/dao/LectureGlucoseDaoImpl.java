/*
 * Implements the glucose DAO by building SQL on `lectures_glucose` and passing it, with a callable
 * and the database, to p_2.t, p_2.n or p_2.u. Each write wraps the entity or id in a WriteCallable
 * or LongUpdateTask, whose kind picks the action. The adapters and shared statements are created
 * once in the constructor and reached by those callables through this instance. Date and time
 * parameters go through the Converters instance and are bound as text, or as SQL NULL when the
 * converter gives null.
 */
package app.data.dao;

import android.os.CancellationSignal;

import com.branerex.data.dao.GlucoseDao;
import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.LectureGlucoseEntity;

import converter.Converters;
import helpers.StringFormatter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import persistence.SharedSqliteStatement;
import query.RoomSqlQuery;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * GlucoseDao on `lectures_glucose`. Reads go through GlucoseReadingQuery, writes through
 * WriteCallable (entities) and LongUpdateTask (ids). The statistics count a reading from 70 to 180
 * mg/dL (both included) as in range and one below 70 as a hypoglycemia.
 */
public final class LectureGlucoseDaoImpl implements GlucoseDao {
    /**
     * The percentages multiply by 100.0 first so the division is done in floating point; an
     * integer SUM / COUNT would truncate 7/10 to 0. With ten readings, seven between 70 and 180,
     * two below 70 and one above, the columns are 70.0, 20.0, 10.0 and a hypoglycemia count of 2.
     * With no matching rows COUNT(*) is 0, and SQLite gives NULL for the divisions and for AVG.
     */
    private static final String STATISTICS = "SELECT AVG(valeur), MIN(valeur), MAX(valeur), COUNT(*),"
            + " 100.0 * SUM(CASE WHEN valeur >= 70 AND valeur <= 180 THEN 1 ELSE 0 END) / COUNT(*),"
            + " 100.0 * SUM(CASE WHEN valeur < 70 THEN 1 ELSE 0 END) / COUNT(*),"
            + " 100.0 * SUM(CASE WHEN valeur > 180 THEN 1 ELSE 0 END) / COUNT(*),"
            + " SUM(CASE WHEN valeur < 70 THEN 1 ELSE 0 END)"
            + " FROM lectures_glucose WHERE patientId = ? AND dateHeure >= ?";

    public final BranerexDatabase_Impl database;
    public final Converters converters;
    /**
     * Kind 0 in each adapter constructor selects the glucose variant; EntityDeleteAdapter 0
     * deletes from `lectures_glucose` by id.
     */
    public final e2.i insertAdapter;
    public final e2.i deleteAdapter;
    public final e2.i updateAdapter;
    /** Deletes one reading by id. */
    public final SharedSqliteStatement deleteStatement;
    /** Deletes every reading of a patient. */
    public final SharedSqliteStatement updateStatement;

    public LectureGlucoseDaoImpl(BranerexDatabase_Impl database) {
        this.database = database;
        this.converters = new Converters(4);
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 0);
        this.deleteAdapter = new EntityDeleteAdapter(database, 0);
        this.updateAdapter = new EntityUpdateAdapter(this, database, 0);
        this.deleteStatement = new DaoStatement(database, 5);
        this.updateStatement = new DaoStatement(database, 10);
    }

    @Override
    public Object insertLecture(LectureGlucoseEntity lecture, Continuation $completion) {
        // Insert, delete and update differ only in the kind given to WriteCallable: 0, 1 and 2.
        return com.google.firebase.messaging.p_2.t(database, new WriteCallable(this, lecture, 0), $completion);
    }

    @Override
    public Object deleteLecture(LectureGlucoseEntity lecture, Continuation $completion) {
        return com.google.firebase.messaging.p_2.t(database, new WriteCallable(this, lecture, 1), $completion);
    }

    @Override
    public Object updateLecture(LectureGlucoseEntity lecture, Continuation $completion) {
        return com.google.firebase.messaging.p_2.t(database, new WriteCallable(this, lecture, 2), $completion);
    }

    @Override
    public Object deleteLectureById(long lectureId, Continuation $completion) {
        // The id-based writes use LongUpdateTask: kind 0 takes a reading id and kind 1 takes a
        // patient id.
        return com.google.firebase.messaging.p_2.t(database, new LongUpdateTask(this, lectureId, 0), $completion);
    }

    @Override
    public Object deleteAllPatientLectures(long patientId, Continuation $completion) {
        return com.google.firebase.messaging.p_2.t(database, new LongUpdateTask(this, patientId, 1), $completion);
    }

    @Override
    public Flow getLecturesByPatient(long patientId) {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM lectures_glucose WHERE patientId = ? ORDER BY dateHeure DESC");
        _stmt.bindLong(1, patientId);
        // Names the only table this query reads.
        String[] _tableNames = {"lectures_glucose"};
        return com.google.firebase.messaging.p_2.n(database, false, _tableNames, new GlucoseReadingQuery(this, _stmt, 0));
    }

    @Override
    public Object getLecturesByPatientList(long patientId, Continuation $completion) {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM lectures_glucose WHERE patientId = ? ORDER BY dateHeure DESC");
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 1, patientId);
        return com.google.firebase.messaging.p_2.u(database, false, _cancellationSignal, new GlucoseReadingQuery(this, _stmt, 1), $completion);
    }

    @Override
    public Flow getAllLectures() {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(0, "SELECT * FROM lectures_glucose ORDER BY dateHeure DESC");
        String[] _tableNames = {"lectures_glucose"};
        return com.google.firebase.messaging.p_2.n(database, false, _tableNames, new GlucoseReadingQuery(this, _stmt, 2));
    }

    @Override
    public Object getStatistics(long patientId, LocalDateTime since, Continuation $completion) {
        // In every query here, acquire's first argument equals the number of ? placeholders: two
        // in this one, the patient id and the start date-time.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2, STATISTICS);
        _stmt.bindLong(1, patientId);
        bindDateTime(_stmt, 2, since);
        return com.google.firebase.messaging.p_2.u(database, false, new CancellationSignal(), new GlucoseReadingQuery(this, _stmt, 3), $completion);
    }

    /** Both ends are included. */
    @Override
    public Object getLecturesBetween(long patientId, LocalDateTime start, LocalDateTime end, Continuation $completion) {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(3, "SELECT * FROM lectures_glucose WHERE patientId = ? AND dateHeure BETWEEN ? AND ? ORDER BY dateHeure DESC");
        _stmt.bindLong(1, patientId);
        bindDateTime(_stmt, 2, start);
        bindDateTime(_stmt, 3, end);
        return com.google.firebase.messaging.p_2.u(database, false, new CancellationSignal(), new GlucoseReadingQuery(this, _stmt, 4), $completion);
    }

    @Override
    public Object getLecturesModifiedSince(long lastSync, int limit, Continuation $completion) {
        // lastModified > ? is strict, so a row whose lastModified equals lastSync is not returned
        // again. Ascending order with LIMIT gives the oldest changes first: lastSync 1000 and
        // limit 50 yield at most 50 rows with lastModified above 1000.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2, "SELECT * FROM lectures_glucose WHERE lastModified > ? ORDER BY lastModified ASC LIMIT ?");
        _stmt.bindLong(1, lastSync);
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 2, limit);
        return com.google.firebase.messaging.p_2.u(database, false, _cancellationSignal, new GlucoseReadingQuery(this, _stmt, 5), $completion);
    }

    @Override
    public Object getAverageGlucose(long patientId, LocalDateTime since, Continuation $completion) {
        // Over no matching rows, SQL gives NULL for AVG, not 0.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2, "SELECT AVG(valeur) FROM lectures_glucose WHERE patientId = ? AND dateHeure >= ?");
        _stmt.bindLong(1, patientId);
        bindDateTime(_stmt, 2, since);
        return com.google.firebase.messaging.p_2.u(database, false, new CancellationSignal(), new GlucoseReadingQuery(this, _stmt, 6), $completion);
    }

    @Override
    public Object getLatestReading(long patientId, Continuation $completion) {
        // DESC with LIMIT 1 keeps only the most recent reading by dateHeure; a patient with no
        // readings gives no row.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM lectures_glucose WHERE patientId = ? ORDER BY dateHeure DESC LIMIT 1");
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 1, patientId);
        return com.google.firebase.messaging.p_2.u(database, false, _cancellationSignal, new GlucoseReadingQuery(this, _stmt, 7), $completion);
    }

    /** date() takes the day of each reading's date-time, so any time of that day counts. */
    @Override
    public Object getReadingsCountForDate(long patientId, LocalDate date, Continuation $completion) {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2, "SELECT COUNT(*) FROM lectures_glucose WHERE patientId = ? AND date(dateHeure) = ?");
        _stmt.bindLong(1, patientId);
        // A null from the converter binds NULL, and date(dateHeure) = NULL is never true, so the
        // count is then 0.
        String _tmpDate = converters.fromLocalDate(date);
        if (_tmpDate == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, _tmpDate);
        }
        return com.google.firebase.messaging.p_2.u(database, false, new CancellationSignal(), new GlucoseReadingQuery(this, _stmt, 9), $completion);
    }

    /**
     * Shared by every query that has a date-time bound. A comparison or BETWEEN with NULL is never
     * true, so a bound that the converter turns into null makes the query match no rows rather
     * than ignore the bound.
     */
    private void bindDateTime(RoomSqlQuery statement, int index, LocalDateTime value) {
        String text = converters.fromLocalDateTime(value);
        if (text == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, text);
        }
    }
}
