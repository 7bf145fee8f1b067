/*
 * Serves as the data access object for patients, HbA1c values and pending operations over one
 * BranerexDatabase_Impl; the kind given to the constructor decides which adapters and statements
 * are built. Each write method hands a callable to p_2.t together with the continuation. Each
 * one-shot read acquires a RoomSqlQuery, binds its arguments and hands it to p_2.u with a
 * CancellationSignal. Each Flow read hands its query to p_2.n with the table it is tied to. The
 * callables receive this instance and read its public fields, so an instance should only serve
 * methods of the kind it was built for.
 */
package holders;

import android.os.CancellationSignal;

import com.branerex.data.dao.HbA1cDao;
import com.branerex.data.dao.PatientDao;
import com.branerex.data.dao.PendingOperationDao;
import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.HbA1cEntity;
import com.branerex.data.entity.PatientEntity;
import com.branerex.data.entity.PendingOperationEntity;

import app.data.dao.DaoStatement;
import app.data.dao.DeleteAllCallable;
import app.data.dao.EntityDeleteAdapter;
import app.data.dao.EntityUpdateAdapter;
import app.data.dao.Hba1cQueryCallable;
import app.data.dao.Hba1cWriteCallable;
import app.data.dao.InsertAdapter;
import app.data.dao.LongDeleteTask;
import app.data.dao.MultiEntityInsertAdapter;
import app.data.dao.PatientQueryCallable;
import app.data.dao.PatientWriteCallable;
import app.data.dao.PendingOperationQueryCallable;
import converter.Converters;
import helpers.StringFormatter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import query.RoomSqlQuery;

/**
 * Implements PatientDao, HbA1cDao and PendingOperationDao; kind tells which one an instance serves
 * (0 patients, 1 HbA1c values, any other value pending operations) and so what its fields hold.
 * The adapters and statements are read by the callables, which cast each field to what they need.
 */
public final class DaoBundle implements PatientDao, HbA1cDao, PendingOperationDao {
    /**
     * Fixed at construction; the fields of the other kinds stay null on this instance.
     */
    public final int kind;
    /**
     * Held as Object; db() casts it back for this class's own calls.
     */
    public Object database;
    public Object converters;
    /**
     * The three patient adapters below are set only when kind is 0.
     */
    public Object __insertAdapterOfPatientEntity;
    public Object __updateAdapterOfPatientEntity;
    /** The patients' delete adapter; for pending operations the statement that deletes them all. */
    public Object __deleteAdapterOfPatientEntity;
    /** Not used by these DAOs; DeleteAllCallable's kind 0 reads it. */
    public Object __updateAdapterOfLogEntryEntity;
    /**
     * Set for kind 1 with the HbA1c adapters; for pending operations insertAdapter instead holds
     * an InsertAdapter, and the other two stay null.
     */
    public Object insertAdapter;
    public Object updateAdapter;
    public Object deleteAdapter;
    /**
     * Set for kinds 0 and 1 only, each kind with its own DaoStatement number.
     */
    public Object deleteByIdStatement;
    /**
     * Set only for pending operations, that is, for a kind other than 0 and 1.
     */
    public Object deleteStatement;

    public DaoBundle(BranerexDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
        // Each instance builds its own Converters with variant 4.
        this.converters = new Converters(4);
        switch (kind) {
            case 0:
                // MultiEntityInsertAdapter and EntityUpdateAdapter take this instance as well as
                // the database, while EntityDeleteAdapter and DaoStatement take only the database.
                __insertAdapterOfPatientEntity = new MultiEntityInsertAdapter(this, database, 4);
                __updateAdapterOfPatientEntity = new EntityUpdateAdapter(this, database, 4);
                __deleteAdapterOfPatientEntity = new EntityDeleteAdapter(database, 4);
                deleteByIdStatement = new DaoStatement(database, 3);
                // Each return ends the constructor, so the switch never falls through into the
                // next case's assignments.
                return;
            case 1:
                insertAdapter = new MultiEntityInsertAdapter(this, database, 1);
                updateAdapter = new EntityUpdateAdapter(this, database, 1);
                deleteAdapter = new EntityDeleteAdapter(database, 1);
                deleteByIdStatement = new DaoStatement(database, 4);
                return;
            default:
                insertAdapter = new InsertAdapter(database, 1);
                deleteStatement = new DaoStatement(database, 11);
                __deleteAdapterOfPatientEntity = new DaoStatement(database, 12);
                return;
        }
    }

    /**
     * Each call casts the public field back to the database that the constructor stored there.
     */
    private BranerexDatabase_Impl db() {
        return (BranerexDatabase_Impl) database;
    }

    // PatientDao

