/*
 * Turns one entity from any of six tables into a parameterised SQLite UPDATE. c() supplies the
 * statement text and e() fills its placeholders from the entity, and both branch on the same kind
 * so the text and the bindings stay paired. Dates and times go through the Converters instance
 * reached through dao. Enums are written by constant name, booleans as 1 or 0, and null converted
 * texts or null boxed numbers as SQL NULL. Each statement sets its listed columns, id included,
 * and then repeats the id in the WHERE clause, so the row is matched by the entity's own id.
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
 * Update adapter shared by several tables; {@code kind} selects the table and
 * {@code dao} is the DAO that owns the type converters.
 */
public final class EntityUpdateAdapter extends e2.i {
        /**
         * Selects both the SQL text in c() and the binding branch in e(): 0 glucose readings, 1
         * HbA1c, 2 journal, 3 medications, 4 patients, anything else appointments.
         */
        public final int kind;
        /**
         * Each branch of e() casts this to a fixed type. Kind 0 needs LectureGlucoseDaoImpl, kinds
         * 1 and 4 need DaoBundle, kind 2 needs CacheJournalDaoImpl, and kind 3 and the default
         * need MedicamentRendezVousDao_Impl. Any other pairing throws ClassCastException on the
         * first bind.
         */
        public final Object dao;

        /**
         * No range check on kind. A value such as 7 or -1 is kept as given and later handled as
         * the rendez_vous table by both c() and e().
         */
        public EntityUpdateAdapter(Object dao, BranerexDatabase_Impl database, int kind) {
                super(database);
                this.kind = kind;
                this.dao = dao;
        }

        /**
         * The n-th ? in each string must match index n in the same kind's branch of e(), so
         * adding, removing or reordering a column means editing both places. Placeholder counts
         * are 9 for kind 0, 10 for kind 1, 15 for kind 2, 14 for kind 3, 19 for kind 4 and 13 for
         * the default.
         */
        @Override
        public final String c() {
                switch (this.kind) {
                    // OR ABORT is SQLite's conflict clause: a constraint violation stops this
                    // statement and reverts its own changes, while earlier statements in an open
                    // transaction are kept.
                    case 0: return "UPDATE OR ABORT `lectures_glucose` SET `id` = ?,`patientId` = ?,`valeur` = ?,`dateHeure` = ?,`contexte` = ?,`notes` = ?,`createdAt` = ?,`lastModified` = ? WHERE `id` = ?";
                    case 1: return "UPDATE OR ABORT `hba1c_lectures` SET `id` = ?,`patientId` = ?,`valeur` = ?,`dateMesure` = ?,`laboratoire` = ?,`notes` = ?,`estEstimation` = ?,`createdAt` = ?,`lastModified` = ? WHERE `id` = ?";
                    case 2: return "UPDATE OR ABORT `journal_entries` SET `id` = ?,`patientId` = ?,`date` = ?,`humeur` = ?,`niveauStress` = ?,`qualiteSommeil` = ?,`heuresSommeil` = ?,`activitePhysique` = ?,`minutesActivite` = ?,`pas` = ?,`notes` = ?,`glycemieCorrelation` = ?,`createdAt` = ?,`lastModified` = ? WHERE `id` = ?";
                    case 3: return "UPDATE OR ABORT `medicaments` SET `id` = ?,`patientId` = ?,`nom` = ?,`dosage` = ?,`frequence` = ?,`heurePrise` = ?,`dateDebut` = ?,`dateFin` = ?,`estActif` = ?,`rappelActive` = ?,`notes` = ?,`createdAt` = ?,`lastModified` = ? WHERE `id` = ?";
                    // Patients are the only table here without a patientId column, so index 2 is
                    // nom. This table also has both updatedAt and lastModified.
                    case 4: return "UPDATE OR ABORT `patients` SET `id` = ?,`nom` = ?,`prenom` = ?,`dateNaissance` = ?,`sexe` = ?,`telephone` = ?,`email` = ?,`adresse` = ?,`typeDiabete` = ?,`dateDiagnostic` = ?,`notes` = ?,`poids` = ?,`taille` = ?,`tourDeTaille` = ?,`masseGrasse` = ?,`createdAt` = ?,`updatedAt` = ?,`lastModified` = ? WHERE `id` = ?";
                    // Reached for kind 5 and for every other value not listed above.
                    default: return "UPDATE OR ABORT `rendez_vous` SET `id` = ?,`patientId` = ?,`titre` = ?,`dateHeure` = ?,`dureeMinutes` = ?,`type` = ?,`lieu` = ?,`notes` = ?,`estConfirme` = ?,`rappelEnvoye` = ?,`createdAt` = ?,`lastModified` = ? WHERE `id` = ?";
                }
        }

