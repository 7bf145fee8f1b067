/*
 * Maps rows of the owner's medication query into entity objects, one result shape per numeric
 * kind. call() picks one of five fetch helpers by kind. Each helper opens a cursor for the shared
 * statement through the owner's database, reads columns by name and closes the cursor in a finally
 * block. The two patient-joining helpers first gather patient ids, let the owner load those
 * patients, and then build their results inside a transaction. Depending on kind, the statement is
 * released by the helper right after the fetch or later in finalize().
 */
package app.data.dao;

import android.database.Cursor;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.FrequencePrise;
import com.branerex.data.entity.MedicamentEntity;
import com.branerex.data.entity.PatientEntity;
import com.branerex.data.entity.RappelMedicament;

import collection.PatientRelationMap;
import converter.Converters;
import query.RoomSqlQuery;
import app.ui.ChatUiHelpers;
import dbutil.QueryRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Runs one of the medication queries; kind selects the query shape and who releases the statement.
public final class RappelQuery implements Callable<Object> {
  /**
   * Fixed at construction. Values 0 to 7 each have a branch in call(), and any other value takes
   * the same list fetch as 1, 3 and 7. finalize() also reads it: only kinds 0 and 5 release the
   * statement there.
   */
  public final int kind;

  /**
   * Supplies the database, the converters instance and loadPatientRelation that the helpers below
   * depend on.
   */
  public final MedicamentRendezVousDao_Impl owner;

  /**
   * Every helper runs this same statement. Which code releases it depends on kind, split between
   * the helpers' finally blocks and finalize().
   */
  public final RoomSqlQuery query;

  /**
   * Only stores the three values; no query runs until call().
   */
  public RappelQuery(MedicamentRendezVousDao_Impl owner, RoomSqlQuery query, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.query = query;
  }

  @Override
  public Object call() {
    switch (kind) {
      case 0:
        // the statement is released in finalize()
        return fetchMedicaments(false);
      // Kinds 1, 3 and 7 run the same list fetch as the default branch, and that fetch releases
      // the statement in its own finally block.
      case 1:
        return fetchMedicaments(true);
      case 2:
        return fetchMedicament();
      case 3:
        return fetchMedicaments(true);
      case 4:
        return fetchRappels();
      // Unlike kind 4, this helper closes only its cursor and leaves the statement open; the kind
      // 5 branch of finalize() releases it.
      case 5:
        return fetchRappelsOnce();
      case 6:
        return fetchCount();
      case 7:
        return fetchMedicaments(true);
      default:
        return fetchMedicaments(true);
    }
  }

  @Override
  public void finalize() throws Throwable {
    switch (kind) {
      case 0:
        query.release();
        break;
      case 5:
        query.release();
        break;
      default:
        super.finalize();
    }
  }

