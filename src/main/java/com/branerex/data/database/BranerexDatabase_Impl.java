package com.branerex.data.database;

import android.content.Context;

import com.branerex.data.dao.AiCacheDao;
import com.branerex.data.dao.GlucoseDao;
import com.branerex.data.dao.HbA1cDao;
import com.branerex.data.dao.JournalDao;
import com.branerex.data.dao.MedicamentDao;
import com.branerex.data.dao.PatientDao;
import com.branerex.data.dao.PendingOperationDao;
import com.branerex.data.dao.RendezVousDao;

import java.util.List;

import app.data.dao.LectureGlucoseDaoImpl;
import app.data.dao.MedicamentRendezVousDao_Impl;
import app.database.Database;
import app.database.DatabaseConfiguration;
import app.database.OpenHelper;
import app.sqlite.SqliteOpenHelper;
import data.dao.impl.CacheJournalDaoImpl;
import f2.a_2;
import holders.DaoBundle;
import persistence.RoomOpenHelper;

/**
 * The generated implementation of BranerexDatabase: its schema and its DAOs, each built once. The
 * tables of a patient's data refer to `patients` with ON DELETE CASCADE, and foreign keys are
 * switched on each time the database opens.
 */
public final class BranerexDatabase_Impl extends BranerexDatabase {
    /**
     * volatile lets the unlocked null check in each getter see a fully built DAO written by
     * another thread; without it the double-checked locking below could return a half-constructed
     * object.
     */
    private volatile DaoBundle _patientDao;
    private volatile LectureGlucoseDaoImpl _glucoseDao;
    private volatile DaoBundle _hba1cDao;
    /**
     * The medicament and rendez-vous fields hold two separate instances of one class, built with 0
     * and 1.
     */
    private volatile MedicamentRendezVousDao_Impl _medicamentDao;
    private volatile MedicamentRendezVousDao_Impl _rendezVousDao;
    private volatile CacheJournalDaoImpl _journalDao;
    private volatile DaoBundle _pendingOperationDao;
    private volatile CacheJournalDaoImpl _aiCacheDao;

    /**
     * The helper gets VERSION, the migrations and a delegate holding the table definitions, and is
     * built from the context and the file name the caller passed.
     */
    @Override
    protected OpenHelper createOpenHelper(Context context, String name, List<a_2> migrations) {
        RoomOpenHelper callback = new RoomOpenHelper(VERSION, migrations, new RoomOpenHelper.Delegate() {
            @Override
            public void createAllTables(Database db) {
                // patients is the parent table that the five per-patient tables below reference by
                // id. Dates and times are TEXT, and lastModified, an INTEGER defaulting to 0,
                // appears in these six tables but not in pending_operations or ai_cache.
                db.execSQL("CREATE TABLE IF NOT EXISTS `patients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nom` TEXT NOT NULL, `prenom` TEXT NOT NULL, `dateNaissance` TEXT NOT NULL, `sexe` TEXT NOT NULL, `telephone` TEXT NOT NULL, `email` TEXT NOT NULL, `adresse` TEXT NOT NULL, `typeDiabete` TEXT NOT NULL, `dateDiagnostic` TEXT, `notes` TEXT NOT NULL, `poids` REAL, `taille` REAL, `tourDeTaille` REAL, `masseGrasse` REAL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `lastModified` INTEGER NOT NULL DEFAULT 0)");
                // Deleting a patient row removes its glucose readings through ON DELETE CASCADE;
                // the same clause is repeated on hba1c_lectures, medicaments, rendez_vous and
                // journal_entries.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lectures_glucose` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `patientId` INTEGER NOT NULL, `valeur` REAL NOT NULL, `dateHeure` TEXT NOT NULL, `contexte` TEXT NOT NULL, `notes` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `lastModified` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`patientId`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Column order matters: this index serves filters on patientId alone or patientId
                // plus a dateHeure range, not dateHeure alone.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_lectures_glucose_patientId_dateHeure` ON `lectures_glucose` (`patientId`, `dateHeure`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `hba1c_lectures` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `patientId` INTEGER NOT NULL, `valeur` REAL NOT NULL, `dateMesure` TEXT NOT NULL, `laboratoire` TEXT NOT NULL, `notes` TEXT NOT NULL, `estEstimation` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `lastModified` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`patientId`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_hba1c_lectures_patientId` ON `hba1c_lectures` (`patientId`)");
                // dateFin is the only nullable date column here; estActif and rappelActive hold
                // the two flags as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `medicaments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `patientId` INTEGER NOT NULL, `nom` TEXT NOT NULL, `dosage` TEXT NOT NULL, `frequence` TEXT NOT NULL, `heurePrise` TEXT NOT NULL, `dateDebut` TEXT NOT NULL, `dateFin` TEXT, `estActif` INTEGER NOT NULL, `rappelActive` INTEGER NOT NULL, `notes` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `lastModified` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`patientId`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_medicaments_patientId` ON `medicaments` (`patientId`)");
                // rendez_vous also gets an index on dateHeure alone, which the per-patient index
                // cannot serve, for date and time-range lookups across all patients.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rendez_vous` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `patientId` INTEGER NOT NULL, `titre` TEXT NOT NULL, `dateHeure` TEXT NOT NULL, `dureeMinutes` INTEGER NOT NULL, `type` TEXT NOT NULL, `lieu` TEXT NOT NULL, `notes` TEXT NOT NULL, `estConfirme` INTEGER NOT NULL, `rappelEnvoye` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `lastModified` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`patientId`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_rendez_vous_patientId` ON `rendez_vous` (`patientId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_rendez_vous_dateHeure` ON `rendez_vous` (`dateHeure`)");
                // The index on (patientId, date) fits lookups of one patient's day or range of
                // days; it is not declared UNIQUE.
                db.execSQL("CREATE TABLE IF NOT EXISTS `journal_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `patientId` INTEGER NOT NULL, `date` TEXT NOT NULL, `humeur` TEXT NOT NULL, `niveauStress` TEXT NOT NULL, `qualiteSommeil` TEXT NOT NULL, `heuresSommeil` REAL NOT NULL, `activitePhysique` INTEGER NOT NULL, `minutesActivite` INTEGER NOT NULL, `pas` INTEGER NOT NULL, `notes` TEXT NOT NULL, `glycemieCorrelation` REAL, `createdAt` TEXT NOT NULL, `lastModified` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`patientId`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_journal_entries_patientId_date` ON `journal_entries` (`patientId`, `date`)");
                // pending_operations has no link to patients. retryCount, maxRetries (5),
                // lastAttemptAt and status ('PENDING') have defaults, so an insert that leaves
                // them out starts at zero retries with maxRetries set to 5.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pending_operations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operationType` TEXT NOT NULL, `collection` TEXT NOT NULL, `documentId` TEXT NOT NULL, `payload` TEXT NOT NULL, `retryCount` INTEGER NOT NULL DEFAULT 0, `maxRetries` INTEGER NOT NULL DEFAULT 5, `createdAt` INTEGER NOT NULL, `lastAttemptAt` INTEGER NOT NULL DEFAULT 0, `status` TEXT NOT NULL DEFAULT 'PENDING')");
                // ai_cache is keyed by queryHash instead of a row id, so it holds at most one
                // answer per hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ai_cache` (`queryHash` TEXT NOT NULL, `response` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, `hitCount` INTEGER NOT NULL DEFAULT 0, `hmac` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`queryHash`))");
            }

            @Override
            public void onOpen(Database db) {
                db.execSQL("PRAGMA foreign_keys = ON");
            }
        });
        return new SqliteOpenHelper.Factory().create(new DatabaseConfiguration(context, name, callback));
    }

