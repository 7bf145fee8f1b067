/*
 * Runs one prepared patient query and turns the cursor rows into a list of PatientEntity objects,
 * a single PatientEntity or null, or an Integer count, depending on the kind fixed at
 * construction. call() switches on kind: kinds 0, 3, 6, 7 and the default branch map every row
 * into a list, kinds 1 and 2 map only the first row, and kinds 4 and 5 read one integer. Every
 * path opens its own cursor through QueryRunner.query and closes it in a finally block. Every
 * entity path converts dates, enums and timestamps through the shared dao bundle and throws
 * IllegalStateException when a required value converts to null. Kinds 0, 1, 4, 5 and 7 release the
 * statement at the end of each call, while kinds 2, 3, 6 and 8 leave it open for finalize to
 * release.
 */
package app.data.dao;

import android.database.Cursor;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.PatientEntity;
import com.branerex.data.entity.Sexe;
import com.branerex.data.entity.TypeDiabete;

import app.ui.ChatUiHelpers;
import dbutil.QueryRunner;

import holders.DaoBundle;
import query.RoomSqlQuery;
import converter.Converters;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A raw Callable whose result type depends on kind: an ArrayList of PatientEntity, a PatientEntity
 * or null, or an Integer. Callers must cast the result according to the kind they constructed,
 * because nothing in the signature records it.
 */
public final class PatientQueryCallable implements Callable {

   /**
    * Chooses the branch taken in call() and decides whether finalize releases the statement. Any
    * value other than 0 to 7 falls into the default list-mapping branch of call(), and among those
    * only 8 is released by finalize.
    */
   public final int kind;
   /**
    * Supplies the database and the converters. Both are cast on every call, so they must be a
    * BranerexDatabase_Impl and a Converters, or a ClassCastException is thrown before any query
    * runs.
    */
   public final DaoBundle dao;
   /**
    * The prepared query run by every branch. Ownership passes to this callable: depending on kind,
    * either the finally block of call() or finalize() releases it, and nothing else in this class
    * does.
    */
   public final RoomSqlQuery statement;

