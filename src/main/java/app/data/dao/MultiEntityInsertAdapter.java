/*
 * Builds and fills INSERT OR REPLACE statements for six tables from one class, choosing the table
 * by the integer kind fixed at construction. c() returns the SQL text for that table. e() binds
 * one entity's fields to that text's placeholders in the same column order. Dates and timestamps
 * are converted through the owner's Converters, enum values are written as their constant names,
 * and booleans as 1 or 0. The owner is read only inside e(), to reach its converters.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.ContexteGlucose;
import com.branerex.data.entity.FrequencePrise;
import com.branerex.data.entity.HbA1cEntity;
import com.branerex.data.entity.Humeur;
import com.branerex.data.entity.JournalEntity;
import com.branerex.data.entity.LectureGlucoseEntity;
import com.branerex.data.entity.MedicamentEntity;
import com.branerex.data.entity.NiveauStress;
import com.branerex.data.entity.PatientEntity;
import com.branerex.data.entity.QualiteSommeil;
import com.branerex.data.entity.RendezVousEntity;
import com.branerex.data.entity.Sexe;
import com.branerex.data.entity.TypeDiabete;
import com.branerex.data.entity.TypeRendezVous;
import converter.Converters;
import data.dao.impl.CacheJournalDaoImpl;
import holders.DaoBundle;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * Both kind and owner are final, so an instance writes to one table for its whole lifetime;
 * writing to another table needs another adapter.
 */
public final class MultiEntityInsertAdapter extends e2.i {

  // Table selector: 0 glucose, 1 HbA1c, 2 journal, 3 medicaments, 4 patients, otherwise rendez-vous.
  public final int kind;
  /**
   * Read only by e() to reach a converters field; c() never touches it.
   */
  public final Object owner;

