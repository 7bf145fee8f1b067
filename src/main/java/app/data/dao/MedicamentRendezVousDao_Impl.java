/*
 * Serves medicament and rendez-vous rows from a BranerexDatabase_Impl and, when built with the
 * settings constructor, reads cached settings JSON instead. The constructor used fixes the mode.
 * The database constructor fills the untyped fields with Converters, adapters and DaoStatements.
 * The settings constructor fills the same fields with a Context, providers and TaskHolders, and
 * each method casts the fields back to the types it needs. Read methods build a RoomSqlQuery, bind
 * arguments (dates become strings through Converters) and pass a numbered RappelQuery or
 * RendezVousQuery to p_2.u or p_2.n, while write methods pass a numbered callable to p_2.t.
 * loadPatientRelation fills a PatientRelationMap keyed by patient id with PatientEntity rows.
 */
package app.data.dao;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Log;

import com.branerex.data.dao.MedicamentDao;
import com.branerex.data.dao.RendezVousDao;
import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.MedicamentEntity;
import com.branerex.data.entity.PatientEntity;
import com.branerex.data.entity.RendezVousEntity;
import com.branerex.data.entity.Sexe;
import com.branerex.data.entity.TypeDiabete;
import com.google.android.gms.tasks.TaskCompletionSource;

import adapters.PatientDeleteAdapter;
import callbacks.RelationFetchCallback;
import collection.PatientRelationMap;
import converter.Converters;
import kotlin.coroutines.Continuation;
import app.ui.ChatUiHelpers;
import dbutil.QueryRunner;
import defaults.SettingsFactory;
import flags.TokenTypeMapper;
import helpers.StringFormatter;
import operations.SdpOperationTag;
import query.RoomSqlQuery;
import settings.AbstractCachedSettingsProvider;
import settings.SettingsData;
import storage.TaskHolder;
import kotlinx.coroutines.flow.Flow;
import timing.Clock;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Implements both DAO interfaces in one class. Every field is typed Object so one instance can
 * carry either the database parts or the settings parts, and each method casts to the type it
 * expects. Which methods work therefore depends on the constructor used, not on the interfaces.
 */
public final class MedicamentRendezVousDao_Impl implements MedicamentDao, RendezVousDao {
    /**
     * Set only by the constructors: 3 from the no-argument one, 2 from the settings one, and the
     * caller's value from the database one. The database constructor singles out 1 and
     * loadPatientRelation singles out 0; every other value takes their default paths.
     */
    public final int kind;
    /**
     * Settings mode: an AtomicReference to the current SettingsData, read by getCachedSettings.
     * Database mode: the DaoStatement built with 17 when kind is 1, else with 8.
     */
    public Object cachedSettings;
    /**
     * Settings mode: an AtomicReference seeded with a new TaskCompletionSource. Database mode: the
     * DaoStatement built with 18 when kind is 1, else with 9.
     */
    public Object settingsTaskRef;
    /**
     * Database mode: the BranerexDatabase_Impl that every DAO method casts to and hands to p_2 or
     * QueryRunner. Settings mode: the Context.
     */
    public Object database;
    /**
     * MultiEntityInsertAdapter in database mode; the AbstractCachedSettingsProvider in settings
     * mode.
     */
    public Object dataSource;
    /**
     * EntityDeleteAdapter in database mode; the Clock in settings mode, which is also passed to
     * SettingsFactory.create.
     */
    public Object clock;
    /**
     * Database mode: Converters(4), used by every date binding and by loadPatientRelation.
     * Settings mode: the TaskHolder whose parseSettings turns JSON into SettingsData.
     */
    public Object converters;
    /**
     * EntityUpdateAdapter in database mode. In settings mode, the TaskHolder that
     * readCachedSettings asks for the cached JSON.
     */
    public Object settingsStore;
    /**
     * DaoStatement 15 or 6 in database mode; the SdpOperationTag in settings mode.
     */
    public Object patientInsertAdapter;
    /**
     * DaoStatement 16 or 7 in database mode; the PatientDeleteAdapter in settings mode.
     */
    public Object patientDeleteAdapter;

    /**
     * Leaves kind at 3 and every other field null. Methods that dereference those fields need one
     * of the other constructors; for example, getCachedSettings would throw NullPointerException
     * on this instance.
     */
    public MedicamentRendezVousDao_Impl() {
        kind = 3;
    }

    /**
     * Settings variant: the fields are reused for other types. database holds a Context, and
     * converters and settingsStore hold TaskHolders. readCachedSettings and getCachedSettings
     * depend on this layout. The DAO methods cast database to BranerexDatabase_Impl and converters
     * to Converters, so they throw ClassCastException on this variant.
     */
    public MedicamentRendezVousDao_Impl(Context context, AbstractCachedSettingsProvider settingsCacheProvider,
                                        Clock currentTimeProvider, TaskHolder settingsJson,
                                        TaskHolder settingsDatabaseTask,
                                        SdpOperationTag toClearRequest,
                                        PatientDeleteAdapter deleteAdapter) {
        kind = 2;
        AtomicReference reference = new AtomicReference<>();
        cachedSettings = reference;
        settingsTaskRef = new AtomicReference<>(new TaskCompletionSource());
        this.database = context;
        this.dataSource = settingsCacheProvider;
        this.clock = currentTimeProvider;
        this.converters = settingsJson;
        this.settingsStore = settingsDatabaseTask;
        this.patientInsertAdapter = toClearRequest;
        this.patientDeleteAdapter = deleteAdapter;
        // Seeds the reference with defaults built from the clock as the last step. An instance
        // from this constructor therefore gives getCachedSettings that default SettingsData rather
        // than null until the reference is set again.
        reference.set(SettingsFactory.create(currentTimeProvider));
    }