   /**
    * Stores the three inputs without validating them, so a null dao or statement only surfaces as
    * an exception when call() first dereferences it.
    */
   public PatientQueryCallable(DaoBundle dao, RoomSqlQuery statement, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Serves kind 3. It maps every row, in cursor order, into a new list and leaves the statement
    * open, so the same instance can run the query again; finalize releases the statement later.
    */
   private final Object loadPatients() {
      DaoBundle dao = this.dao;
      // Both casts happen before the query runs, so a bundle holding the wrong database or
      // converter type fails without ever opening a cursor.
      BranerexDatabase_Impl __db = (BranerexDatabase_Impl) dao.database;
      Converters __converters = (Converters) dao.converters;
      // From here on this method owns the cursor. The try/finally that follows closes it whether
      // mapping finishes or throws partway through a row.
      Cursor _cursor = QueryRunner.query(__db, statement, false);
      ArrayList _result;
      try {
         // Column indexes are resolved by name once, before the loop, so the per-row reads are
         // positional. The mapping relies on the query returning columns with exactly these names;
         // their order in the SELECT does not matter.
         int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
         int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
         int _cursorIndexOfPrenom = ChatUiHelpers.getColumnIndexOrThrow("prenom", _cursor);
         int _cursorIndexOfDateNaissance = ChatUiHelpers.getColumnIndexOrThrow("dateNaissance", _cursor);
         int _cursorIndexOfSexe = ChatUiHelpers.getColumnIndexOrThrow("sexe", _cursor);
         int _cursorIndexOfTelephone = ChatUiHelpers.getColumnIndexOrThrow("telephone", _cursor);
         int _cursorIndexOfEmail = ChatUiHelpers.getColumnIndexOrThrow("email", _cursor);
         int _cursorIndexOfAdresse = ChatUiHelpers.getColumnIndexOrThrow("adresse", _cursor);
         int _cursorIndexOfTypeDiabete = ChatUiHelpers.getColumnIndexOrThrow("typeDiabete", _cursor);
         int _cursorIndexOfDateDiagnostic = ChatUiHelpers.getColumnIndexOrThrow("dateDiagnostic", _cursor);
         int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
         int _cursorIndexOfPoids = ChatUiHelpers.getColumnIndexOrThrow("poids", _cursor);
         int _cursorIndexOfTaille = ChatUiHelpers.getColumnIndexOrThrow("taille", _cursor);
         int _cursorIndexOfTourDeTaille = ChatUiHelpers.getColumnIndexOrThrow("tourDeTaille", _cursor);
         int _cursorIndexOfMasseGrasse = ChatUiHelpers.getColumnIndexOrThrow("masseGrasse", _cursor);
         int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
         int _cursorIndexOfUpdatedAt = ChatUiHelpers.getColumnIndexOrThrow("updatedAt", _cursor);
         int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
         // The list is sized from the row count, so a query returning 3 rows allocates room for
         // exactly 3 entities, and an empty result returns an empty list rather than null.
         _result = new ArrayList<>(_cursor.getCount());
         // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
         // the loop stops after the last row without a separate moveToFirst.
         while (_cursor.moveToNext()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            String _tmpNom = _cursor.getString(_cursorIndexOfNom);
            String _tmpPrenom = _cursor.getString(_cursorIndexOfPrenom);
            // Nullness is tested before the converter runs because the converter is handed null,
            // not a string, when the column holds SQL NULL.
            boolean dateNaissanceNull = _cursor.isNull(_cursorIndexOfDateNaissance);
            // Declared inside the loop so each row starts from null. A row whose updatedAt is NULL
            // therefore never picks up text read from an earlier row.
            String _tmpUpdatedAtString = null;
            LocalDate _tmpDateNaissance = __converters.toLocalDate(dateNaissanceNull ? null : _cursor.getString(_cursorIndexOfDateNaissance));
            // Birth date is required. Either a SQL NULL or a string the converter maps to null
            // aborts the whole load with IllegalStateException; the finally block still closes the
            // cursor, and rows already mapped are discarded with the list.
            if (_tmpDateNaissance == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            }
            // toSexe is static, unlike the date converters, and receives null for a SQL NULL. The
            // check that follows makes sexe a required field of every mapped row.
            Sexe _tmpSexe = Converters.toSexe(_cursor.isNull(_cursorIndexOfSexe) ? null : _cursor.getString(_cursorIndexOfSexe));
            if (_tmpSexe == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.Sexe', but it was NULL.");
            }
            // Phone, email and address are read without an isNull test, so whatever getString
            // yields for a NULL column is passed to the entity unchanged; these fields are treated
            // as optional.
            String _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            String _tmpAdresse = _cursor.getString(_cursorIndexOfAdresse);
            // Diabetes type is required in the same way as sexe. A NULL column, or a value the
            // converter does not map, ends the load with IllegalStateException.
            TypeDiabete _tmpTypeDiabete = Converters.toTypeDiabete(_cursor.isNull(_cursorIndexOfTypeDiabete) ? null : _cursor.getString(_cursorIndexOfTypeDiabete));
            if (_tmpTypeDiabete == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeDiabete', but it was NULL.");
            }
            // Diagnosis date goes through the same converter as birth date, but nothing checks the
            // result, so a NULL column yields an entity with a null diagnosis date instead of an
            // exception.
            LocalDate _tmpDateDiagnostic = __converters.toLocalDate(_cursor.isNull(_cursorIndexOfDateDiagnostic) ? null : _cursor.getString(_cursorIndexOfDateDiagnostic));
            // Notes are optional free text read straight from the cursor without a null test.
            String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            // Measurements are boxed Doubles so that SQL NULL stays null instead of collapsing to
            // 0.0. For example, a poids of 72.5 becomes Double 72.5, and a NULL poids becomes
            // null.
            Double _tmpPoids;
            if (_cursor.isNull(_cursorIndexOfPoids)) {
               _tmpPoids = null;
            } else {
               _tmpPoids = _cursor.getDouble(_cursorIndexOfPoids);
            }
            // Same null-preserving read as poids, written as a conditional expression. A NULL
            // taille gives null, and 1.80 gives Double 1.8.
            Double _tmpTaille = _cursor.isNull(_cursorIndexOfTaille) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTaille));
            Double _tmpTourDeTaille = _cursor.isNull(_cursorIndexOfTourDeTaille) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTourDeTaille));
            Double _tmpMasseGrasse = _cursor.isNull(_cursorIndexOfMasseGrasse) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMasseGrasse));
            // createdAt is read as text and converted in a separate step, so the converter sees
            // null exactly when the column is SQL NULL.
            String _tmpCreatedAtString;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
               _tmpCreatedAtString = null;
            } else {
               _tmpCreatedAtString = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            LocalDateTime _tmpCreatedAt = __converters.toLocalDateTime(_tmpCreatedAtString);
            // createdAt is required. A NULL column or an unparseable timestamp the converter
            // returns as null aborts the load for every row, not only this one.
            if (_tmpCreatedAt == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            }
            // The string is assigned only when the column is present; otherwise the per-row null
            // set at the top of the loop is what the converter receives.
            if (!_cursor.isNull(_cursorIndexOfUpdatedAt)) {
               _tmpUpdatedAtString = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            LocalDateTime _tmpUpdatedAt = __converters.toLocalDateTime(_tmpUpdatedAtString);
            // updatedAt is required as well, so a single patient row with a NULL updatedAt makes
            // the whole query throw.
            if (_tmpUpdatedAt == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            }
            // lastModified is read as a primitive long with no isNull test; it is the only non-id
            // column handled this way.
            long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            // Argument order must match the PatientEntity constructor exactly. Neighbouring
            // parameters share types (three Strings in a row, four Doubles, two LocalDateTimes),
            // so swapping two of them would compile and silently misplace values.
            _result.add(new PatientEntity(_tmpId, _tmpNom, _tmpPrenom, _tmpDateNaissance, _tmpSexe, _tmpTelephone, _tmpEmail, _tmpAdresse, _tmpTypeDiabete, _tmpDateDiagnostic,
                  _tmpNotes, _tmpPoids, _tmpTaille, _tmpTourDeTaille, _tmpMasseGrasse, _tmpCreatedAt, _tmpUpdatedAt, _tmpLastModified));
         }
      } finally {
         // Closing in finally releases the cursor on both the normal path and any
         // IllegalStateException thrown by the required-field checks above.
         _cursor.close();
      }
      // Only reached when every row mapped without throwing, so a returned list is always
      // complete.
      return _result;
   }

   /**
    * Serves kind 6. The row mapping matches loadPatients field for field, and the statement
    * likewise stays open across calls until finalize releases it.
    */
   private final Object loadPatientList() {
      DaoBundle dao = this.dao;
      BranerexDatabase_Impl __db = (BranerexDatabase_Impl) dao.database;
      Converters __converters = (Converters) dao.converters;
      // Each invocation runs the query afresh; nothing from a previous call is cached on this
      // instance.
      Cursor _cursor = QueryRunner.query(__db, statement, false);
      ArrayList _result;
      try {
         // Same name-based index lookup as in the other list mappers, so these column names must
         // stay in step with the query.
         int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
         int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
         int _cursorIndexOfPrenom = ChatUiHelpers.getColumnIndexOrThrow("prenom", _cursor);
         int _cursorIndexOfDateNaissance = ChatUiHelpers.getColumnIndexOrThrow("dateNaissance", _cursor);
         int _cursorIndexOfSexe = ChatUiHelpers.getColumnIndexOrThrow("sexe", _cursor);
         int _cursorIndexOfTelephone = ChatUiHelpers.getColumnIndexOrThrow("telephone", _cursor);
         int _cursorIndexOfEmail = ChatUiHelpers.getColumnIndexOrThrow("email", _cursor);
         int _cursorIndexOfAdresse = ChatUiHelpers.getColumnIndexOrThrow("adresse", _cursor);
         int _cursorIndexOfTypeDiabete = ChatUiHelpers.getColumnIndexOrThrow("typeDiabete", _cursor);
         int _cursorIndexOfDateDiagnostic = ChatUiHelpers.getColumnIndexOrThrow("dateDiagnostic", _cursor);
         int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
         int _cursorIndexOfPoids = ChatUiHelpers.getColumnIndexOrThrow("poids", _cursor);
         int _cursorIndexOfTaille = ChatUiHelpers.getColumnIndexOrThrow("taille", _cursor);
         int _cursorIndexOfTourDeTaille = ChatUiHelpers.getColumnIndexOrThrow("tourDeTaille", _cursor);
         int _cursorIndexOfMasseGrasse = ChatUiHelpers.getColumnIndexOrThrow("masseGrasse", _cursor);
         int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
         int _cursorIndexOfUpdatedAt = ChatUiHelpers.getColumnIndexOrThrow("updatedAt", _cursor);
         int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
         // An empty result gives capacity 0 and returns an empty list, never null.
         _result = new ArrayList<>(_cursor.getCount());
         // Iterates every row once; rows appear in the list in the order the cursor returns them.
         while (_cursor.moveToNext()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            String _tmpNom = _cursor.getString(_cursorIndexOfNom);
            String _tmpPrenom = _cursor.getString(_cursorIndexOfPrenom);
            boolean dateNaissanceNull = _cursor.isNull(_cursorIndexOfDateNaissance);
            // Reset per row so a NULL updatedAt in one row cannot inherit the previous row's
            // value.
            String _tmpUpdatedAtString = null;
            LocalDate _tmpDateNaissance = __converters.toLocalDate(dateNaissanceNull ? null : _cursor.getString(_cursorIndexOfDateNaissance));
            // A missing birth date stops the load; the finally block below still closes the
            // cursor.
            if (_tmpDateNaissance == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            }
            Sexe _tmpSexe = Converters.toSexe(_cursor.isNull(_cursorIndexOfSexe) ? null : _cursor.getString(_cursorIndexOfSexe));
            if (_tmpSexe == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.Sexe', but it was NULL.");
            }
            String _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            String _tmpAdresse = _cursor.getString(_cursorIndexOfAdresse);
            TypeDiabete _tmpTypeDiabete = Converters.toTypeDiabete(_cursor.isNull(_cursorIndexOfTypeDiabete) ? null : _cursor.getString(_cursorIndexOfTypeDiabete));
            if (_tmpTypeDiabete == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeDiabete', but it was NULL.");
            }
            // Diagnosis date remains nullable here, as in the other mappers.
            LocalDate _tmpDateDiagnostic = __converters.toLocalDate(_cursor.isNull(_cursorIndexOfDateDiagnostic) ? null : _cursor.getString(_cursorIndexOfDateDiagnostic));
            String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            // A NULL weight stays null rather than becoming 0.0.
            Double _tmpPoids;
            if (_cursor.isNull(_cursorIndexOfPoids)) {
               _tmpPoids = null;
            } else {
               _tmpPoids = _cursor.getDouble(_cursorIndexOfPoids);
            }
            Double _tmpTaille = _cursor.isNull(_cursorIndexOfTaille) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTaille));
            Double _tmpTourDeTaille = _cursor.isNull(_cursorIndexOfTourDeTaille) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTourDeTaille));
            Double _tmpMasseGrasse = _cursor.isNull(_cursorIndexOfMasseGrasse) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMasseGrasse));
            String _tmpCreatedAtString;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
               _tmpCreatedAtString = null;
            } else {
               _tmpCreatedAtString = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // A NULL or unconvertible createdAt throws and ends the whole load.
            LocalDateTime _tmpCreatedAt = __converters.toLocalDateTime(_tmpCreatedAtString);
            if (_tmpCreatedAt == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            }
            if (!_cursor.isNull(_cursorIndexOfUpdatedAt)) {
               _tmpUpdatedAtString = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            LocalDateTime _tmpUpdatedAt = __converters.toLocalDateTime(_tmpUpdatedAtString);
            // updatedAt is required here too.
            if (_tmpUpdatedAt == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            }
            long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            // Constructor argument order must match loadPatients exactly, since all the list
            // mappers build the same entity shape.
            _result.add(new PatientEntity(_tmpId, _tmpNom, _tmpPrenom, _tmpDateNaissance, _tmpSexe, _tmpTelephone, _tmpEmail, _tmpAdresse, _tmpTypeDiabete, _tmpDateDiagnostic,
                  _tmpNotes, _tmpPoids, _tmpTaille, _tmpTourDeTaille, _tmpMasseGrasse, _tmpCreatedAt, _tmpUpdatedAt, _tmpLastModified));
         }
      } finally {
         // Only the cursor is closed; the statement belongs to this instance until finalize.
         _cursor.close();
      }
      return _result;
   }

   /**
    * Serves kind 7. It uses the same list mapping as loadPatients, but its finally block also
    * releases the statement, so each run ends with the statement released.
    */
   private final Object loadPatientsAndRelease() {
      DaoBundle dao = this.dao;
      BranerexDatabase_Impl __db = (BranerexDatabase_Impl) dao.database;
      Converters __converters = (Converters) dao.converters;
      // Held in a local so the finally block releases the same statement object that produced this
      // cursor.
      RoomSqlQuery _statement = statement;
      Cursor _cursor = QueryRunner.query(__db, _statement, false);
      ArrayList _result;
      try {
         int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
         int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
         int _cursorIndexOfPrenom = ChatUiHelpers.getColumnIndexOrThrow("prenom", _cursor);
         int _cursorIndexOfDateNaissance = ChatUiHelpers.getColumnIndexOrThrow("dateNaissance", _cursor);
         int _cursorIndexOfSexe = ChatUiHelpers.getColumnIndexOrThrow("sexe", _cursor);
         int _cursorIndexOfTelephone = ChatUiHelpers.getColumnIndexOrThrow("telephone", _cursor);
         int _cursorIndexOfEmail = ChatUiHelpers.getColumnIndexOrThrow("email", _cursor);
         int _cursorIndexOfAdresse = ChatUiHelpers.getColumnIndexOrThrow("adresse", _cursor);
         int _cursorIndexOfTypeDiabete = ChatUiHelpers.getColumnIndexOrThrow("typeDiabete", _cursor);
         int _cursorIndexOfDateDiagnostic = ChatUiHelpers.getColumnIndexOrThrow("dateDiagnostic", _cursor);
         int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
         int _cursorIndexOfPoids = ChatUiHelpers.getColumnIndexOrThrow("poids", _cursor);
         int _cursorIndexOfTaille = ChatUiHelpers.getColumnIndexOrThrow("taille", _cursor);
         int _cursorIndexOfTourDeTaille = ChatUiHelpers.getColumnIndexOrThrow("tourDeTaille", _cursor);
         int _cursorIndexOfMasseGrasse = ChatUiHelpers.getColumnIndexOrThrow("masseGrasse", _cursor);
         int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
         int _cursorIndexOfUpdatedAt = ChatUiHelpers.getColumnIndexOrThrow("updatedAt", _cursor);
         int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
         // Capacity equals the row count; for example, 0 rows give an empty list.
         _result = new ArrayList<>(_cursor.getCount());
         // Each row yields exactly one entity or throws; there is no skipping of bad rows.
         while (_cursor.moveToNext()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            String _tmpNom = _cursor.getString(_cursorIndexOfNom);
            String _tmpPrenom = _cursor.getString(_cursorIndexOfPrenom);
            boolean dateNaissanceNull = _cursor.isNull(_cursorIndexOfDateNaissance);
            // Per-row reset of the updatedAt text, for the same reason as in loadPatients.
            String _tmpUpdatedAtString = null;
            LocalDate _tmpDateNaissance = __converters.toLocalDate(dateNaissanceNull ? null : _cursor.getString(_cursorIndexOfDateNaissance));
            // Birth date is required and throws on null.
            if (_tmpDateNaissance == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            }
            Sexe _tmpSexe = Converters.toSexe(_cursor.isNull(_cursorIndexOfSexe) ? null : _cursor.getString(_cursorIndexOfSexe));
            if (_tmpSexe == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.Sexe', but it was NULL.");
            }
            String _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            String _tmpAdresse = _cursor.getString(_cursorIndexOfAdresse);
            TypeDiabete _tmpTypeDiabete = Converters.toTypeDiabete(_cursor.isNull(_cursorIndexOfTypeDiabete) ? null : _cursor.getString(_cursorIndexOfTypeDiabete));
            if (_tmpTypeDiabete == null) {
               throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeDiabete', but it was NULL.");
            }
            // Nullable diagnosis date, with no check after conversion.
            LocalDate _tmpDateDiagnostic = __converters.toLocalDate(_cursor.isNull(_cursorIndexOfDateDiagnostic) ? null : _cursor.getString(_cursorIndexOfDateDiagnostic));
            String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            Double _tmpPoids;
            if (_cursor.isNull(_cursorIndexOfPoids)) {
               _tmpPoids = null;
            } else {
               _tmpPoids = _cursor.getDouble(_cursorIndexOfPoids);
            }
            // The three body measurements use if/else blocks here instead of conditional
            // expressions; the result is the same null-preserving Double.
            Double _tmpTaille;
            if (_cursor.isNull(_cursorIndexOfTaille)) {
               _tmpTaille = null;
            } else {
               _tmpTaille = _cursor.getDouble(_cursorIndexOfTaille);
            }
            Double _tmpTourDeTaille;
            if (_cursor.isNull(_cursorIndexOfTourDeTaille)) {
               _tmpTourDeTaille = null;
            } else {
               _tmpTourDeTaille = _cursor.getDouble(_cursorIndexOfTourDeTaille);
            }
            Double _tmpMasseGrasse;
            if (_cursor.isNull(_cursorIndexOfMasseGrasse)) {
               _tmpMasseGrasse = null;
            } else {
               _tmpMasseGrasse = _cursor.getDouble(_cursorIndexOfMasseGrasse);
            }
            // createdAt text is null exactly when the column is SQL NULL, and the converter sees
            // that null.
            String _tmpCreatedAtString;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
               _tmpCreatedAtString = null;
            } else {
               _tmpCreatedAtString = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            LocalDateTime _tmpCreatedAt = __converters.toLocalDateTime(_tmpCreatedAtString);
            if (_tmpCreatedAt == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            }
            // updatedAt text is only overwritten when the column holds a value.
            if (!_cursor.isNull(_cursorIndexOfUpdatedAt)) {
               _tmpUpdatedAtString = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            LocalDateTime _tmpUpdatedAt = __converters.toLocalDateTime(_tmpUpdatedAtString);
            if (_tmpUpdatedAt == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            }
            long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            // Same constructor argument order as the other list mappers.
            _result.add(new PatientEntity(_tmpId, _tmpNom, _tmpPrenom, _tmpDateNaissance, _tmpSexe, _tmpTelephone, _tmpEmail, _tmpAdresse, _tmpTypeDiabete, _tmpDateDiagnostic,
                  _tmpNotes, _tmpPoids, _tmpTaille, _tmpTourDeTaille, _tmpMasseGrasse, _tmpCreatedAt, _tmpUpdatedAt, _tmpLastModified));
         }
      } finally {
         // The cursor is closed first and the statement released second; both steps run on success
         // and on any exception thrown while mapping.
         _cursor.close();
         _statement.release();
      }
      return _result;
   }

   /**
    * Dispatches on kind. Every branch opens a new cursor, so repeated calls re-run the query
    * rather than returning an earlier result.
    */
   @Override
   public final Object call() {
      switch (this.kind) {
         // List mapping plus statement release in finally, the same behaviour
         // loadPatientsAndRelease gives kind 7.
         case 0:
            {
               DaoBundle dao = this.dao;
               BranerexDatabase_Impl __db = (BranerexDatabase_Impl) dao.database;
               Converters __converters = (Converters) dao.converters;
               RoomSqlQuery _statement = statement;
               // Cursor owned by this branch and closed, together with releasing the statement, in
               // the finally block below.
               Cursor _cursor = QueryRunner.query(__db, _statement, false);
               ArrayList _result;
               try {
                  // Column names are resolved before any row is read, as in the list helper
                  // methods.
                  int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
                  int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
                  int _cursorIndexOfPrenom = ChatUiHelpers.getColumnIndexOrThrow("prenom", _cursor);
                  int _cursorIndexOfDateNaissance = ChatUiHelpers.getColumnIndexOrThrow("dateNaissance", _cursor);
                  int _cursorIndexOfSexe = ChatUiHelpers.getColumnIndexOrThrow("sexe", _cursor);
                  int _cursorIndexOfTelephone = ChatUiHelpers.getColumnIndexOrThrow("telephone", _cursor);
                  int _cursorIndexOfEmail = ChatUiHelpers.getColumnIndexOrThrow("email", _cursor);
                  int _cursorIndexOfAdresse = ChatUiHelpers.getColumnIndexOrThrow("adresse", _cursor);
                  int _cursorIndexOfTypeDiabete = ChatUiHelpers.getColumnIndexOrThrow("typeDiabete", _cursor);
                  int _cursorIndexOfDateDiagnostic = ChatUiHelpers.getColumnIndexOrThrow("dateDiagnostic", _cursor);
                  int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
                  int _cursorIndexOfPoids = ChatUiHelpers.getColumnIndexOrThrow("poids", _cursor);
                  int _cursorIndexOfTaille = ChatUiHelpers.getColumnIndexOrThrow("taille", _cursor);
                  int _cursorIndexOfTourDeTaille = ChatUiHelpers.getColumnIndexOrThrow("tourDeTaille", _cursor);
                  int _cursorIndexOfMasseGrasse = ChatUiHelpers.getColumnIndexOrThrow("masseGrasse", _cursor);
                  int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
                  int _cursorIndexOfUpdatedAt = ChatUiHelpers.getColumnIndexOrThrow("updatedAt", _cursor);
                  int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
                  // An empty result returns an empty list with capacity 0.
                  _result = new ArrayList<>(_cursor.getCount());
                  // Every row is mapped; any required-field failure throws out of call() after the
                  // finally block runs.
                  while (_cursor.moveToNext()) {
                     long _tmpId = _cursor.getLong(_cursorIndexOfId);
                     String _tmpNom = _cursor.getString(_cursorIndexOfNom);
                     String _tmpPrenom = _cursor.getString(_cursorIndexOfPrenom);
                     boolean dateNaissanceNull = _cursor.isNull(_cursorIndexOfDateNaissance);
                     // Per-row reset keeps a NULL updatedAt from reusing an earlier row's text.
                     String _tmpUpdatedAtString = null;
                     LocalDate _tmpDateNaissance = __converters.toLocalDate(dateNaissanceNull ? null : _cursor.getString(_cursorIndexOfDateNaissance));
                     if (_tmpDateNaissance == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                     }
                     Sexe _tmpSexe = Converters.toSexe(_cursor.isNull(_cursorIndexOfSexe) ? null : _cursor.getString(_cursorIndexOfSexe));
                     if (_tmpSexe == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.Sexe', but it was NULL.");
                     }
                     String _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
                     String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                     String _tmpAdresse = _cursor.getString(_cursorIndexOfAdresse);
                     TypeDiabete _tmpTypeDiabete = Converters.toTypeDiabete(_cursor.isNull(_cursorIndexOfTypeDiabete) ? null : _cursor.getString(_cursorIndexOfTypeDiabete));
                     if (_tmpTypeDiabete == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeDiabete', but it was NULL.");
                     }
                     // Diagnosis date stays nullable.
                     LocalDate _tmpDateDiagnostic = __converters.toLocalDate(_cursor.isNull(_cursorIndexOfDateDiagnostic) ? null : _cursor.getString(_cursorIndexOfDateDiagnostic));
                     String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                     // Null-preserving boxed reads for all four measurements.
                     Double _tmpPoids;
                     if (_cursor.isNull(_cursorIndexOfPoids)) {
                        _tmpPoids = null;
                     } else {
                        _tmpPoids = _cursor.getDouble(_cursorIndexOfPoids);
                     }
                     Double _tmpTaille;
                     if (_cursor.isNull(_cursorIndexOfTaille)) {
                        _tmpTaille = null;
                     } else {
                        _tmpTaille = _cursor.getDouble(_cursorIndexOfTaille);
                     }
                     Double _tmpTourDeTaille;
                     if (_cursor.isNull(_cursorIndexOfTourDeTaille)) {
                        _tmpTourDeTaille = null;
                     } else {
                        _tmpTourDeTaille = _cursor.getDouble(_cursorIndexOfTourDeTaille);
                     }
                     Double _tmpMasseGrasse;
                     if (_cursor.isNull(_cursorIndexOfMasseGrasse)) {
                        _tmpMasseGrasse = null;
                     } else {
                        _tmpMasseGrasse = _cursor.getDouble(_cursorIndexOfMasseGrasse);
                     }
                     String _tmpCreatedAtString;
                     if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAtString = null;
                     } else {
                        _tmpCreatedAtString = _cursor.getString(_cursorIndexOfCreatedAt);
                     }
                     // createdAt is required.
                     LocalDateTime _tmpCreatedAt = __converters.toLocalDateTime(_tmpCreatedAtString);
                     if (_tmpCreatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                     }
                     if (!_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAtString = _cursor.getString(_cursorIndexOfUpdatedAt);
                     }
                     LocalDateTime _tmpUpdatedAt = __converters.toLocalDateTime(_tmpUpdatedAtString);
                     // updatedAt is required.
                     if (_tmpUpdatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                     }
                     long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                     // Argument order matches the other list mappers.
                     _result.add(new PatientEntity(_tmpId, _tmpNom, _tmpPrenom, _tmpDateNaissance, _tmpSexe, _tmpTelephone, _tmpEmail, _tmpAdresse,
                           _tmpTypeDiabete, _tmpDateDiagnostic, _tmpNotes, _tmpPoids, _tmpTaille, _tmpTourDeTaille, _tmpMasseGrasse, _tmpCreatedAt, _tmpUpdatedAt, _tmpLastModified));
                  }
               } finally {
                  // The cursor is closed before the statement is released, whatever happened
                  // above.
                  _cursor.close();
                  _statement.release();
               }
               return _result;
            }
         // Single-patient lookup: only the first row is mapped, any further rows are ignored, and
         // the statement is released when the branch ends.
         case 1:
            {
               DaoBundle dao = this.dao;
               BranerexDatabase_Impl __db = (BranerexDatabase_Impl) dao.database;
               Converters __converters = (Converters) dao.converters;
               RoomSqlQuery _statement = statement;
               // The query may return any number of rows; only the first is used.
               Cursor _cursor = QueryRunner.query(__db, _statement, false);
               Object _result;
               try {
                  // All columns are resolved even though at most one row is read, so the query
                  // must still select every column named here.
                  int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
                  int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
                  int _cursorIndexOfPrenom = ChatUiHelpers.getColumnIndexOrThrow("prenom", _cursor);
                  int _cursorIndexOfDateNaissance = ChatUiHelpers.getColumnIndexOrThrow("dateNaissance", _cursor);
                  int _cursorIndexOfSexe = ChatUiHelpers.getColumnIndexOrThrow("sexe", _cursor);
                  int _cursorIndexOfTelephone = ChatUiHelpers.getColumnIndexOrThrow("telephone", _cursor);
                  int _cursorIndexOfEmail = ChatUiHelpers.getColumnIndexOrThrow("email", _cursor);
                  int _cursorIndexOfAdresse = ChatUiHelpers.getColumnIndexOrThrow("adresse", _cursor);
                  int _cursorIndexOfTypeDiabete = ChatUiHelpers.getColumnIndexOrThrow("typeDiabete", _cursor);
                  int _cursorIndexOfDateDiagnostic = ChatUiHelpers.getColumnIndexOrThrow("dateDiagnostic", _cursor);
                  int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
                  int _cursorIndexOfPoids = ChatUiHelpers.getColumnIndexOrThrow("poids", _cursor);
                  int _cursorIndexOfTaille = ChatUiHelpers.getColumnIndexOrThrow("taille", _cursor);
                  int _cursorIndexOfTourDeTaille = ChatUiHelpers.getColumnIndexOrThrow("tourDeTaille", _cursor);
                  int _cursorIndexOfMasseGrasse = ChatUiHelpers.getColumnIndexOrThrow("masseGrasse", _cursor);
                  int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
                  int _cursorIndexOfUpdatedAt = ChatUiHelpers.getColumnIndexOrThrow("updatedAt", _cursor);
                  int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
                  // moveToFirst returns false on an empty cursor, which skips the mapping and
                  // leaves _result null. A lookup that matches nothing therefore returns null
                  // instead of throwing.
                  boolean moveToFirst = _cursor.moveToFirst();
                  // Declared outside the row block because at most one row is read, so no per-row
                  // reset is needed.
                  String _tmpUpdatedAtString = null;
                  _result = null;
                  if (moveToFirst) {
                     long _tmpId = _cursor.getLong(_cursorIndexOfId);
                     String _tmpNom = _cursor.getString(_cursorIndexOfNom);
                     String _tmpPrenom = _cursor.getString(_cursorIndexOfPrenom);
                     // Birth date is required here as in the list mappers; a null stops the lookup
                     // with IllegalStateException.
                     LocalDate _tmpDateNaissance = __converters.toLocalDate(_cursor.isNull(_cursorIndexOfDateNaissance) ? null : _cursor.getString(_cursorIndexOfDateNaissance));
                     if (_tmpDateNaissance == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                     }
                     Sexe _tmpSexe = Converters.toSexe(_cursor.isNull(_cursorIndexOfSexe) ? null : _cursor.getString(_cursorIndexOfSexe));
                     if (_tmpSexe == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.Sexe', but it was NULL.");
                     }
                     String _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
                     String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                     String _tmpAdresse = _cursor.getString(_cursorIndexOfAdresse);
                     TypeDiabete _tmpTypeDiabete = Converters.toTypeDiabete(_cursor.isNull(_cursorIndexOfTypeDiabete) ? null : _cursor.getString(_cursorIndexOfTypeDiabete));
                     if (_tmpTypeDiabete == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeDiabete', but it was NULL.");
                     }
                     // Diagnosis date is nullable in the single-row path as well.
                     LocalDate _tmpDateDiagnostic = __converters.toLocalDate(_cursor.isNull(_cursorIndexOfDateDiagnostic) ? null : _cursor.getString(_cursorIndexOfDateDiagnostic));
                     String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                     // Weight uses the conditional form here, while the other measurements use
                     // if/else; both keep NULL as null.
                     Double _tmpPoids = _cursor.isNull(_cursorIndexOfPoids) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfPoids));
                     Double _tmpTaille;
                     if (_cursor.isNull(_cursorIndexOfTaille)) {
                        _tmpTaille = null;
                     } else {
                        _tmpTaille = _cursor.getDouble(_cursorIndexOfTaille);
                     }
                     Double _tmpTourDeTaille;
                     if (_cursor.isNull(_cursorIndexOfTourDeTaille)) {
                        _tmpTourDeTaille = null;
                     } else {
                        _tmpTourDeTaille = _cursor.getDouble(_cursorIndexOfTourDeTaille);
                     }
                     Double _tmpMasseGrasse;
                     if (_cursor.isNull(_cursorIndexOfMasseGrasse)) {
                        _tmpMasseGrasse = null;
                     } else {
                        _tmpMasseGrasse = _cursor.getDouble(_cursorIndexOfMasseGrasse);
                     }
                     // createdAt is read and converted in one expression, and a null result still
                     // throws.
                     LocalDateTime _tmpCreatedAt = __converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                     if (_tmpCreatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                     }
                     if (!_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAtString = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result = _tmpUpdatedAtString;
                     }
                     // A NULL updatedAt leaves the text null, and the check below then throws.
                     LocalDateTime _tmpUpdatedAt = __converters.toLocalDateTime(_tmpUpdatedAtString);
                     if (_tmpUpdatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                     }
                     long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                     // Reached only when a first row exists; the PatientEntity built here is the
                     // value returned by this branch.
                     _result = new PatientEntity(_tmpId, _tmpNom, _tmpPrenom, _tmpDateNaissance, _tmpSexe, _tmpTelephone, _tmpEmail, _tmpAdresse, _tmpTypeDiabete,
                           _tmpDateDiagnostic, _tmpNotes, _tmpPoids, _tmpTaille, _tmpTourDeTaille, _tmpMasseGrasse, _tmpCreatedAt, _tmpUpdatedAt, _tmpLastModified);
                  }
               } finally {
                  // The cursor is closed and the statement released even if a required field threw
                  // above.
                  _cursor.close();
                  _statement.release();
               }
               return _result;
            }
         // Same single-row mapping as case 1, but the statement is not released here. Because
         // finalize releases it for kind 2, one instance can run this lookup repeatedly.
         case 2:
            {
               DaoBundle dao = this.dao;
               BranerexDatabase_Impl __db = (BranerexDatabase_Impl) dao.database;
               Converters __converters = (Converters) dao.converters;
               // Each call runs the statement again and gets a new cursor.
               Cursor _cursor = QueryRunner.query(__db, statement, false);
               Object _result;
               try {
                  int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
                  int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
                  int _cursorIndexOfPrenom = ChatUiHelpers.getColumnIndexOrThrow("prenom", _cursor);
                  int _cursorIndexOfDateNaissance = ChatUiHelpers.getColumnIndexOrThrow("dateNaissance", _cursor);
                  int _cursorIndexOfSexe = ChatUiHelpers.getColumnIndexOrThrow("sexe", _cursor);
                  int _cursorIndexOfTelephone = ChatUiHelpers.getColumnIndexOrThrow("telephone", _cursor);
                  int _cursorIndexOfEmail = ChatUiHelpers.getColumnIndexOrThrow("email", _cursor);
                  int _cursorIndexOfAdresse = ChatUiHelpers.getColumnIndexOrThrow("adresse", _cursor);
                  int _cursorIndexOfTypeDiabete = ChatUiHelpers.getColumnIndexOrThrow("typeDiabete", _cursor);
                  int _cursorIndexOfDateDiagnostic = ChatUiHelpers.getColumnIndexOrThrow("dateDiagnostic", _cursor);
                  int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
                  int _cursorIndexOfPoids = ChatUiHelpers.getColumnIndexOrThrow("poids", _cursor);
                  int _cursorIndexOfTaille = ChatUiHelpers.getColumnIndexOrThrow("taille", _cursor);
                  int _cursorIndexOfTourDeTaille = ChatUiHelpers.getColumnIndexOrThrow("tourDeTaille", _cursor);
                  int _cursorIndexOfMasseGrasse = ChatUiHelpers.getColumnIndexOrThrow("masseGrasse", _cursor);
                  int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
                  int _cursorIndexOfUpdatedAt = ChatUiHelpers.getColumnIndexOrThrow("updatedAt", _cursor);
                  int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
                  // An empty cursor leaves _result null, so no match returns null.
                  boolean moveToFirst = _cursor.moveToFirst();
                  String _tmpUpdatedAtString = null;
                  _result = null;
                  // Only the first row is considered; later rows are never read.
                  if (moveToFirst) {
                     long _tmpId = _cursor.getLong(_cursorIndexOfId);
                     String _tmpNom = _cursor.getString(_cursorIndexOfNom);
                     String _tmpPrenom = _cursor.getString(_cursorIndexOfPrenom);
                     LocalDate _tmpDateNaissance = __converters.toLocalDate(_cursor.isNull(_cursorIndexOfDateNaissance) ? null : _cursor.getString(_cursorIndexOfDateNaissance));
                     if (_tmpDateNaissance == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                     }
                     Sexe _tmpSexe = Converters.toSexe(_cursor.isNull(_cursorIndexOfSexe) ? null : _cursor.getString(_cursorIndexOfSexe));
                     if (_tmpSexe == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.Sexe', but it was NULL.");
                     }
                     String _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
                     String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                     String _tmpAdresse = _cursor.getString(_cursorIndexOfAdresse);
                     TypeDiabete _tmpTypeDiabete = Converters.toTypeDiabete(_cursor.isNull(_cursorIndexOfTypeDiabete) ? null : _cursor.getString(_cursorIndexOfTypeDiabete));
                     if (_tmpTypeDiabete == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeDiabete', but it was NULL.");
                     }
                     LocalDate _tmpDateDiagnostic = __converters.toLocalDate(_cursor.isNull(_cursorIndexOfDateDiagnostic) ? null : _cursor.getString(_cursorIndexOfDateDiagnostic));
                     String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                     Double _tmpPoids = _cursor.isNull(_cursorIndexOfPoids) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfPoids));
                     Double _tmpTaille;
                     if (_cursor.isNull(_cursorIndexOfTaille)) {
                        _tmpTaille = null;
                     } else {
                        _tmpTaille = _cursor.getDouble(_cursorIndexOfTaille);
                     }
                     Double _tmpTourDeTaille;
                     if (_cursor.isNull(_cursorIndexOfTourDeTaille)) {
                        _tmpTourDeTaille = null;
                     } else {
                        _tmpTourDeTaille = _cursor.getDouble(_cursorIndexOfTourDeTaille);
                     }
                     Double _tmpMasseGrasse;
                     if (_cursor.isNull(_cursorIndexOfMasseGrasse)) {
                        _tmpMasseGrasse = null;
                     } else {
                        _tmpMasseGrasse = _cursor.getDouble(_cursorIndexOfMasseGrasse);
                     }
                     // createdAt is required and must convert to a non-null LocalDateTime.
                     LocalDateTime _tmpCreatedAt = __converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                     if (_tmpCreatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                     }
                     if (!_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAtString = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result = _tmpUpdatedAtString;
                     }
                     LocalDateTime _tmpUpdatedAt = __converters.toLocalDateTime(_tmpUpdatedAtString);
                     if (_tmpUpdatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                     }
                     long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                     // The entity built from the first row becomes the returned value.
                     _result = new PatientEntity(_tmpId, _tmpNom, _tmpPrenom, _tmpDateNaissance, _tmpSexe, _tmpTelephone, _tmpEmail, _tmpAdresse, _tmpTypeDiabete,
                           _tmpDateDiagnostic, _tmpNotes, _tmpPoids, _tmpTaille, _tmpTourDeTaille, _tmpMasseGrasse, _tmpCreatedAt, _tmpUpdatedAt, _tmpLastModified);
                  }
               } finally {
                  // Only the cursor is closed; the statement stays usable for further calls until
                  // finalize.
                  _cursor.close();
               }
               return _result;
            }
         // Kind 3 delegates to the list mapper that keeps the statement open.
         case 3:
            return loadPatients();
         // Scalar query: returns the integer in column 0 of the first row. For example, a result
         // row holding 12 gives Integer 12, and an empty cursor gives Integer 0. No column name is
         // checked, so the query only has to put the value first.
         case 4:
            {
               BranerexDatabase_Impl __db = (BranerexDatabase_Impl) this.dao.database;
               RoomSqlQuery _statement = statement;
               Cursor _cursor = QueryRunner.query(__db, _statement, false);
               try {
                  // Returning inside try still runs the finally block, so the cursor is closed and
                  // the statement released after the value is read.
                  return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
               } finally {
                  // Close then release, in the same order as the entity branches.
                  _cursor.close();
                  _statement.release();
               }
            }
         // Same first-column integer read as case 4, with the same 0 fallback on an empty cursor
         // and the same release.
         case 5:
            {
               BranerexDatabase_Impl __db = (BranerexDatabase_Impl) this.dao.database;
               RoomSqlQuery _statement = statement;
               Cursor _cursor = QueryRunner.query(__db, _statement, false);
               try {
                  // With a first row holding 3, this returns Integer 3; with no rows, Integer 0.
                  return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
               } finally {
                  _cursor.close();
                  _statement.release();
               }
            }
         // Kind 6 delegates to loadPatientList, which leaves the statement for finalize.
         case 6:
            return loadPatientList();
         // Kind 7 delegates to the list mapper that releases the statement when it finishes.
         case 7:
            return loadPatientsAndRelease();
         // Reached for kind 8 and any other value not listed above. It maps all rows into a list
         // and closes only the cursor; for kind 8 finalize releases the statement.
         default:
            {
               DaoBundle dao = this.dao;
               BranerexDatabase_Impl __db = (BranerexDatabase_Impl) dao.database;
               Converters __converters = (Converters) dao.converters;
               // A new cursor per call; the statement itself is not touched in this branch's
               // finally block.
               Cursor _cursor = QueryRunner.query(__db, statement, false);
               ArrayList _result;
               try {
                  int _cursorIndexOfId = ChatUiHelpers.getColumnIndexOrThrow("id", _cursor);
                  int _cursorIndexOfNom = ChatUiHelpers.getColumnIndexOrThrow("nom", _cursor);
                  int _cursorIndexOfPrenom = ChatUiHelpers.getColumnIndexOrThrow("prenom", _cursor);
                  int _cursorIndexOfDateNaissance = ChatUiHelpers.getColumnIndexOrThrow("dateNaissance", _cursor);
                  int _cursorIndexOfSexe = ChatUiHelpers.getColumnIndexOrThrow("sexe", _cursor);
                  int _cursorIndexOfTelephone = ChatUiHelpers.getColumnIndexOrThrow("telephone", _cursor);
                  int _cursorIndexOfEmail = ChatUiHelpers.getColumnIndexOrThrow("email", _cursor);
                  int _cursorIndexOfAdresse = ChatUiHelpers.getColumnIndexOrThrow("adresse", _cursor);
                  int _cursorIndexOfTypeDiabete = ChatUiHelpers.getColumnIndexOrThrow("typeDiabete", _cursor);
                  int _cursorIndexOfDateDiagnostic = ChatUiHelpers.getColumnIndexOrThrow("dateDiagnostic", _cursor);
                  int _cursorIndexOfNotes = ChatUiHelpers.getColumnIndexOrThrow("notes", _cursor);
                  int _cursorIndexOfPoids = ChatUiHelpers.getColumnIndexOrThrow("poids", _cursor);
                  int _cursorIndexOfTaille = ChatUiHelpers.getColumnIndexOrThrow("taille", _cursor);
                  int _cursorIndexOfTourDeTaille = ChatUiHelpers.getColumnIndexOrThrow("tourDeTaille", _cursor);
                  int _cursorIndexOfMasseGrasse = ChatUiHelpers.getColumnIndexOrThrow("masseGrasse", _cursor);
                  int _cursorIndexOfCreatedAt = ChatUiHelpers.getColumnIndexOrThrow("createdAt", _cursor);
                  int _cursorIndexOfUpdatedAt = ChatUiHelpers.getColumnIndexOrThrow("updatedAt", _cursor);
                  int _cursorIndexOfLastModified = ChatUiHelpers.getColumnIndexOrThrow("lastModified", _cursor);
                  // The list is sized to the row count, so no rows give an empty list.
                  _result = new ArrayList<>(_cursor.getCount());
                  // Rows are mapped in cursor order.
                  while (_cursor.moveToNext()) {
                     long _tmpId = _cursor.getLong(_cursorIndexOfId);
                     String _tmpNom = _cursor.getString(_cursorIndexOfNom);
                     String _tmpPrenom = _cursor.getString(_cursorIndexOfPrenom);
                     boolean dateNaissanceNull = _cursor.isNull(_cursorIndexOfDateNaissance);
                     // Reset per row so a NULL updatedAt never carries over from the row before.
                     String _tmpUpdatedAtString = null;
                     LocalDate _tmpDateNaissance = __converters.toLocalDate(dateNaissanceNull ? null : _cursor.getString(_cursorIndexOfDateNaissance));
                     // Birth date is required; the load throws if it converts to null.
                     if (_tmpDateNaissance == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                     }
                     Sexe _tmpSexe = Converters.toSexe(_cursor.isNull(_cursorIndexOfSexe) ? null : _cursor.getString(_cursorIndexOfSexe));
                     if (_tmpSexe == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.Sexe', but it was NULL.");
                     }
                     String _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
                     String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                     String _tmpAdresse = _cursor.getString(_cursorIndexOfAdresse);
                     TypeDiabete _tmpTypeDiabete = Converters.toTypeDiabete(_cursor.isNull(_cursorIndexOfTypeDiabete) ? null : _cursor.getString(_cursorIndexOfTypeDiabete));
                     if (_tmpTypeDiabete == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.branerex.data.entity.TypeDiabete', but it was NULL.");
                     }
                     // Diagnosis date may be null in the entity.
                     LocalDate _tmpDateDiagnostic = __converters.toLocalDate(_cursor.isNull(_cursorIndexOfDateDiagnostic) ? null : _cursor.getString(_cursorIndexOfDateDiagnostic));
                     String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                     Double _tmpPoids;
                     if (_cursor.isNull(_cursorIndexOfPoids)) {
                        _tmpPoids = null;
                     } else {
                        _tmpPoids = _cursor.getDouble(_cursorIndexOfPoids);
                     }
                     // Null-preserving measurement reads, as in loadPatients.
                     Double _tmpTaille = _cursor.isNull(_cursorIndexOfTaille) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTaille));
                     Double _tmpTourDeTaille = _cursor.isNull(_cursorIndexOfTourDeTaille) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTourDeTaille));
                     Double _tmpMasseGrasse = _cursor.isNull(_cursorIndexOfMasseGrasse) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMasseGrasse));
                     String _tmpCreatedAtString;
                     if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAtString = null;
                     } else {
                        _tmpCreatedAtString = _cursor.getString(_cursorIndexOfCreatedAt);
                     }
                     // createdAt must convert to a non-null value.
                     LocalDateTime _tmpCreatedAt = __converters.toLocalDateTime(_tmpCreatedAtString);
                     if (_tmpCreatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                     }
                     if (!_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAtString = _cursor.getString(_cursorIndexOfUpdatedAt);
                     }
                     // updatedAt must convert to a non-null value.
                     LocalDateTime _tmpUpdatedAt = __converters.toLocalDateTime(_tmpUpdatedAtString);
                     if (_tmpUpdatedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                     }
                     long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                     // Same constructor argument order as every other mapping path.
                     _result.add(new PatientEntity(_tmpId, _tmpNom, _tmpPrenom, _tmpDateNaissance, _tmpSexe, _tmpTelephone, _tmpEmail, _tmpAdresse,
                           _tmpTypeDiabete, _tmpDateDiagnostic, _tmpNotes, _tmpPoids, _tmpTaille, _tmpTourDeTaille, _tmpMasseGrasse, _tmpCreatedAt, _tmpUpdatedAt, _tmpLastModified));
                  }
               } finally {
                  // Only the cursor is closed here.
                  _cursor.close();
               }
               // Returned only after every row has mapped successfully.
               return _result;
            }
      }
   }

   // Kinds that do not release the statement after each call release it once this callable is collected.
   @Override
   public void finalize() throws Throwable {
      // Kinds 2, 3, 6 and 8 are exactly the ones whose call() path leaves the statement open. Each
      // of those cases returns right after releasing, so super.finalize runs only for the other
      // kinds.
      switch (kind) {
         case 2:
            // Kind 2 is the single-row lookup that keeps its statement across calls.
            statement.release();
            return;
         case 3:
            // Kind 3 reaches loadPatients, which never releases.
            statement.release();
            return;
         case 6:
            // Kind 6 reaches loadPatientList, which never releases.
            statement.release();
            return;
         case 8:
            // Kind 8 goes through the default branch of call(), which closes only the cursor.
            statement.release();
            return;
         // Kinds 0, 1, 4, 5 and 7, which already release the statement in call(), and any other
         // unlisted value end up here and only invoke the superclass finalize.
         default:
            super.finalize();
            return;
      }
   }
}