    @Override
    public PatientDao patientDao() {
        // Double-checked locking, the same in every getter below: the outer check skips the lock
        // once the DAO exists, and the inner check under synchronized(this) stops two threads that
        // both saw null from building two instances.
        if (_patientDao == null) {
            synchronized (this) {
                if (_patientDao == null) {
                    // DaoBundle with 0 serves patients; hba1cDao and pendingOperationDao build it
                    // with 1 and 2.
                    _patientDao = new DaoBundle(this, 0);
                }
            }
        }
        return _patientDao;
    }

    @Override
    public GlucoseDao glucoseDao() {
        if (_glucoseDao == null) {
            synchronized (this) {
                if (_glucoseDao == null) {
                    // The only DAO built from the database alone, with no int.
                    _glucoseDao = new LectureGlucoseDaoImpl(this);
                }
            }
        }
        return _glucoseDao;
    }

    @Override
    public HbA1cDao hba1cDao() {
        if (_hba1cDao == null) {
            synchronized (this) {
                if (_hba1cDao == null) {
                    _hba1cDao = new DaoBundle(this, 1);
                }
            }
        }
        return _hba1cDao;
    }

    @Override
    public MedicamentDao medicamentDao() {
        if (_medicamentDao == null) {
            synchronized (this) {
                if (_medicamentDao == null) {
                    // 0 here and 1 in rendezVousDao; this class also holds loadPatientRelation,
                    // which RelationFetchCallback calls.
                    _medicamentDao = new MedicamentRendezVousDao_Impl(this, 0);
                }
            }
        }
        return _medicamentDao;
    }

    @Override
    public RendezVousDao rendezVousDao() {
        if (_rendezVousDao == null) {
            synchronized (this) {
                if (_rendezVousDao == null) {
                    _rendezVousDao = new MedicamentRendezVousDao_Impl(this, 1);
                }
            }
        }
        return _rendezVousDao;
    }

    @Override
    public JournalDao journalDao() {
        if (_journalDao == null) {
            synchronized (this) {
                if (_journalDao == null) {
                    // CacheJournalDaoImpl with 5 serves journal entries; aiCacheDao builds the
                    // same class with 0.
                    _journalDao = new CacheJournalDaoImpl(this, 5);
                }
            }
        }
        return _journalDao;
    }

    @Override
    public PendingOperationDao pendingOperationDao() {
        if (_pendingOperationDao == null) {
            synchronized (this) {
                if (_pendingOperationDao == null) {
                    _pendingOperationDao = new DaoBundle(this, 2);
                }
            }
        }
        return _pendingOperationDao;
    }

    @Override
    public AiCacheDao aiCacheDao() {
        if (_aiCacheDao == null) {
            synchronized (this) {
                if (_aiCacheDao == null) {
                    _aiCacheDao = new CacheJournalDaoImpl(this, 0);
                }
            }
        }
        return _aiCacheDao;
    }
}