    /**
     * Both branches store the same database and a Converters(4). They differ only in the numbers
     * passed on: kind 1 gives the three adapters 5 and the four DaoStatements 15 to 18, and any
     * other kind gives 3 and 6 to 9. The number stored in kind is what loadPatientRelation later
     * switches on.
     */
    public MedicamentRendezVousDao_Impl(BranerexDatabase_Impl database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                converters = new Converters(4);
                this.database = database;
                // The insert and update adapters receive this instance as well as the database;
                // the delete adapter and the DaoStatements receive only the database.
                dataSource = new MultiEntityInsertAdapter(this, database, 5);
                clock = new EntityDeleteAdapter(database, 5);
                settingsStore = new EntityUpdateAdapter(this, database, 5);
                patientInsertAdapter = new DaoStatement(database, 15);
                patientDeleteAdapter = new DaoStatement(database, 16);
                cachedSettings = new DaoStatement(database, 17);
                settingsTaskRef = new DaoStatement(database, 18);
                return;
            default:
                converters = new Converters(4);
                this.database = database;
                dataSource = new MultiEntityInsertAdapter(this, database, 3);
                clock = new EntityDeleteAdapter(database, 3);
                settingsStore = new EntityUpdateAdapter(this, database, 3);
                patientInsertAdapter = new DaoStatement(database, 6);
                patientDeleteAdapter = new DaoStatement(database, 7);
                cachedSettings = new DaoStatement(database, 8);
                settingsTaskRef = new DaoStatement(database, 9);
                return;
        }
    }

    /**
     * Writes prefix followed by the JSON text under the FirebaseCrashlytics tag, at DEBUG (level
     * 3), only when that level is loggable for the tag. The message is built before the check, so
     * json.toString() runs even when nothing is written, and a null json throws
     * NullPointerException.
     */
    public static void logSettings(JSONObject json, String prefix) {
        String message = StringFormatter.newBuilder(prefix).append(json.toString()).toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * Resolves the map's patient id keys to PatientEntity values in place: each patients row whose
     * id is a key is built and stored back with put under that id. Keys with no matching row are
     * not touched by this method. An empty map returns without a query. The kind 0 branch and the
     * default branch differ only in the RelationFetchCallback code, 6 versus 7, passed on the
     * chunked path.
     */
    public void loadPatientRelation(PatientRelationMap _tmpMap) {
        switch (kind) {
            case 0:
                {
                    Converters converters = (Converters) this.converters;
                    if (_tmpMap.size() != 0) {
                        // Up to 999 keys go into one IN list, which stays within SQLite's default
                        // limit of 999 bound parameters. A map of 1000 keys takes the RelationUtil
                        // path instead.
                        if (_tmpMap.size() > 999) {
                            // Too many keys for a single query: fetch in chunks
                            dbutil.RelationUtil.recursiveFetchLongSparseArray(_tmpMap, new RelationFetchCallback(this, 6));
                        } else {
                            // The column order here fixes the cursor positions read below: id is
                            // 0, nom 1, and so on to lastModified at 17. Adding or moving a column
                            // means renumbering every positional getter.
                            StringBuilder builder = StringFormatter.newBuilder("SELECT `id`,`nom`,`prenom`,`dateNaissance`,`sexe`,`telephone`,`email`,`adresse`,`typeDiabete`,`dateDiagnostic`,`notes`,`poids`,`taille`,`tourDeTaille`,`masseGrasse`,`createdAt`,`updatedAt`,`lastModified` FROM `patients` WHERE `id` IN (");
                            int _tmpStringCount = _tmpMap.size();
                            // Appends one placeholder per key. The count given to acquire must
                            // equal the number of keys bound in the loop below, or the statement
                            // and its arguments disagree.
                            StringFormatter.appendPlaceholders(_tmpStringCount, builder);
                            RoomSqlQuery _stmt = RoomSqlQuery.acquire(_tmpStringCount, builder.append(")").toString());
                            // Binding starts at index 1. For keys 4 and 9 at map positions 0 and
                            // 1, key 4 is bound as argument 1 and key 9 as argument 2.
                            int _argIndex = 1;
                            for (int index = 0; index < _tmpMap.size(); index++) {
                                _stmt.bindLong(_argIndex, _tmpMap.keyAt(index));
                                _argIndex++;
                            }
                            // The cursor is closed in the finally block, including when one of the
                            // NOT NULL checks below throws partway through the rows.
                            Cursor _cursor = QueryRunner.query((BranerexDatabase_Impl) database, _stmt, false);
                            try {
                                // The key column is found by name, while the entity fields use
                                // fixed positions. If no id column is found the index is -1, the
                                // loop is skipped, and the map keeps its prior values.
                                int _itemKeyIndex = ChatUiHelpers.findColumnIndex("id", _cursor);
                                if (_itemKeyIndex != -1) {
                                    while (_cursor.moveToNext()) {
                                        long _tmpKey = _cursor.getLong(_itemKeyIndex);
                                        // Only rows whose id is already a key in the map are
                                        // converted and stored.
                                        if (_tmpMap.containsKey(_tmpKey)) {
                                            long _tmpId = _cursor.getLong(0);
                                            String _tmpNom = _cursor.getString(1);
                                            String _tmpPrenom = _cursor.getString(2);
                                            boolean _dateNaissanceIsNull = _cursor.isNull(3);
                                            String _tmpUpdatedAtText = null;
                                            // dateNaissance, sexe, typeDiabete, createdAt and
                                            // updatedAt must convert to non-null values. A SQL
                                            // NULL, or text the converter maps to null, aborts the
                                            // whole load with IllegalStateException, and entities
                                            // already put for earlier rows stay in the map.
                                            LocalDate _tmpDateNaissance = converters.toLocalDate(_dateNaissanceIsNull ? null : _cursor.getString(3));
                                            if (_tmpDateNaissance == null) {
                                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                                            }
                                            Sexe _tmpSexe = Converters.toSexe(_cursor.isNull(4) ? null : _cursor.getString(4));
                                            if (_tmpSexe == null) {
                                                throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.Sexe', but it was NULL.");
                                            }
                                            String _tmpTelephone = _cursor.getString(5);
                                            String _tmpEmail = _cursor.getString(6);
                                            String _tmpAdresse = _cursor.getString(7);
                                            TypeDiabete _tmpTypeDiabete = Converters.toTypeDiabete(_cursor.isNull(8) ? null : _cursor.getString(8));
                                            if (_tmpTypeDiabete == null) {
                                                throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeDiabete', but it was NULL.");
                                            }
                                            // dateDiagnostic, telephone, email, adresse and notes
                                            // may be null and are passed on without a check.
                                            LocalDate _tmpDateDiagnostic = converters.toLocalDate(_cursor.isNull(9) ? null : _cursor.getString(9));
                                            String _tmpNotes = _cursor.getString(10);
                                            // The four measurements keep SQL NULL as a null Double
                                            // rather than reading a number from a NULL cell.
                                            Double _tmpPoids = _cursor.isNull(11) ? null : Double.valueOf(_cursor.getDouble(11));
                                            Double _tmpTaille = _cursor.isNull(12) ? null : Double.valueOf(_cursor.getDouble(12));
                                            Double _tmpTourDeTaille = _cursor.isNull(13) ? null : Double.valueOf(_cursor.getDouble(13));
                                            Double _tmpMasseGrasse = _cursor.isNull(14) ? null : Double.valueOf(_cursor.getDouble(14));
                                            LocalDateTime _tmpCreatedAt = converters.toLocalDateTime(_cursor.isNull(15) ? null : _cursor.getString(15));
                                            if (_tmpCreatedAt == null) {
                                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                            }
                                            // updatedAt goes through a separate variable first,
                                            // but the outcome matches the other required columns:
                                            // NULL stays null and then fails the check below.
                                            if (!_cursor.isNull(16)) {
                                                _tmpUpdatedAtText = _cursor.getString(16);
                                            }
                                            LocalDateTime _tmpUpdatedAt = converters.toLocalDateTime(_tmpUpdatedAtText);
                                            if (_tmpUpdatedAt == null) {
                                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                            }
                                            long _tmpLastModified = _cursor.getLong(17);
                                            // Overwrites the map value for this key with the newly
                                            // built entity; the second put argument is the key
                                            // read from the id column.
                                            _tmpMap.put(new PatientEntity(_tmpId, _tmpNom, _tmpPrenom, _tmpDateNaissance, _tmpSexe, _tmpTelephone, _tmpEmail,
                                                    _tmpAdresse, _tmpTypeDiabete, _tmpDateDiagnostic, _tmpNotes, _tmpPoids, _tmpTaille, _tmpTourDeTaille, _tmpMasseGrasse, _tmpCreatedAt, _tmpUpdatedAt, _tmpLastModified),
                                                    _tmpKey);
                                        }
                                    }
                                }
                            } finally {
                                _cursor.close();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Same steps as the kind 0 branch, down to the column positions and null
                    // checks; only the RelationFetchCallback code on the chunked path differs.
                    Converters converters = (Converters) this.converters;
                    if (_tmpMap.size() != 0) {
                        if (_tmpMap.size() > 999) {
                            // Too many keys for a single query: fetch in chunks
                            dbutil.RelationUtil.recursiveFetchLongSparseArray(_tmpMap, new RelationFetchCallback(this, 7));
                        } else {
                            StringBuilder builder = StringFormatter.newBuilder("SELECT `id`,`nom`,`prenom`,`dateNaissance`,`sexe`,`telephone`,`email`,`adresse`,`typeDiabete`,`dateDiagnostic`,`notes`,`poids`,`taille`,`tourDeTaille`,`masseGrasse`,`createdAt`,`updatedAt`,`lastModified` FROM `patients` WHERE `id` IN (");
                            int _tmpStringCount = _tmpMap.size();
                            StringFormatter.appendPlaceholders(_tmpStringCount, builder);
                            RoomSqlQuery _stmt = RoomSqlQuery.acquire(_tmpStringCount, builder.append(")").toString());
                            int _argIndex = 1;
                            for (int index = 0; index < _tmpMap.size(); index++) {
                                _stmt.bindLong(_argIndex, _tmpMap.keyAt(index));
                                _argIndex++;
                            }
                            Cursor _cursor = QueryRunner.query((BranerexDatabase_Impl) database, _stmt, false);
                            try {
                                int _itemKeyIndex = ChatUiHelpers.findColumnIndex("id", _cursor);
                                if (_itemKeyIndex != -1) {
                                    while (_cursor.moveToNext()) {
                                        long _tmpKey = _cursor.getLong(_itemKeyIndex);
                                        if (_tmpMap.containsKey(_tmpKey)) {
                                            long _tmpId = _cursor.getLong(0);
                                            String _tmpNom = _cursor.getString(1);
                                            String _tmpPrenom = _cursor.getString(2);
                                            boolean _dateNaissanceIsNull = _cursor.isNull(3);
                                            String _tmpUpdatedAtText = null;
                                            LocalDate _tmpDateNaissance = converters.toLocalDate(_dateNaissanceIsNull ? null : _cursor.getString(3));
                                            if (_tmpDateNaissance == null) {
                                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                                            }
                                            Sexe _tmpSexe = Converters.toSexe(_cursor.isNull(4) ? null : _cursor.getString(4));
                                            if (_tmpSexe == null) {
                                                throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.Sexe', but it was NULL.");
                                            }
                                            String _tmpTelephone = _cursor.getString(5);
                                            String _tmpEmail = _cursor.getString(6);
                                            String _tmpAdresse = _cursor.getString(7);
                                            TypeDiabete _tmpTypeDiabete = Converters.toTypeDiabete(_cursor.isNull(8) ? null : _cursor.getString(8));
                                            if (_tmpTypeDiabete == null) {
                                                throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeDiabete', but it was NULL.");
                                            }
                                            LocalDate _tmpDateDiagnostic = converters.toLocalDate(_cursor.isNull(9) ? null : _cursor.getString(9));
                                            String _tmpNotes = _cursor.getString(10);
                                            Double _tmpPoids = _cursor.isNull(11) ? null : Double.valueOf(_cursor.getDouble(11));
                                            Double _tmpTaille = _cursor.isNull(12) ? null : Double.valueOf(_cursor.getDouble(12));
                                            Double _tmpTourDeTaille = _cursor.isNull(13) ? null : Double.valueOf(_cursor.getDouble(13));
                                            Double _tmpMasseGrasse = _cursor.isNull(14) ? null : Double.valueOf(_cursor.getDouble(14));
                                            LocalDateTime _tmpCreatedAt = converters.toLocalDateTime(_cursor.isNull(15) ? null : _cursor.getString(15));
                                            if (_tmpCreatedAt == null) {
                                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                            }
                                            if (!_cursor.isNull(16)) {
                                                _tmpUpdatedAtText = _cursor.getString(16);
                                            }
                                            LocalDateTime _tmpUpdatedAt = converters.toLocalDateTime(_tmpUpdatedAtText);
                                            if (_tmpUpdatedAt == null) {
                                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                            }
                                            long _tmpLastModified = _cursor.getLong(17);
                                            _tmpMap.put(new PatientEntity(_tmpId, _tmpNom, _tmpPrenom, _tmpDateNaissance, _tmpSexe, _tmpTelephone, _tmpEmail,
                                                    _tmpAdresse, _tmpTypeDiabete, _tmpDateDiagnostic, _tmpNotes, _tmpPoids, _tmpTaille, _tmpTourDeTaille, _tmpMasseGrasse, _tmpCreatedAt, _tmpUpdatedAt, _tmpLastModified),
                                                    _tmpKey);
                                        }
                                    }
                                }
                            } finally {
                                _cursor.close();
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Returns the parsed cached SettingsData, or null when the source flags skip the cache, no
     * JSON is stored, the data has expired, or any step throws. The casts assume settings mode. On
     * a database-mode instance settingsStore is an EntityUpdateAdapter, the TaskHolder cast throws
     * ClassCastException, and the catch turns that into a logged error and null.
     */
    public SettingsData readCachedSettings(int source) {
        SettingsData result = null;
        SettingsData settingsData;
        Exception failure;
        try {
            // When flag 2 matches source the store is not read at all and null is returned.
            if (TokenTypeMapper.matches(2, source)) {
                return result;
            }
            JSONObject json = ((TaskHolder) settingsStore).loadCachedJson();
            // Missing JSON is answered with null, with a DEBUG line when that level is loggable.
            if (json == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return result;
            }
            settingsData = ((TaskHolder) this.converters).parseSettings(json);
            // The whole JSON is logged through logSettings before the expiry check, so expired
            // data is logged as well.
            logSettings(json, "Loaded cached settings: ");
            long currentTimeMillis = System.currentTimeMillis();
            // Expiry is not checked when flag 3 matches source. Otherwise, with expiresAtMillis
            // 1000 and a current time of 2000, the data counts as expired and null is returned.
            // Equal values still return the data, because the test is strict.
            if (!TokenTypeMapper.matches(3, source) && settingsData.expiresAtMillis < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                }
                return result;
            }
        } catch (Exception e) {
            failure = e;
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", failure);
            return result;
        }
        // If the VERBOSE logging throws, the error is logged and the already parsed settingsData
        // is still returned.
        try {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
            }
            return settingsData;
        } catch (Exception e) {
            failure = e;
            result = settingsData;
        }
        Log.e("FirebaseCrashlytics", "Failed to get cached settings", failure);
        return result;
    }

    /**
     * Reads the current value of the AtomicReference seeded by the settings constructor. On a
     * database-mode instance cachedSettings holds a DaoStatement and the cast throws
     * ClassCastException; on the no-argument instance it is null.
     */
    public SettingsData getCachedSettings() {
        return (SettingsData) ((AtomicReference) cachedSettings).get();
    }

    /**
     * RowIdUpdateCallable also serves deleteMedicamentById. Only the last argument (1 here, 0
     * there) tells the two operations apart.
     */
    @Override
    public Object deleteAllPatientMedicaments(long patientId, Continuation $completion) {
        RowIdUpdateCallable _callable = new RowIdUpdateCallable(this, patientId, 1);
        // Every write method has this shape: build a callable holding this instance, the argument
        // and an operation number, then hand it with the database and continuation to p_2.t.
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object deleteAllPatientRendezVous(long patientId, Continuation $completion) {
        // RendezVousIdCallable is shared with deleteRendezVousById (0) and markReminderSent (2).
        // The 1 here selects this operation, and the long is a patient id.
        RendezVousIdCallable _callable = new RendezVousIdCallable(this, patientId, 1);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object deleteMedicament(MedicamentEntity medicament, Continuation $completion) {
        // MedicamentWriteCallable takes 0 here, 1 in updateMedicament and 2 in insertMedicament.
        // The number alone separates the three writes, so it must stay in step with that class.
        MedicamentWriteCallable _callable = new MedicamentWriteCallable(this, medicament, 0);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object deleteMedicamentById(long medicamentId, Continuation $completion) {
        RowIdUpdateCallable _callable = new RowIdUpdateCallable(this, medicamentId, 0);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object deleteRendezVous(RendezVousEntity rendezVous, Continuation $completion) {
        // RendezVousWriteCallable follows the same numbering as the medicament writes: 0 here, 1
        // in updateRendezVous, 2 in insertRendezVous.
        RendezVousWriteCallable _callable = new RendezVousWriteCallable(this, rendezVous, 0);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object deleteRendezVousById(long rendezVousId, Continuation $completion) {
        // The same callable class as deleteAllPatientRendezVous, but with code 0, and the long is
        // a rendez-vous id.
        RendezVousIdCallable _callable = new RendezVousIdCallable(this, rendezVousId, 0);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object getActiveMedicamentCount(long patientId, LocalDate date, Continuation $completion) {
        // Counts one patient's active medicaments whose dateFin is absent or falls on or after the
        // given date. There are two arguments: patientId at 1 and the date text at 2.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2,
                "\n        SELECT COUNT(*) FROM medicaments \n        WHERE patientId = ? \n        AND estActif = 1\n        AND (dateFin IS NULL OR dateFin >= ?)\n    ");
        _stmt.bindLong(1, patientId);
        String _tmpDate = ((Converters) converters).fromLocalDate(date);
        // When the converter gives null, argument 2 is bound to NULL. dateFin >= NULL is never
        // true in SQL, so only rows without a dateFin are counted. The same rule holds for every
        // medicament query here that binds the date.
        if (_tmpDate == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, _tmpDate);
        }
        // The signal is made directly because the last argument is bound by hand. Methods that
        // pass their last argument to bindWithSignal take the signal from that call instead.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // The number selects RappelQuery's behaviour. Each medicament read method in this class
        // uses a different one, from 0 to 8, so reusing a number would give two methods the same
        // result handling.
        RappelQuery _callable = new RappelQuery(this, _stmt, 6);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getActiveMedicamentsWithReminders(LocalDate date, Continuation $completion) {
        // The same date filter as getAllActiveMedicaments, narrowed to rows with rappelActive = 1
        // and ordered by heurePrise.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1,
                "\n        SELECT * FROM medicaments \n        WHERE estActif = 1 \n        AND (dateFin IS NULL OR dateFin >= ?)\n        AND rappelActive = 1\n        ORDER BY heurePrise ASC\n    ");
        String _tmpDate = ((Converters) converters).fromLocalDate(date);
        if (_tmpDate == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpDate);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        RappelQuery _callable = new RappelQuery(this, _stmt, 3);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getAllActiveMedicaments(LocalDate date, Continuation $completion) {
        // Covers every patient's active medicaments still running on the date, earliest heurePrise
        // first; there is no patient filter.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1,
                "\n        SELECT * FROM medicaments\n        WHERE estActif = 1\n        AND (dateFin IS NULL OR dateFin >= ?)\n        ORDER BY heurePrise ASC\n    ");
        String _tmpDate = ((Converters) converters).fromLocalDate(date);
        if (_tmpDate == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpDate);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        RappelQuery _callable = new RappelQuery(this, _stmt, 7);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Flow getAllRappelsFlow(LocalDate date) {
        // The same SQL as getActiveMedicamentsWithReminders, returned as a Flow through p_2.n
        // instead of a single suspend result with a CancellationSignal.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1,
                "\n        SELECT * FROM medicaments\n        WHERE estActif = 1 \n        AND (dateFin IS NULL OR dateFin >= ?)\n        AND rappelActive = 1\n        ORDER BY heurePrise ASC\n    ");
        String _tmpDate = ((Converters) converters).fromLocalDate(date);
        if (_tmpDate == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpDate);
        }
        // The table list names patients as well as medicaments, although the SQL reads only
        // medicaments. In this class each p_2.n call that lists patients passes true, and each
        // that lists a single table passes false.
        String[] _tableNames = {"patients", "medicaments"};
        RappelQuery _callable = new RappelQuery(this, _stmt, 5);
        return com.google.firebase.messaging.p_2.n((BranerexDatabase_Impl) database, true, _tableNames, _callable);
    }

    @Override
    public Object getConfirmedCountForDate(LocalDate date, Continuation $completion) {
        // date() on both sides compares calendar days, so a stored dateHeure at any time of that
        // day matches. A null bound date makes date(NULL) NULL, which matches no row, so the count
        // is 0. The same applies to the other date(?) queries below.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1,
                "\n        SELECT COUNT(*) FROM rendez_vous \n        WHERE date(dateHeure) = date(?)\n        AND estConfirme = 1\n    ");
        String _tmpDate = ((Converters) converters).fromLocalDate(date);
        if (_tmpDate == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpDate);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // RendezVousQuery numbers run from 0 to 13 across the rendez-vous read methods, one per
        // method; here 8, and 7 in getCountForDate.
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 8);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getCountForDate(LocalDate date, Continuation $completion) {
        // The same-day match as getConfirmedCountForDate without the estConfirme filter.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1,
                "\n        SELECT COUNT(*) FROM rendez_vous \n        WHERE date(dateHeure) = date(?)\n    ");
        String _tmpDate = ((Converters) converters).fromLocalDate(date);
        if (_tmpDate == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpDate);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 7);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getMedicamentById(long medicamentId, Continuation $completion) {
        // There is no explicit bind: medicamentId goes to bindWithSignal as argument 1, and that
        // call returns the CancellationSignal used below.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM medicaments WHERE id = ?");
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 1, medicamentId);
        RappelQuery _callable = new RappelQuery(this, _stmt, 2);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Flow getMedicamentsByPatient(long patientId) {
        // Active rows come first because estActif DESC puts 1 before 0, then rows are ordered by
        // name. The Flow observes only the medicaments table.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM medicaments WHERE patientId = ? ORDER BY estActif DESC, nom ASC");
        _stmt.bindLong(1, patientId);
        String[] _tableNames = {"medicaments"};
        RappelQuery _callable = new RappelQuery(this, _stmt, 0);
        return com.google.firebase.messaging.p_2.n((BranerexDatabase_Impl) database, false, _tableNames, _callable);
    }

    @Override
    public Object getMedicamentsByPatientList(long patientId, Continuation $completion) {
        // The same query as getMedicamentsByPatient, delivered once through p_2.u with code 1.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM medicaments WHERE patientId = ? ORDER BY estActif DESC, nom ASC");
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 1, patientId);
        RappelQuery _callable = new RappelQuery(this, _stmt, 1);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getMedicamentsModifiedSince(long lastSync, int limit, Continuation $completion) {
        // Returns rows strictly newer than lastSync, oldest first, at most limit of them. With
        // lastSync 100, a row at 100 is left out and one at 101 is included.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2, "SELECT * FROM medicaments WHERE lastModified > ? ORDER BY lastModified ASC LIMIT ?");
        _stmt.bindLong(1, lastSync);
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 2, limit);
        RappelQuery _callable = new RappelQuery(this, _stmt, 8);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getPendingConfirmations(Continuation $completion) {
        // Takes no arguments. The window covers unconfirmed rendez-vous from SQLite's
        // datetime('now'), which SQLite computes in UTC at query time, to seven days later, with
        // both ends inclusive.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(0,
                "\n        SELECT * FROM rendez_vous \n        WHERE estConfirme = 0 \n        AND dateHeure >= datetime('now')\n        AND dateHeure <= datetime('now', '+7 days')\n        ORDER BY dateHeure ASC\n    ");
        CancellationSignal _cancellationSignal = new CancellationSignal();
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 10);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getRappelsForHourRange(int startHour, int endHour, LocalDate date, Continuation $completion) {
        // Takes three arguments: the date at 1, startHour at 2 and endHour at 3. strftime('%H')
        // takes the hour of heurePrise and BETWEEN is inclusive, so 8 and 10 keep reminders from
        // 08:00 through 10:59. A startHour above endHour matches nothing, and an heurePrise
        // strftime cannot read yields NULL and drops the row.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(3,
                "\n        SELECT * FROM medicaments\n        WHERE estActif = 1 \n        AND (dateFin IS NULL OR dateFin >= ?)\n        AND rappelActive = 1\n        AND CAST(strftime('%H', heurePrise) AS INTEGER) BETWEEN ? AND ?\n        ORDER BY heurePrise ASC\n    ");
        String _tmpDate = ((Converters) converters).fromLocalDate(date);
        if (_tmpDate == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpDate);
        }
        _stmt.bindLong(2, startHour);
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 3, endHour);
        RappelQuery _callable = new RappelQuery(this, _stmt, 4);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, true, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getRendezVousById(long rendezVousId, Continuation $completion) {
        // As with getMedicamentById, the id is bound by bindWithSignal, and this call has no other
        // arguments.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM rendez_vous WHERE id = ?");
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 1, rendezVousId);
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 2);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Flow getRendezVousByPatient(long patientId) {
        // Newest first by dateHeure. The Flow observes only rendez_vous.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM rendez_vous WHERE patientId = ? ORDER BY dateHeure DESC");
        _stmt.bindLong(1, patientId);
        String[] _tableNames = {"rendez_vous"};
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 0);
        return com.google.firebase.messaging.p_2.n((BranerexDatabase_Impl) database, false, _tableNames, _callable);
    }

    @Override
    public Object getRendezVousByPatientList(long patientId, Continuation $completion) {
        // The same query as getRendezVousByPatient, delivered once with code 1.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1, "SELECT * FROM rendez_vous WHERE patientId = ? ORDER BY dateHeure DESC");
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 1, patientId);
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 1);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getRendezVousForDate(LocalDate date, Continuation $completion) {
        // The same calendar-day match as getCountForDate, returning the rows ordered by time of
        // day.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1,
                "\n        SELECT * FROM rendez_vous\n        WHERE date(dateHeure) = date(?)\n        ORDER BY dateHeure ASC\n    ");
        String _tmpDate = ((Converters) converters).fromLocalDate(date);
        if (_tmpDate == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpDate);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 5);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, true, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Flow getRendezVousForDateFlow(LocalDate date) {
        // The Flow version of getRendezVousForDate. Its table list includes patients, paired with
        // the true flag as in the other flows that list it.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(1,
                "\n        SELECT * FROM rendez_vous\n        WHERE date(dateHeure) = date(?)\n        ORDER BY dateHeure ASC\n    ");
        String _tmpDate = ((Converters) converters).fromLocalDate(date);
        if (_tmpDate == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpDate);
        }
        String[] _tableNames = {"patients", "rendez_vous"};
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 6);
        return com.google.firebase.messaging.p_2.n((BranerexDatabase_Impl) database, true, _tableNames, _callable);
    }

    @Override
    public Object getRendezVousModifiedSince(long lastSync, int limit, Continuation $completion) {
        // Uses the same sync window as getMedicamentsModifiedSince: strictly after lastSync,
        // oldest first, capped at limit.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2, "SELECT * FROM rendez_vous WHERE lastModified > ? ORDER BY lastModified ASC LIMIT ?");
        _stmt.bindLong(1, lastSync);
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 2, limit);
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 13);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getUnconfirmedInRange(LocalDateTime start, LocalDateTime end, Continuation $completion) {
        // Both bounds are inclusive and compared as the strings fromLocalDateTime produces. A null
        // start or end binds NULL, and then no row passes that comparison.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2,
                "\n        SELECT * FROM rendez_vous\n        WHERE estConfirme = 0\n        AND dateHeure >= ?\n        AND dateHeure <= ?\n        ORDER BY dateHeure ASC\n    ");
        Converters converters = (Converters) this.converters;
        String _tmpStart = converters.fromLocalDateTime(start);
        if (_tmpStart == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpStart);
        }
        String _tmpEnd = converters.fromLocalDateTime(end);
        if (_tmpEnd == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, _tmpEnd);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 9);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, true, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getUpcomingReminders(Continuation $completion) {
        // Selects confirmed rendez-vous whose rappelEnvoye is still 0 and that fall between
        // SQLite's now and 24 hours later. markReminderSent is the write built on
        // RendezVousIdCallable code 2.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(0,
                "\n        SELECT * FROM rendez_vous\n        WHERE rappelEnvoye = 0\n        AND estConfirme = 1\n        AND dateHeure BETWEEN datetime('now') AND datetime('now', '+24 hours')\n        ORDER BY dateHeure ASC\n    ");
        CancellationSignal _cancellationSignal = new CancellationSignal();
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 11);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getUpcomingRendezVous(LocalDateTime from, int limit, Continuation $completion) {
        // Returns rendez-vous from the given time onward, earliest first, with limit bound by
        // bindWithSignal as argument 2. SQLite treats a negative LIMIT as no limit.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2,
                "\n        SELECT * FROM rendez_vous\n        WHERE dateHeure >= ?\n        ORDER BY dateHeure ASC\n        LIMIT ?\n    ");
        String _tmpFrom = ((Converters) converters).fromLocalDateTime(from);
        if (_tmpFrom == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpFrom);
        }
        CancellationSignal _cancellationSignal = StringFormatter.bindWithSignal(_stmt, 2, limit);
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 3);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, true, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object getUpcomingRendezVousAfter(LocalDateTime start, LocalDateTime end, Continuation $completion) {
        // Selects a closed window from start to end inclusive, like getUnconfirmedInRange without
        // the confirmation filter.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2,
                "\n        SELECT * FROM rendez_vous\n        WHERE dateHeure >= ?\n        AND dateHeure <= ?\n        ORDER BY dateHeure ASC\n    ");
        Converters converters = (Converters) this.converters;
        String _tmpStart = converters.fromLocalDateTime(start);
        if (_tmpStart == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpStart);
        }
        String _tmpEnd = converters.fromLocalDateTime(end);
        if (_tmpEnd == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, _tmpEnd);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 12);
        return com.google.firebase.messaging.p_2.u((BranerexDatabase_Impl) database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Flow getUpcomingRendezVousFlow(LocalDateTime from, int limit) {
        // The Flow version of getUpcomingRendezVous. Here limit is bound directly with bindLong,
        // and no CancellationSignal is made.
        RoomSqlQuery _stmt = RoomSqlQuery.acquire(2,
                "\n        SELECT * FROM rendez_vous\n        WHERE dateHeure >= ?\n        ORDER BY dateHeure ASC\n        LIMIT ?\n    ");
        String _tmpFrom = ((Converters) converters).fromLocalDateTime(from);
        if (_tmpFrom == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmpFrom);
        }
        _stmt.bindLong(2, limit);
        String[] _tableNames = {"patients", "rendez_vous"};
        RendezVousQuery _callable = new RendezVousQuery(this, _stmt, 4);
        return com.google.firebase.messaging.p_2.n((BranerexDatabase_Impl) database, true, _tableNames, _callable);
    }

    @Override
    public Object insertMedicament(MedicamentEntity medicament, Continuation $completion) {
        // Code 2 of MedicamentWriteCallable; deleteMedicament and updateMedicament use 0 and 1.
        MedicamentWriteCallable _callable = new MedicamentWriteCallable(this, medicament, 2);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object insertMedicaments(List medicaments, Continuation $completion) {
        // ListInsertCallable takes its code first, unlike the other callables: 2 for medicament
        // lists and 4 for rendez-vous lists.
        ListInsertCallable _callable = new ListInsertCallable(2, this, medicaments);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object insertRendezVous(RendezVousEntity rendezVous, Continuation $completion) {
        // Code 2 of RendezVousWriteCallable, the insert counterpart of deleteRendezVous (0) and
        // updateRendezVous (1).
        RendezVousWriteCallable _callable = new RendezVousWriteCallable(this, rendezVous, 2);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object insertRendezVousList(List rendezVousList, Continuation $completion) {
        // The rendez-vous counterpart of insertMedicaments, told apart only by code 4.
        ListInsertCallable _callable = new ListInsertCallable(4, this, rendezVousList);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object markReminderSent(long rendezVousId, Continuation $completion) {
        // Code 2 of RendezVousIdCallable, next to deleteRendezVousById (0) and
        // deleteAllPatientRendezVous (1).
        RendezVousIdCallable _callable = new RendezVousIdCallable(this, rendezVousId, 2);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object updateActifStatus(long medicamentId, boolean actif, Continuation $completion) {
        // FlagUpdateCallable takes the flag before the id. Code 0 is used here, 1 in
        // updateRappelStatus and 2 in updateConfirmationStatus, and the id names a medicament for
        // 0 and 1 but a rendez-vous for 2.
        FlagUpdateCallable _callable = new FlagUpdateCallable(this, actif, medicamentId, 0);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object updateConfirmationStatus(long rendezVousId, boolean confirme, Continuation $completion) {
        // Code 2 is the only FlagUpdateCallable use whose id is a rendez-vous id.
        FlagUpdateCallable _callable = new FlagUpdateCallable(this, confirme, rendezVousId, 2);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object updateMedicament(MedicamentEntity medicament, Continuation $completion) {
        // Code 1 of MedicamentWriteCallable, between delete (0) and insert (2).
        MedicamentWriteCallable _callable = new MedicamentWriteCallable(this, medicament, 1);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object updateRappelStatus(long medicamentId, boolean enabled, Continuation $completion) {
        // Code 1 of FlagUpdateCallable, carrying the enabled flag for a medicament id.
        FlagUpdateCallable _callable = new FlagUpdateCallable(this, enabled, medicamentId, 1);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }

    @Override
    public Object updateRendezVous(RendezVousEntity rendezVous, Continuation $completion) {
        // Code 1 of RendezVousWriteCallable, between delete (0) and insert (2).
        RendezVousWriteCallable _callable = new RendezVousWriteCallable(this, rendezVous, 1);
        return com.google.firebase.messaging.p_2.t((BranerexDatabase_Impl) database, _callable, $completion);
    }
}