  /**
   * Builds one RappelMedicament per row, pairing the row's MedicamentEntity with the patient found
   * for its patientId. The cursor reads and the loadPatientRelation call all happen between
   * beginTransaction and endTransaction. The statement is released in finally, after the cursor
   * closes.
   */
  private List<RappelMedicament> fetchRappels() {
    final RoomSqlQuery _statement = query;
    MedicamentRendezVousDao_Impl owner = this.owner;
    final BranerexDatabase_Impl _db = (BranerexDatabase_Impl) owner.database;
    Converters converters = (Converters) owner.converters;
    // Begun before the cursor opens. If any later step throws, endTransaction in the outer finally
    // still runs, but without the success mark.
    _db.beginTransaction();
    try {
      final Cursor _cursor = QueryRunner.query(_db, _statement, true);
      try {
        // Each column index is resolved by name once, before any row is read, so both loops below
        // use only positional reads.
        final int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
        final int _cursorIndexOfPatientId = ChatUiHelpers.getColumnIndexOrThrow("patientId", _cursor);
        final int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
        final int _cursorIndexOfDosage = ChatUiHelpers.getColumnIndexOrThrow("dosage", _cursor);
        final int _cursorIndexOfFrequence = ChatUiHelpers.getColumnIndexOrThrow("frequence", _cursor);
        final int _cursorIndexOfHeurePrise = ChatUiHelpers.getColumnIndexOrThrow("heurePrise", _cursor);
        final int _cursorIndexOfDateDebut = ChatUiHelpers.getColumnIndexOrThrow("dateDebut", _cursor);
        final int _cursorIndexOfDateFin = ChatUiHelpers.getColumnIndexOrThrow("dateFin", _cursor);
        final int _cursorIndexOfEstActif = ChatUiHelpers.getColumnIndexOrThrow("estActif", _cursor);
        final int _cursorIndexOfRappelActive = ChatUiHelpers.getColumnIndexOrThrow("rappelActive", _cursor);
        final int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
        final int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
        final int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
        // Starts empty. The first pass hands each row's patientId to put, together with null,
        // before any patient is loaded.
        final PatientRelationMap _collectionPatient = new PatientRelationMap(null);
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPatientId);
          _collectionPatient.put(null, _tmpKey);
        }
        // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
        // Without it the cursor would already be past the last row, and the result would be an
        // empty list.
        _cursor.moveToPosition(-1);
        // Runs after every patientId has been gathered and before any item is built. So the map
        // has been through loadPatientRelation before get is called on it for each row.
        owner.loadPatientRelation(_collectionPatient);
        // Sized to the row count. An empty cursor gives an empty list, and the transaction is
        // still marked successful.
        final List<RappelMedicament> _result = new ArrayList<RappelMedicament>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RappelMedicament _item;
          final MedicamentEntity _tmpMedicament;
          final long _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
          // nom, dosage and notes are read with plain getString and no isNull check, so their
          // values go into the entity unchanged.
          final String _tmpNom = _cursor.getString(_cursorIndexOfNom);
          final String _tmpDosage = _cursor.getString(_cursorIndexOfDosage);
          final String _tmp;
          // A SQL NULL is passed to the converter as null. If the converter yields null, the row
          // aborts with IllegalStateException, which also ends the transaction without the success
          // mark.
          if (_cursor.isNull(_cursorIndexOfFrequence)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfFrequence);
          }
          // toFrequencePrise is called on the Converters class itself, while the time and date
          // conversions below go through the owner's converters instance.
          final FrequencePrise _tmpFrequence = Converters.toFrequencePrise(_tmp);
          if (_tmpFrequence == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.FrequencePrise', but it was NULL.");
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfHeurePrise)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfHeurePrise);
          }
          final LocalTime _tmpHeurePrise = converters.toLocalTime(_tmp_1);
          if (_tmpHeurePrise == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.");
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateDebut)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDateDebut);
          }
          final LocalDate _tmpDateDebut = converters.toLocalDate(_tmp_2);
          if (_tmpDateDebut == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDateFin)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfDateFin);
          }
          // dateFin is the only converted column without a null check, so whatever toLocalDate
          // returns, null included, goes into the entity.
          final LocalDate _tmpDateFin = converters.toLocalDate(_tmp_3);
          final boolean _tmpEstActif;
          // Flags are stored as integers and any nonzero value reads as true: 1 or 2 give true, 0
          // gives false.
          final int _tmp_4 = _cursor.getInt(_cursorIndexOfEstActif);
          _tmpEstActif = _tmp_4 != 0;
          final boolean _tmpRappelActive;
          final int _tmp_5 = _cursor.getInt(_cursorIndexOfRappelActive);
          _tmpRappelActive = _tmp_5 != 0;
          final String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final LocalDateTime _tmpCreatedAt = converters.toLocalDateTime(_tmp_6);
          if (_tmpCreatedAt == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
          }
          final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
          _tmpMedicament = new MedicamentEntity(_tmpId,_tmpPatientId,_tmpNom,_tmpDosage,_tmpFrequence,_tmpHeurePrise,_tmpDateDebut,_tmpDateFin,_tmpEstActif,_tmpRappelActive,_tmpNotes,_tmpCreatedAt,_tmpLastModified);
          // The looked-up value is cast to PatientEntity and passed to RappelMedicament as it is,
          // null included.
          final PatientEntity _tmpPatientOrNull = (PatientEntity) _collectionPatient.get(_cursor.getLong(_cursorIndexOfPatientId));
          _item = new RappelMedicament(_tmpMedicament,_tmpPatientOrNull);
          _result.add(_item);
        }
        // Reached only after every row has mapped without throwing. The return value is fixed
        // before the finally blocks close the cursor, release the statement and end the
        // transaction, in that order.
        _db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released after the cursor closes, so kind 4 needs nothing from finalize().
        _statement.release();
      }
    } finally {
      // Runs last, after the cursor and statement are done, whether or not an exception escaped.
      _db.endTransaction();
    }
  }

  /**
   * Same two-pass row mapping and transaction as fetchRappels. The one difference is in finally,
   * which closes only the cursor and leaves the statement to finalize() for kind 5.
   */
  private List<RappelMedicament> fetchRappelsOnce() {
    MedicamentRendezVousDao_Impl owner = this.owner;
    final BranerexDatabase_Impl _db = (BranerexDatabase_Impl) owner.database;
    Converters converters = (Converters) owner.converters;
    _db.beginTransaction();
    try {
      // Reads the query field directly instead of through a local copy; it is the same statement
      // object.
      final Cursor _cursor = QueryRunner.query(_db, query, true);
      try {
        final int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
        final int _cursorIndexOfPatientId = ChatUiHelpers.getColumnIndexOrThrow("patientId", _cursor);
        final int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
        final int _cursorIndexOfDosage = ChatUiHelpers.getColumnIndexOrThrow("dosage", _cursor);
        final int _cursorIndexOfFrequence = ChatUiHelpers.getColumnIndexOrThrow("frequence", _cursor);
        final int _cursorIndexOfHeurePrise = ChatUiHelpers.getColumnIndexOrThrow("heurePrise", _cursor);
        final int _cursorIndexOfDateDebut = ChatUiHelpers.getColumnIndexOrThrow("dateDebut", _cursor);
        final int _cursorIndexOfDateFin = ChatUiHelpers.getColumnIndexOrThrow("dateFin", _cursor);
        final int _cursorIndexOfEstActif = ChatUiHelpers.getColumnIndexOrThrow("estActif", _cursor);
        final int _cursorIndexOfRappelActive = ChatUiHelpers.getColumnIndexOrThrow("rappelActive", _cursor);
        final int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
        final int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
        final int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
        final PatientRelationMap _collectionPatient = new PatientRelationMap(null);
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPatientId);
          _collectionPatient.put(null, _tmpKey);
        }
        // The same rewind as in fetchRappels: without it the second loop would see no rows.
        _cursor.moveToPosition(-1);
        // Must come between the two passes so every gathered patientId has been through the
        // owner's loader before the lookups below.
        owner.loadPatientRelation(_collectionPatient);
        final List<RappelMedicament> _result = new ArrayList<RappelMedicament>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RappelMedicament _item;
          final MedicamentEntity _tmpMedicament;
          final long _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
          final String _tmpNom = _cursor.getString(_cursorIndexOfNom);
          final String _tmpDosage = _cursor.getString(_cursorIndexOfDosage);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfFrequence)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfFrequence);
          }
          // Same non-null rule as fetchRappels: a NULL or unconvertible frequence aborts the whole
          // fetch and the transaction.
          final FrequencePrise _tmpFrequence = Converters.toFrequencePrise(_tmp);
          if (_tmpFrequence == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.FrequencePrise', but it was NULL.");
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfHeurePrise)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfHeurePrise);
          }
          final LocalTime _tmpHeurePrise = converters.toLocalTime(_tmp_1);
          if (_tmpHeurePrise == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.");
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateDebut)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDateDebut);
          }
          final LocalDate _tmpDateDebut = converters.toLocalDate(_tmp_2);
          if (_tmpDateDebut == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDateFin)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfDateFin);
          }
          // Left unchecked, so a medication with no end date still maps.
          final LocalDate _tmpDateFin = converters.toLocalDate(_tmp_3);
          final boolean _tmpEstActif;
          final int _tmp_4 = _cursor.getInt(_cursorIndexOfEstActif);
          _tmpEstActif = _tmp_4 != 0;
          final boolean _tmpRappelActive;
          final int _tmp_5 = _cursor.getInt(_cursorIndexOfRappelActive);
          _tmpRappelActive = _tmp_5 != 0;
          final String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final LocalDateTime _tmpCreatedAt = converters.toLocalDateTime(_tmp_6);
          if (_tmpCreatedAt == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
          }
          final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
          _tmpMedicament = new MedicamentEntity(_tmpId,_tmpPatientId,_tmpNom,_tmpDosage,_tmpFrequence,_tmpHeurePrise,_tmpDateDebut,_tmpDateFin,_tmpEstActif,_tmpRappelActive,_tmpNotes,_tmpCreatedAt,_tmpLastModified);
          // The patient looked up here may be null, and it is stored in the RappelMedicament as it
          // is.
          final PatientEntity _tmpPatientOrNull = (PatientEntity) _collectionPatient.get(_cursor.getLong(_cursorIndexOfPatientId));
          _item = new RappelMedicament(_tmpMedicament,_tmpPatientOrNull);
          _result.add(_item);
        }
        _db.setTransactionSuccessful();
        return _result;
      } finally {
        // Only the cursor is closed here; the statement stays open for finalize().
        _cursor.close();
      }
    } finally {
      _db.endTransaction();
    }
  }

  /**
   * Maps every row to a MedicamentEntity, with no patient join and no transaction. releaseQuery
   * decides whether finally releases the statement: true for kinds 1, 3, 7 and unknown kinds,
   * false for kind 0.
   */
  private List<MedicamentEntity> fetchMedicaments(boolean releaseQuery) {
    MedicamentRendezVousDao_Impl owner = this.owner;
    final BranerexDatabase_Impl _db = (BranerexDatabase_Impl) owner.database;
    Converters converters = (Converters) owner.converters;
    // Passes false here, where the two transaction helpers pass true to QueryRunner.query.
    final Cursor _cursor = QueryRunner.query(_db, query, false);
    try {
      final int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
      final int _cursorIndexOfPatientId = ChatUiHelpers.getColumnIndexOrThrow("patientId", _cursor);
      final int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
      final int _cursorIndexOfDosage = ChatUiHelpers.getColumnIndexOrThrow("dosage", _cursor);
      final int _cursorIndexOfFrequence = ChatUiHelpers.getColumnIndexOrThrow("frequence", _cursor);
      final int _cursorIndexOfHeurePrise = ChatUiHelpers.getColumnIndexOrThrow("heurePrise", _cursor);
      final int _cursorIndexOfDateDebut = ChatUiHelpers.getColumnIndexOrThrow("dateDebut", _cursor);
      final int _cursorIndexOfDateFin = ChatUiHelpers.getColumnIndexOrThrow("dateFin", _cursor);
      final int _cursorIndexOfEstActif = ChatUiHelpers.getColumnIndexOrThrow("estActif", _cursor);
      final int _cursorIndexOfRappelActive = ChatUiHelpers.getColumnIndexOrThrow("rappelActive", _cursor);
      final int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
      final int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
      final int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
      // An empty cursor yields an empty list, never null.
      final List<MedicamentEntity> _result = new ArrayList<MedicamentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MedicamentEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPatientId;
        _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
        final String _tmpNom;
        _tmpNom = _cursor.getString(_cursorIndexOfNom);
        final String _tmpDosage;
        _tmpDosage = _cursor.getString(_cursorIndexOfDosage);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFrequence)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFrequence);
        }
        final FrequencePrise _tmpFrequence = Converters.toFrequencePrise(_tmp);
        // A row whose frequence, heurePrise, dateDebut or createdAt converts to null aborts the
        // whole fetch with IllegalStateException. Rows already mapped are discarded with the list.
        if (_tmpFrequence == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.FrequencePrise', but it was NULL.");
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHeurePrise)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHeurePrise);
        }
        final LocalTime _tmpHeurePrise = converters.toLocalTime(_tmp_1);
        if (_tmpHeurePrise == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.");
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDateDebut)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDateDebut);
        }
        final LocalDate _tmpDateDebut = converters.toLocalDate(_tmp_2);
        if (_tmpDateDebut == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDateFin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDateFin);
        }
        // dateFin may be null, the same as in the patient-joining helpers.
        final LocalDate _tmpDateFin = converters.toLocalDate(_tmp_3);
        final boolean _tmpEstActif;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEstActif);
        // Nonzero means true; for example an estActif of 1 gives true and 0 gives false.
        _tmpEstActif = _tmp_4 != 0;
        final boolean _tmpRappelActive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRappelActive);
        _tmpRappelActive = _tmp_5 != 0;
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final LocalDateTime _tmpCreatedAt = converters.toLocalDateTime(_tmp_6);
        if (_tmpCreatedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
        }
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item = new MedicamentEntity(_tmpId,_tmpPatientId,_tmpNom,_tmpDosage,_tmpFrequence,_tmpHeurePrise,_tmpDateDebut,_tmpDateFin,_tmpEstActif,_tmpRappelActive,_tmpNotes,_tmpCreatedAt,_tmpLastModified);
        _result.add(_item);
      }
      // The list is returned before finally runs, so closing the cursor afterwards does not change
      // it.
      return _result;
    } finally {
      _cursor.close();
      // Kind 0 passes false, so its statement is still open after this call.
      if (releaseQuery) {
        query.release();
      }
    }
  }

  /**
   * Reads at most one row. moveToFirst positions on the first row, any further rows are ignored,
   * and an empty cursor returns null. The statement is released in finally on every path,
   * including when a null check throws.
   */
  private MedicamentEntity fetchMedicament() {
    MedicamentRendezVousDao_Impl owner = this.owner;
    final BranerexDatabase_Impl _db = (BranerexDatabase_Impl) owner.database;
    Converters converters = (Converters) owner.converters;
    final Cursor _cursor = QueryRunner.query(_db, query, false);
    try {
      final int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
      final int _cursorIndexOfPatientId = ChatUiHelpers.getColumnIndexOrThrow("patientId", _cursor);
      final int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
      final int _cursorIndexOfDosage = ChatUiHelpers.getColumnIndexOrThrow("dosage", _cursor);
      final int _cursorIndexOfFrequence = ChatUiHelpers.getColumnIndexOrThrow("frequence", _cursor);
      final int _cursorIndexOfHeurePrise = ChatUiHelpers.getColumnIndexOrThrow("heurePrise", _cursor);
      final int _cursorIndexOfDateDebut = ChatUiHelpers.getColumnIndexOrThrow("dateDebut", _cursor);
      final int _cursorIndexOfDateFin = ChatUiHelpers.getColumnIndexOrThrow("dateFin", _cursor);
      final int _cursorIndexOfEstActif = ChatUiHelpers.getColumnIndexOrThrow("estActif", _cursor);
      final int _cursorIndexOfRappelActive = ChatUiHelpers.getColumnIndexOrThrow("rappelActive", _cursor);
      final int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
      final int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
      final int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
      final MedicamentEntity _result;
      // False when the query matched no rows, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
        final String _tmpNom = _cursor.getString(_cursorIndexOfNom);
        final String _tmpDosage = _cursor.getString(_cursorIndexOfDosage);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFrequence)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFrequence);
        }
        final FrequencePrise _tmpFrequence = Converters.toFrequencePrise(_tmp);
        if (_tmpFrequence == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.FrequencePrise', but it was NULL.");
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHeurePrise)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHeurePrise);
        }
        final LocalTime _tmpHeurePrise = converters.toLocalTime(_tmp_1);
        if (_tmpHeurePrise == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.");
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDateDebut)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDateDebut);
        }
        final LocalDate _tmpDateDebut = converters.toLocalDate(_tmp_2);
        if (_tmpDateDebut == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDateFin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDateFin);
        }
        final LocalDate _tmpDateFin = converters.toLocalDate(_tmp_3);
        // The same nonzero-is-true rule as in the list helpers, written inline.
        final boolean _tmpEstActif = _cursor.getInt(_cursorIndexOfEstActif) != 0;
        final boolean _tmpRappelActive = _cursor.getInt(_cursorIndexOfRappelActive) != 0;
        final String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // createdAt is required here as well; a null conversion throws before the entity is built.
        final LocalDateTime _tmpCreatedAt = converters.toLocalDateTime(_tmp_6);
        if (_tmpCreatedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
        }
        final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _result = new MedicamentEntity(_tmpId,_tmpPatientId,_tmpNom,_tmpDosage,_tmpFrequence,_tmpHeurePrise,_tmpDateDebut,_tmpDateFin,_tmpEstActif,_tmpRappelActive,_tmpNotes,_tmpCreatedAt,_tmpLastModified);
      } else {
        // A null result for kind 2 means no row matched, so a caller of call() has to handle null
        // for this kind.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }

  /**
   * Returns the integer in column 0 of the first row, or 0 when the cursor has no rows. For
   * example, a result row holding 7 returns 7, and an empty result returns 0. Only the column
   * position matters, not its name.
   */
  private Integer fetchCount() {
    final BranerexDatabase_Impl _db = (BranerexDatabase_Impl) owner.database;
    final Cursor _cursor = QueryRunner.query(_db, query, false);
    try {
      // Boxed with Integer.valueOf because call() returns Object.
      return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
    } finally {
      _cursor.close();
      // Released in finally, so kind 6 needs nothing from finalize().
      query.release();
    }
  }
}