    @Override
    public Object insertPatient(PatientEntity patient, Continuation $completion) {
        // Write modes follow the methods: insertPatient passes 0, updatePatient 1 and
        // deletePatient 2; Hba1cWriteCallable uses the same numbering further down.
        return com.google.firebase.messaging.p_2.t(db(), new PatientWriteCallable(this, patient, 0), $completion);
    }

    @Override
    public Object updatePatient(PatientEntity patient, Continuation $completion) {
        return com.google.firebase.messaging.p_2.t(db(), new PatientWriteCallable(this, patient, 1), $completion);
    }

    /** The patient's readings, values, medications, appointments and journal go with it. */
    @Override
    public Object deletePatient(PatientEntity patient, Continuation $completion) {
        return com.google.firebase.messaging.p_2.t(db(), new PatientWriteCallable(this, patient, 2), $completion);
    }

    @Override
    public Object deletePatientById(long patientId, Continuation $completion) {
        // One task class serves all three delete-by-id methods: 1 here, 2 for deleteHbA1cById and
        // 3 for deleteById, each with the id to delete.
        return com.google.firebase.messaging.p_2.t(db(), new LongDeleteTask(this, 1, patientId), $completion);
    }

    @Override
    public Object getPatientById(long patientId, Continuation $completion) {
        // In every query here the first argument of acquire equals the number of ? in the SQL: 0,
        // 1 or 2.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM patients WHERE id = ?");
        // bindWithSignal gets the statement, the placeholder index and the value, and returns the
        // CancellationSignal passed on to p_2.u; it always serves the last placeholder, and any
        // earlier ones are bound directly.
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 1, patientId);
        // Each patient read passes its own PatientQueryCallable number: 1 here, 0 for the list, 3
        // for the Flow, 6 for the search and 7 for modified-since.
        return com.google.firebase.messaging.p_2.u(db(), false, _cancellationSignal, new PatientQueryCallable(this, _stmt, 1), $completion);
    }

    @Override
    public Flow getAllPatients() {
        // Sorted by nom, then prenom, so patients who share a surname come out in first-name
        // order.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(0, "SELECT * FROM patients ORDER BY nom ASC, prenom ASC");
        String[] _tableNames = {"patients"};
        return com.google.firebase.messaging.p_2.n(db(), false, _tableNames, new PatientQueryCallable(this, _stmt, 3));
    }

    @Override
    public Object getAllPatientsList(Continuation $completion) {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(0, "SELECT * FROM patients ORDER BY nom ASC, prenom ASC");
        // With nothing to bind, this read passes a fresh CancellationSignal.
        return com.google.firebase.messaging.p_2.u(db(), false, new CancellationSignal(), new PatientQueryCallable(this, _stmt, 0), $completion);
    }

    /** The query is bound twice, once for nom and once for prénom. */
    @Override
    public Flow searchPatients(String query) {
        // With query "ma", nom Martin and prenom Emma both match, since each LIKE looks for the
        // text anywhere in the column; SQLite's LIKE also ignores ASCII case, so "MA" matches too.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2,
                "SELECT * FROM patients WHERE nom LIKE '%' || ? || '%' OR prenom LIKE '%' || ? || '%' ORDER BY nom ASC, prenom ASC");
        // The same text is bound to both placeholders, one for each column.
        _stmt.bindString(1, query);
        _stmt.bindString(2, query);
        String[] _tableNames = {"patients"};
        return com.google.firebase.messaging.p_2.n(db(), false, _tableNames, new PatientQueryCallable(this, _stmt, 6));
    }

    @Override
    public Object getPatientsModifiedSince(long lastSync, int limit, Continuation $completion) {
        // The comparison is strict, so with lastSync 1000, rows at 1000, 1005 and 1010, and limit
        // 1, only 1005 comes back; a row stamped exactly at lastSync is not returned again.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2, "SELECT * FROM patients WHERE lastModified > ? ORDER BY lastModified ASC LIMIT ?");
        _stmt.bindLong(1, lastSync);
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 2, limit);
        return com.google.firebase.messaging.p_2.u(db(), false, _cancellationSignal, new PatientQueryCallable(this, _stmt, 7), $completion);
    }

    // HbA1cDao

    @Override
    public Object insertHbA1c(HbA1cEntity hbA1c, Continuation $completion) {
        // Same write numbering as the patients: 0 insert, 1 update, 2 delete.
        return com.google.firebase.messaging.p_2.t(db(), new Hba1cWriteCallable(this, hbA1c, 0), $completion);
    }

    @Override
    public Object updateHbA1c(HbA1cEntity hbA1c, Continuation $completion) {
        return com.google.firebase.messaging.p_2.t(db(), new Hba1cWriteCallable(this, hbA1c, 1), $completion);
    }

    @Override
    public Object deleteHbA1c(HbA1cEntity hbA1c, Continuation $completion) {
        return com.google.firebase.messaging.p_2.t(db(), new Hba1cWriteCallable(this, hbA1c, 2), $completion);
    }

    @Override
    public Object deleteHbA1cById(long hbA1cId, Continuation $completion) {
        return com.google.firebase.messaging.p_2.t(db(), new LongDeleteTask(this, 2, hbA1cId), $completion);
    }

    @Override
    public Flow getHbA1cByPatient(long patientId) {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM hba1c_lectures WHERE patientId = ? ORDER BY dateMesure DESC");
        _stmt.bindLong(1, patientId);
        String[] _tableNames = {"hba1c_lectures"};
        // The HbA1c reads use Hba1cQueryCallable numbers 5 for this Flow, 0 for the list, 1 for
        // the latest value and 2 for modified-since.
        return com.google.firebase.messaging.p_2.n(db(), false, _tableNames, new Hba1cQueryCallable(this, _stmt, 5));
    }

    @Override
    public Object getHbA1cByPatientList(long patientId, Continuation $completion) {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM hba1c_lectures WHERE patientId = ? ORDER BY dateMesure DESC");
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 1, patientId);
        return com.google.firebase.messaging.p_2.u(db(), false, _cancellationSignal, new Hba1cQueryCallable(this, _stmt, 0), $completion);
    }

    /** Of two values of the same day, the one saved last. */
    @Override
    public Object getLatestHbA1c(long patientId, Continuation $completion) {
        // For two rows with the same dateMesure and ids 7 and 9, id DESC puts 9 first and LIMIT 1
        // keeps only that row.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM hba1c_lectures WHERE patientId = ? ORDER BY dateMesure DESC, id DESC LIMIT 1");
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 1, patientId);
        return com.google.firebase.messaging.p_2.u(db(), false, _cancellationSignal, new Hba1cQueryCallable(this, _stmt, 1), $completion);
    }

    @Override
    public Object getHbA1cModifiedSince(long lastSync, int limit, Continuation $completion) {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2, "SELECT * FROM hba1c_lectures WHERE lastModified > ? ORDER BY lastModified ASC LIMIT ?");
        _stmt.bindLong(1, lastSync);
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 2, limit);
        // Same strict lastModified comparison and limit as getPatientsModifiedSince.
        return com.google.firebase.messaging.p_2.u(db(), false, _cancellationSignal, new Hba1cQueryCallable(this, _stmt, 2), $completion);
    }

    // PendingOperationDao

    @Override
    public Object insert(PendingOperationEntity operation, Continuation $completion) {
        // This insert runs in its own transaction. Marking it successful before endTransaction
        // commits the row; if the insert throws, endTransaction runs without that mark and the
        // insert is rolled back.
        return com.google.firebase.messaging.p_2.t(db(), () -> {
            db().beginTransaction();
            try {
                long id = ((e2.i) insertAdapter).insertAndReturnId(operation);
                db().setTransactionSuccessful();
                // The id is returned inside the try, after the success mark, so the finally still
                // closes the transaction before the value leaves the lambda.
                return id;
            } finally {
                db().endTransaction();
            }
        }, $completion);
    }

    @Override
    public Object getPendingOperations(Continuation $completion) {
        // Only rows whose status is PENDING come back, oldest createdAt first, so operations are
        // read in the order they were created.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(0, "SELECT * FROM pending_operations WHERE status = 'PENDING' ORDER BY createdAt ASC");
        return com.google.firebase.messaging.p_2.u(db(), false, new CancellationSignal(), new PendingOperationQueryCallable(this, _stmt, 0), $completion);
    }

    @Override
    public Object pendingCount(Continuation $completion) {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(0, "SELECT COUNT(*) FROM pending_operations WHERE status = 'PENDING'");
        // pendingCount reads the count once, while getPendingCount gives a Flow of the same count;
        // both use callable number 1.
        return com.google.firebase.messaging.p_2.u(db(), false, new CancellationSignal(), new PendingOperationQueryCallable(this, _stmt, 1), $completion);
    }

    @Override
    public Flow getPendingCount() {
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(0, "SELECT COUNT(*) FROM pending_operations WHERE status = 'PENDING'");
        String[] _tableNames = {"pending_operations"};
        return com.google.firebase.messaging.p_2.n(db(), false, _tableNames, new PendingOperationQueryCallable(this, _stmt, 1));
    }

    @Override
    public Object deleteById(long operationId, Continuation $completion) {
        return com.google.firebase.messaging.p_2.t(db(), new LongDeleteTask(this, 3, operationId), $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        // Built with 1 and this instance, whose pending-operation statements deleteStatement and
        // __deleteAdapterOfPatientEntity are set only when kind is neither 0 nor 1.
        return com.google.firebase.messaging.p_2.t(db(), new DeleteAllCallable(this, 1), $completion);
    }
}