  /**
   * owner must be the type the kind's branch in e() casts to: LectureGlucoseDaoImpl for 0, DaoBundle for 1
   * and 4, CacheJournalDaoImpl for 2, MedicamentRendezVousDao for 3 and any other value. A
   * mismatched owner or entity fails with ClassCastException only when the first row is bound, not
   * here.
   */
  public MultiEntityInsertAdapter(Object owner, BranerexDatabase_Impl database, int kind) {
    super(database);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final String c() {
    // Every statement wraps id in nullif(?, 0). A bound id of 0 is written as NULL, while an id
    // such as 42 is written as 42. Through OR REPLACE, a row already holding a conflicting key is
    // deleted and replaced instead of the insert failing.
    switch (kind) {
      case 0:
        // Eight columns and eight placeholders. The case 0 branch of e() binds indexes 1 to 8 in
        // exactly this order, so adding or moving a column here needs the same change there.
        return "INSERT OR REPLACE INTO `lectures_glucose` (`id`,`patientId`,`valeur`,`dateHeure`,`contexte`,`notes`,`createdAt`,`lastModified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      case 1:
        // Nine columns; estEstimation at index 7 is the only boolean, bound as 1 or 0.
        return "INSERT OR REPLACE INTO `hba1c_lectures` (`id`,`patientId`,`valeur`,`dateMesure`,`laboratoire`,`notes`,`estEstimation`,`createdAt`,`lastModified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      case 2:
        // Fourteen columns; notes sits at index 11 and glycemieCorrelation at 12, matching the
        // journal branch's bind order.
        return "INSERT OR REPLACE INTO `journal_entries` (`id`,`patientId`,`date`,`humeur`,`niveauStress`,`qualiteSommeil`,`heuresSommeil`,`activitePhysique`,`minutesActivite`,`pas`,`notes`,`glycemieCorrelation`,`createdAt`,`lastModified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 3:
        return "INSERT OR REPLACE INTO `medicaments` (`id`,`patientId`,`nom`,`dosage`,`frequence`,`heurePrise`,`dateDebut`,`dateFin`,`estActif`,`rappelActive`,`notes`,`createdAt`,`lastModified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      case 4:
        // patients has no patientId column, so nom takes index 2 here. There are eighteen
        // placeholders, with updatedAt at 17 before lastModified at 18.
        return "INSERT OR REPLACE INTO `patients` (`id`,`nom`,`prenom`,`dateNaissance`,`sexe`,`telephone`,`email`,`adresse`,`typeDiabete`,`dateDiagnostic`,`notes`,`poids`,`taille`,`tourDeTaille`,`masseGrasse`,`createdAt`,`updatedAt`,`lastModified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
        // Reached for 5, -1 or any other kind outside 0 to 4, so an unexpected kind silently
        // targets rendez_vous.
        return "INSERT OR REPLACE INTO `rendez_vous` (`id`,`patientId`,`titre`,`dateHeure`,`dureeMinutes`,`type`,`lieu`,`notes`,`estConfirme`,`rappelEnvoye`,`createdAt`,`lastModified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void e(app.database.InsertableStatement statement, Object entity) {
    // Binds by 1-based position. Each branch binds every placeholder of its c() statement once and
    // then returns, so no case falls through into the next.
    switch (kind) {
      case 0:
        // The entity cast happens before any bind, so a wrong entity type fails before the
        // statement is touched.
        final LectureGlucoseEntity glucoseEntity = (LectureGlucoseEntity) entity;
        statement.bindLong(1, glucoseEntity.getId());
        statement.bindLong(2, glucoseEntity.getPatientId());
        statement.bindDouble(3, glucoseEntity.getValeur());
        // The owner is cast only after indexes 1 to 3 are bound, so a mismatched owner throws with
        // the statement partly bound.
        final LectureGlucoseDaoImpl glucoseDao = (LectureGlucoseDaoImpl) owner;
        final String glucoseDateHeure = glucoseDao.converters.fromLocalDateTime(glucoseEntity.getDateHeure());
        // A null string from the converter is bound as SQL NULL rather than as text.
        if (glucoseDateHeure == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, glucoseDateHeure);
        }
        final ContexteGlucose contexte = glucoseEntity.getContexte();
        final Converters glucoseConverters = glucoseDao.converters;
        final String contexteName;
        // Enums are stored by constant name, so renaming a ContexteGlucose constant changes the
        // text written for it; a null contexte ends up as NULL at index 5.
        if (contexte != null) {
          contexteName = contexte.name();
        } else {
          contexteName = null;
        }
        if (contexteName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, contexteName);
        }
        // notes is bound directly, with no null branch like the date and enum columns have.
        statement.bindString(6, glucoseEntity.getNotes());
        final String glucoseCreatedAt = glucoseConverters.fromLocalDateTime(glucoseEntity.getCreatedAt());
        if (glucoseCreatedAt == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, glucoseCreatedAt);
        }
        // lastModified is bound as a raw long, not through a converter.
        statement.bindLong(8, glucoseEntity.getLastModified());
        return;
      case 1:
        final HbA1cEntity hba1cEntity = (HbA1cEntity) entity;
        statement.bindLong(1, hba1cEntity.getId());
        statement.bindLong(2, hba1cEntity.getPatientId());
        statement.bindDouble(3, hba1cEntity.getValeur());
        final DaoBundle hba1cBundle = (DaoBundle) owner;
        // The measurement date goes through fromLocalDate, giving a date-only value, while
        // createdAt below uses fromLocalDateTime.
        final String dateMesure = ((Converters) hba1cBundle.converters).fromLocalDate(hba1cEntity.getDateMesure());
        if (dateMesure == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, dateMesure);
        }
        statement.bindString(5, hba1cEntity.getLaboratoire());
        statement.bindString(6, hba1cEntity.getNotes());
        // Booleans are stored as integer 1 for true and 0 for false.
        statement.bindLong(7, hba1cEntity.getEstEstimation() ? 1L : 0L);
        final LocalDateTime hba1cCreatedAtValue = hba1cEntity.getCreatedAt();
        final String hba1cCreatedAt = ((Converters) hba1cBundle.converters).fromLocalDateTime(hba1cCreatedAtValue);
        if (hba1cCreatedAt == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, hba1cCreatedAt);
        }
        statement.bindLong(9, hba1cEntity.getLastModified());
        return;
      case 2:
        final JournalEntity journalEntity = (JournalEntity) entity;
        statement.bindLong(1, journalEntity.getId());
        statement.bindLong(2, journalEntity.getPatientId());
        final CacheJournalDaoImpl journalDao = (CacheJournalDaoImpl) owner;
        final String journalDate = ((Converters) journalDao.converters).fromLocalDate(journalEntity.getDate());
        if (journalDate == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, journalDate);
        }
        final Humeur humeur = journalEntity.getHumeur();
        final Converters journalConverters = (Converters) journalDao.converters;
        // Starts as null and is assigned only when qualiteSommeil is non-null, so a missing value
        // reaches the NULL branch at index 6.
        String qualiteSommeilName = null;
        final String humeurName;
        if (humeur != null) {
          humeurName = humeur.name();
        } else {
          humeurName = null;
        }
        if (humeurName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, humeurName);
        }
        final NiveauStress niveauStress = journalEntity.getNiveauStress();
        final String niveauStressName;
        if (niveauStress != null) {
          niveauStressName = niveauStress.name();
        } else {
          niveauStressName = null;
        }
        if (niveauStressName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, niveauStressName);
        }
        final QualiteSommeil qualiteSommeil = journalEntity.getQualiteSommeil();
        if (qualiteSommeil != null) {
          qualiteSommeilName = qualiteSommeil.name();
        }
        if (qualiteSommeilName == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, qualiteSommeilName);
        }
        // Sleep hours go in as a double, while the activity minutes and step count below are
        // widened to long.
        statement.bindDouble(7, journalEntity.getHeuresSommeil());
        statement.bindLong(8, journalEntity.getActivitePhysique() ? 1L : 0L);
        statement.bindLong(9, journalEntity.getMinutesActivite());
        statement.bindLong(10, journalEntity.getPas());
        statement.bindString(11, journalEntity.getNotes());
        // The null check comes before bindDouble, which takes a primitive double. A value such as
        // 0.8 is bound as-is, and checking first avoids the NullPointerException that unboxing
        // null would raise.
        if (journalEntity.getGlycemieCorrelation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, journalEntity.getGlycemieCorrelation());
        }
        final String journalCreatedAt = journalConverters.fromLocalDateTime(journalEntity.getCreatedAt());
        if (journalCreatedAt == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, journalCreatedAt);
        }
        statement.bindLong(14, journalEntity.getLastModified());
        return;
      case 3:
        final MedicamentEntity medicamentEntity = (MedicamentEntity) entity;
        statement.bindLong(1, medicamentEntity.getId());
        statement.bindLong(2, medicamentEntity.getPatientId());
        statement.bindString(3, medicamentEntity.getNom());
        statement.bindString(4, medicamentEntity.getDosage());
        // Kind 3 and the default branch both cast the owner to MedicamentRendezVousDao_Impl.
        final MedicamentRendezVousDao_Impl medicamentDao = (MedicamentRendezVousDao_Impl) owner;
        final FrequencePrise frequence = medicamentEntity.getFrequence();
        String heurePriseText = null;
        final String frequenceName;
        if (frequence != null) {
          frequenceName = frequence.name();
        } else {
          frequenceName = null;
        }
        if (frequenceName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, frequenceName);
        }
        final LocalTime heurePrise = medicamentEntity.getHeurePrise();
        final Converters medicamentConverters = (Converters) medicamentDao.converters;
        if (heurePrise != null) {
          // heurePrise is formatted directly with the converters' timeFormatter instead of a
          // Converters method, so the stored time text follows that formatter's pattern.
          heurePriseText = heurePrise.format((DateTimeFormatter) medicamentConverters.timeFormatter);
        }
        if (heurePriseText == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, heurePriseText);
        }
        final String dateDebut = medicamentConverters.fromLocalDate(medicamentEntity.getDateDebut());
        if (dateDebut == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, dateDebut);
        }
        // A medicament with no end date gets NULL at index 8 through the same branch used for
        // dateDebut.
        final String dateFin = medicamentConverters.fromLocalDate(medicamentEntity.getDateFin());
        if (dateFin == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, dateFin);
        }
        // The active and reminder flags become 1 or 0 at indexes 9 and 10.
        statement.bindLong(9, medicamentEntity.getEstActif() ? 1L : 0L);
        statement.bindLong(10, medicamentEntity.getRappelActive() ? 1L : 0L);
        statement.bindString(11, medicamentEntity.getNotes());
        final String medicamentCreatedAt = medicamentConverters.fromLocalDateTime(medicamentEntity.getCreatedAt());
        if (medicamentCreatedAt == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, medicamentCreatedAt);
        }
        statement.bindLong(13, medicamentEntity.getLastModified());
        return;
      case 4:
        final PatientEntity patientEntity = (PatientEntity) entity;
        statement.bindLong(1, patientEntity.getId());
        statement.bindString(2, patientEntity.getNom());
        statement.bindString(3, patientEntity.getPrenom());
        // Patient rows use the same DaoBundle owner type as HbA1c rows; only kind, 4 versus 1,
        // tells them apart.
        final DaoBundle patientBundle = (DaoBundle) owner;
        final String dateNaissance = ((Converters) patientBundle.converters).fromLocalDate(patientEntity.getDateNaissance());
        if (dateNaissance == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, dateNaissance);
        }
        // The patient branch has no patientId, so every index from 2 on is one lower than a
        // column-for-column reading of the other tables would suggest.
        final Sexe sexe = patientEntity.getSexe();
        final Converters patientConverters = (Converters) patientBundle.converters;
        String typeDiabeteName = null;
        final String sexeName;
        if (sexe != null) {
          sexeName = sexe.name();
        } else {
          sexeName = null;
        }
        if (sexeName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, sexeName);
        }
        statement.bindString(6, patientEntity.getTelephone());
        statement.bindString(7, patientEntity.getEmail());
        statement.bindString(8, patientEntity.getAdresse());
        final TypeDiabete typeDiabete = patientEntity.getTypeDiabete();
        if (typeDiabete != null) {
          typeDiabeteName = typeDiabete.name();
        }
        if (typeDiabeteName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, typeDiabeteName);
        }
        final String dateDiagnostic = patientConverters.fromLocalDate(patientEntity.getDateDiagnostic());
        if (dateDiagnostic == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, dateDiagnostic);
        }
        statement.bindString(11, patientEntity.getNotes());
        // The four body measurements are nullable. Each is written as NULL when absent and as its
        // double otherwise; for example, poids 72.5 binds 72.5 at index 12.
        if (patientEntity.getPoids() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, patientEntity.getPoids());
        }
        if (patientEntity.getTaille() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, patientEntity.getTaille());
        }
        if (patientEntity.getTourDeTaille() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, patientEntity.getTourDeTaille());
        }
        if (patientEntity.getMasseGrasse() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, patientEntity.getMasseGrasse());
        }
        final String patientCreatedAt = patientConverters.fromLocalDateTime(patientEntity.getCreatedAt());
        if (patientCreatedAt == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, patientCreatedAt);
        }
        // updatedAt exists only in this table and is converted the same way as createdAt.
        final String patientUpdatedAt = patientConverters.fromLocalDateTime(patientEntity.getUpdatedAt());
        if (patientUpdatedAt == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, patientUpdatedAt);
        }
        statement.bindLong(18, patientEntity.getLastModified());
        return;
      default:
        // Any kind not matched above lands here, so the entity must be a RendezVousEntity.
        final RendezVousEntity rendezVousEntity = (RendezVousEntity) entity;
        statement.bindLong(1, rendezVousEntity.getId());
        statement.bindLong(2, rendezVousEntity.getPatientId());
        statement.bindString(3, rendezVousEntity.getTitre());
        final MedicamentRendezVousDao_Impl rendezVousDao = (MedicamentRendezVousDao_Impl) owner;
        final String rendezVousDateHeure = ((Converters) rendezVousDao.converters).fromLocalDateTime(rendezVousEntity.getDateHeure());
        if (rendezVousDateHeure == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, rendezVousDateHeure);
        }
        // The duration in minutes is bound as a long without conversion.
        statement.bindLong(5, rendezVousEntity.getDureeMinutes());
        final TypeRendezVous type = rendezVousEntity.getType();
        final Converters rendezVousConverters = (Converters) rendezVousDao.converters;
        final String typeName;
        if (type != null) {
          typeName = type.name();
        } else {
          typeName = null;
        }
        // A null appointment type is stored as NULL; otherwise its constant name is stored, as for
        // the other enums.
        if (typeName == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, typeName);
        }
        statement.bindString(7, rendezVousEntity.getLieu());
        statement.bindString(8, rendezVousEntity.getNotes());
        // Confirmation and reminder-sent flags are stored as 1 or 0.
        statement.bindLong(9, rendezVousEntity.getEstConfirme() ? 1L : 0L);
        statement.bindLong(10, rendezVousEntity.getRappelEnvoye() ? 1L : 0L);
        final String rendezVousCreatedAt = rendezVousConverters.fromLocalDateTime(rendezVousEntity.getCreatedAt());
        if (rendezVousCreatedAt == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, rendezVousCreatedAt);
        }
        // Index 12 is the last of the twelve rendez_vous placeholders.
        statement.bindLong(12, rendezVousEntity.getLastModified());
        return;
    }
  }
}