        /**
         * Binds by 1-based index in the column order of c(). The id is bound first and then again
         * as the last index for the WHERE clause. value must be the entity class that matches
         * kind, or the cast at the top of the branch throws ClassCastException before any binding.
         */
        @Override
        public final void e(app.database.InsertableStatement statement, Object value) {
                switch (this.kind) {
                    case 0: {
                            LectureGlucoseEntity entity = (LectureGlucoseEntity) value;
                            statement.bindLong(1, entity.getId());
                            statement.bindLong(2, entity.getPatientId());
                            statement.bindDouble(3, entity.getValeur());
                            // The converter helper lives on the DAO rather than on this adapter,
                            // so each branch reaches it through its own DAO type.
                            LectureGlucoseDaoImpl glucoseDao = (LectureGlucoseDaoImpl) this.dao;
                            String dateHeure = glucoseDao.converters.fromLocalDateTime(entity.getDateHeure());
                            // A null converted text is bound as SQL NULL, so bindString only ever
                            // receives non-null date-time text in this pattern.
                            if (dateHeure == null) {
                                    statement.bindNull(4);
                            } else {
                                    statement.bindString(4, dateHeure);
                            }
                            // Enums are stored by name(). A constant named X is written as the
                            // text X, and renaming a constant changes what is written while rows
                            // stored earlier keep the old name.
                            ContexteGlucose contexte = entity.getContexte();
                            // Read once and reused below for createdAt, so both conversions use
                            // the same helper.
                            Converters converters = glucoseDao.converters;
                            String contexteName;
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
                            statement.bindString(6, entity.getNotes());
                            String createdAt = converters.fromLocalDateTime(entity.getCreatedAt());
                            if (createdAt == null) {
                                    statement.bindNull(7);
                            } else {
                                    statement.bindString(7, createdAt);
                            }
                            // lastModified is written as a raw long with no conversion, unlike
                            // createdAt.
                            statement.bindLong(8, entity.getLastModified());
                            // Index 9 is the WHERE id. It repeats index 1, so SET rewrites id to
                            // the same value and the row is found by the entity's current id.
                            statement.bindLong(9, entity.getId());
                            return;
                    }

                    case 1: {
                            HbA1cEntity hbA1cEntity = (HbA1cEntity) value;
                            statement.bindLong(1, hbA1cEntity.getId());
                            statement.bindLong(2, hbA1cEntity.getPatientId());
                            statement.bindDouble(3, hbA1cEntity.getValeur());
                            DaoBundle bundle = (DaoBundle) this.dao;
                            // dateMesure is a date, not a date-time, so it goes through
                            // fromLocalDate. The bundle's converters field is cast to Converters
                            // at each use.
                            String dateMesure = ((Converters) bundle.converters).fromLocalDate(hbA1cEntity.getDateMesure());
                            if (dateMesure == null) {
                                    statement.bindNull(4);
                            } else {
                                    statement.bindString(4, dateMesure);
                            }
                            statement.bindString(5, hbA1cEntity.getLaboratoire());
                            statement.bindString(6, hbA1cEntity.getNotes());
                            // Booleans are stored as integers, so an estimated value writes
                            // estEstimation = 1 and a measured one writes 0.
                            statement.bindLong(7, (long) (hbA1cEntity.getEstEstimation() ? 1 : 0));
                            LocalDateTime createdAt = hbA1cEntity.getCreatedAt();
                            String createdAtText = ((Converters) bundle.converters).fromLocalDateTime(createdAt);
                            if (createdAtText == null) {
                                    statement.bindNull(8);
                            } else {
                                    statement.bindString(8, createdAtText);
                            }
                            statement.bindLong(9, hbA1cEntity.getLastModified());
                            // Index 10 is the WHERE id, the same value as index 1.
                            statement.bindLong(10, hbA1cEntity.getId());
                            return;
                    }

                    case 2: {
                            JournalEntity journalEntity = (JournalEntity) value;
                            statement.bindLong(1, journalEntity.getId());
                            statement.bindLong(2, journalEntity.getPatientId());
                            CacheJournalDaoImpl journalDao = (CacheJournalDaoImpl) this.dao;
                            // Journal entries hold a single date, converted with fromLocalDate
                            // like HbA1c dateMesure.
                            String date = ((Converters) journalDao.converters).fromLocalDate(journalEntity.getDate());
                            if (date == null) {
                                    statement.bindNull(3);
                            } else {
                                    statement.bindString(3, date);
                            }
                            Humeur humeur = journalEntity.getHumeur();
                            Converters converters = (Converters) journalDao.converters;
                            // Declared up front as null so the single if below needs no else
                            // branch. The result is the same as the two-branch form used for
                            // humeur and niveauStress.
                            String qualiteSommeilName = null;
                            String humeurName;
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
                            NiveauStress niveauStress = journalEntity.getNiveauStress();
                            String niveauStressName;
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
                            QualiteSommeil qualiteSommeil = journalEntity.getQualiteSommeil();
                            if (qualiteSommeil != null) {
                                    qualiteSommeilName = qualiteSommeil.name();
                            }
                            if (qualiteSommeilName == null) {
                                    statement.bindNull(6);
                            } else {
                                    statement.bindString(6, qualiteSommeilName);
                            }
                            // heuresSommeil has no null branch and is always bound as a double.
                            statement.bindDouble(7, journalEntity.getHeuresSommeil());
                            // activitePhysique becomes 1 or 0, like the other boolean columns.
                            statement.bindLong(8, (long) (journalEntity.getActivitePhysique() ? 1 : 0));
                            statement.bindLong(9, journalEntity.getMinutesActivite());
                            statement.bindLong(10, journalEntity.getPas());
                            statement.bindString(11, journalEntity.getNotes());
                            // Null binds SQL NULL, otherwise the unboxed value is bound as a
                            // double. A correlation of 0.42 is written as 0.42, and a missing one
                            // leaves the column NULL.
                            if (journalEntity.getGlycemieCorrelation() == null) {
                                    statement.bindNull(12);
                            } else {
                                    statement.bindDouble(12, journalEntity.getGlycemieCorrelation());
                            }
                            String createdAt = converters.fromLocalDateTime(journalEntity.getCreatedAt());
                            if (createdAt == null) {
                                    statement.bindNull(13);
                            } else {
                                    statement.bindString(13, createdAt);
                            }
                            statement.bindLong(14, journalEntity.getLastModified());
                            // Index 15 is the WHERE id and closes the 15 placeholders of the
                            // journal statement.
                            statement.bindLong(15, journalEntity.getId());
                            return;
                    }

                    case 3: {
                            MedicamentEntity medicamentEntity = (MedicamentEntity) value;
                            statement.bindLong(1, medicamentEntity.getId());
                            statement.bindLong(2, medicamentEntity.getPatientId());
                            statement.bindString(3, medicamentEntity.getNom());
                            statement.bindString(4, medicamentEntity.getDosage());
                            // Medications and appointments share this DAO type, and both branches
                            // cast dao to it.
                            MedicamentRendezVousDao_Impl medicamentDao = (MedicamentRendezVousDao_Impl) this.dao;
                            FrequencePrise frequence = medicamentEntity.getFrequence();
                            // Starts as null so that a null heurePrise falls straight through to
                            // the bindNull below.
                            String heurePriseText = null;
                            String frequenceName;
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
                            LocalTime heurePrise = medicamentEntity.getHeurePrise();
                            Converters converters = (Converters) medicamentDao.converters;
                            // heurePrise does not go through a Converters method. It is formatted
                            // directly with converters.timeFormatter, so the stored text follows
                            // that formatter's pattern and must stay readable by whatever parses
                            // it back.
                            if (heurePrise != null) {
                                    heurePriseText = heurePrise.format((DateTimeFormatter) converters.timeFormatter);
                            }
                            if (heurePriseText == null) {
                                    statement.bindNull(6);
                            } else {
                                    statement.bindString(6, heurePriseText);
                            }
                            String dateDebut = converters.fromLocalDate(medicamentEntity.getDateDebut());
                            if (dateDebut == null) {
                                    statement.bindNull(7);
                            } else {
                                    statement.bindString(7, dateDebut);
                            }
                            // dateFin goes through the same date conversion as dateDebut, so a
                            // medication with no end date writes NULL at index 8.
                            String dateFin = converters.fromLocalDate(medicamentEntity.getDateFin());
                            if (dateFin == null) {
                                    statement.bindNull(8);
                            } else {
                                    statement.bindString(8, dateFin);
                            }
                            // estActif and rappelActive both become 1 or 0. An active medication
                            // with reminders off writes 1 at index 9 and 0 at index 10.
                            statement.bindLong(9, (long) (medicamentEntity.getEstActif() ? 1 : 0));
                            statement.bindLong(10, (long) (medicamentEntity.getRappelActive() ? 1 : 0));
                            statement.bindString(11, medicamentEntity.getNotes());
                            String createdAt = converters.fromLocalDateTime(medicamentEntity.getCreatedAt());
                            if (createdAt == null) {
                                    statement.bindNull(12);
                            } else {
                                    statement.bindString(12, createdAt);
                            }
                            statement.bindLong(13, medicamentEntity.getLastModified());
                            // Index 14 is the WHERE id, the same value bound at index 1.
                            statement.bindLong(14, medicamentEntity.getId());
                            return;
                    }

                    case 4: {
                            PatientEntity patientEntity = (PatientEntity) value;
                            statement.bindLong(1, patientEntity.getId());
                            statement.bindString(2, patientEntity.getNom());
                            statement.bindString(3, patientEntity.getPrenom());
                            // Patients get their converters from a DaoBundle, as HbA1c does, since
                            // both kinds are built with that holder.
                            DaoBundle bundle = (DaoBundle) this.dao;
                            String dateNaissance = ((Converters) bundle.converters).fromLocalDate(patientEntity.getDateNaissance());
                            if (dateNaissance == null) {
                                    statement.bindNull(4);
                            } else {
                                    statement.bindString(4, dateNaissance);
                            }
                            Sexe sexe = patientEntity.getSexe();
                            Converters converters = (Converters) bundle.converters;
                            // Pre-set to null so that a missing typeDiabete binds SQL NULL at
                            // index 9 through the single if below.
                            String typeDiabeteName = null;
                            String sexeName;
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
                            // telephone, email and adresse are bound as strings in the column
                            // order of the patients statement.
                            statement.bindString(6, patientEntity.getTelephone());
                            statement.bindString(7, patientEntity.getEmail());
                            statement.bindString(8, patientEntity.getAdresse());
                            TypeDiabete typeDiabete = patientEntity.getTypeDiabete();
                            if (typeDiabete != null) {
                                    typeDiabeteName = typeDiabete.name();
                            }
                            if (typeDiabeteName == null) {
                                    statement.bindNull(9);
                            } else {
                                    statement.bindString(9, typeDiabeteName);
                            }
                            String dateDiagnostic = converters.fromLocalDate(patientEntity.getDateDiagnostic());
                            if (dateDiagnostic == null) {
                                    statement.bindNull(10);
                            } else {
                                    statement.bindString(10, dateDiagnostic);
                            }
                            statement.bindString(11, patientEntity.getNotes());
                            // Each of the four body measurements is nullable and handled on its
                            // own. A patient with poids 72.5 and no taille writes 72.5 at index 12
                            // and NULL at index 13.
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
                            String createdAt = converters.fromLocalDateTime(patientEntity.getCreatedAt());
                            if (createdAt == null) {
                                    statement.bindNull(16);
                            } else {
                                    statement.bindString(16, createdAt);
                            }
                            // updatedAt is converted text, while lastModified at index 18 is a raw
                            // long, so the two are kept as separate columns.
                            String updatedAt = converters.fromLocalDateTime(patientEntity.getUpdatedAt());
                            if (updatedAt == null) {
                                    statement.bindNull(17);
                            } else {
                                    statement.bindString(17, updatedAt);
                            }
                            statement.bindLong(18, patientEntity.getLastModified());
                            // Index 19 is the WHERE id, the last of the patients statement's 19
                            // placeholders.
                            statement.bindLong(19, patientEntity.getId());
                            return;
                    }

                    default: {
                            // Handles every kind other than 0 to 4, so value must be a
                            // RendezVousEntity whenever kind falls outside that range.
                            RendezVousEntity rendezVousEntity = (RendezVousEntity) value;
                            statement.bindLong(1, rendezVousEntity.getId());
                            statement.bindLong(2, rendezVousEntity.getPatientId());
                            statement.bindString(3, rendezVousEntity.getTitre());
                            MedicamentRendezVousDao_Impl rendezVousDao = (MedicamentRendezVousDao_Impl) this.dao;
                            String dateHeure = ((Converters) rendezVousDao.converters).fromLocalDateTime(rendezVousEntity.getDateHeure());
                            if (dateHeure == null) {
                                    statement.bindNull(4);
                            } else {
                                    statement.bindString(4, dateHeure);
                            }
                            // dureeMinutes is bound as a long with no conversion, so a 30-minute
                            // appointment writes 30.
                            statement.bindLong(5, rendezVousEntity.getDureeMinutes());
                            TypeRendezVous type = rendezVousEntity.getType();
                            // Reused for createdAt below, matching the helper used for dateHeure
                            // above.
                            Converters converters = (Converters) rendezVousDao.converters;
                            String typeName;
                            if (type != null) {
                                    typeName = type.name();
                            } else {
                                    typeName = null;
                            }
                            if (typeName == null) {
                                    statement.bindNull(6);
                            } else {
                                    statement.bindString(6, typeName);
                            }
                            statement.bindString(7, rendezVousEntity.getLieu());
                            statement.bindString(8, rendezVousEntity.getNotes());
                            // estConfirme and rappelEnvoye are stored as 1 or 0.
                            statement.bindLong(9, (long) (rendezVousEntity.getEstConfirme() ? 1 : 0));
                            statement.bindLong(10, (long) (rendezVousEntity.getRappelEnvoye() ? 1 : 0));
                            String createdAt = converters.fromLocalDateTime(rendezVousEntity.getCreatedAt());
                            if (createdAt == null) {
                                    statement.bindNull(11);
                            } else {
                                    statement.bindString(11, createdAt);
                            }
                            statement.bindLong(12, rendezVousEntity.getLastModified());
                            // Index 13 is the WHERE id, the same value as index 1.
                            statement.bindLong(13, rendezVousEntity.getId());
                            return;
                    }
                }
        }
}
