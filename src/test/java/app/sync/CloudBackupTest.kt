/*
 * Checks that BackupRepository copies a local database to Firestore under backups/{uid} and back
 * again. Each test signs up a fresh account in signIn, which sets uid for cloud(), builds
 * databases through database() and wraps them in backup(); close() then closes every database
 * built and assigns back the auth value read at construction. The tests call syncBackup() in order
 * and check how many rows it sends: a first full copy, then an incremental one with only rows
 * stamped after the previous sync. A full copy is expected again once fullBackupThreshold + 1 rows
 * have changed, and operations queued in the local database are expected to reach Firestore during
 * a sync and leave the queue.
 */
package app.sync

import com.branerex.data.database.BranerexDatabase
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.FrequencePrise
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.JournalEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.MedicamentEntity
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.PendingOperationEntity
import com.branerex.data.entity.RendezVousEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.DatabaseBase
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** Backup, restore and sync of the local database with the cloud, as CoreServiceProvider joins them. */
@RunWith(RobolectricTestRunner::class)
class CloudBackupTest {
    /**
     * Every database built by database() is added here so that close() can close them all,
     * including the second database the restore test builds.
     */
    private val databases = mutableListOf<BranerexDatabase>()
    private lateinit var uid: String
    /**
     * One minute before the test object is built, so rows stamped with it are older than any sync
     * the test runs and count as changed only on a first sync.
     */
    private val before = System.currentTimeMillis() - 60_000
    /**
     * Read when the test object is built and assigned back in close().
     */
    private val signedIn = FirebaseAuth.getInstance().f

    /**
     * Each call builds a new database, with no rows until the test adds them, and records it for
     * close(); the restore test relies on the second one being empty.
     */
    private fun database(): BranerexDatabase =
        DatabaseBase.databaseBuilder(RuntimeEnvironment.getApplication(), BranerexDatabase::class.java, null).build().also { databases += it }

    /**
     * Every DAO handed to the repository comes from the one database given, so a backup reads only
     * that database and a restore writes only into it.
     */
    private fun backup(db: BranerexDatabase) = BackupRepository(db, db.patientDao(), db.glucoseDao(), db.hba1cDao(),
        db.medicamentDao(), db.rendezVousDao(), db.journalDao(), db.pendingOperationDao())

    /**
     * The path backups/{uid}/{collection} of the current account; it reads uid, so it can only be
     * used after signIn has run.
     */
    private fun cloud(collection: String) = FirebaseFirestore.getInstance().collection("backups").document(uid).collection(collection)

    /**
     * Runs before each test; System.nanoTime() makes every address unique, and await() keeps the
     * test from starting before uid is set.
     */
    @Before
    fun signIn() = runBlocking {
        // A new account each test: its backup starts empty.
        uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("b${System.nanoTime()}@x.local", "secret1").await().user!!.uid
    }

    /**
     * Runs after each test, including one that failed.
     */
    @After
    fun close() {
        databases.forEach { it.close() }
        FirebaseAuth.getInstance().f = signedIn
    }

    /**
     * Every call gives the same patient; lastModified defaults to before, so the row counts as old
     * unless a test passes a later stamp.
     */
    private fun patient(lastModified: Long = before) = PatientEntity(nom = "Diallo", prenom = "Awa", dateNaissance = LocalDate.of(1980, 5, 2),
        sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2, poids = 70.0, lastModified = lastModified)

    /** One row in each table for the patient. */
    private suspend fun fill(db: BranerexDatabase, patientId: Long, lastModified: Long) {
        // Five rows per call, one each for glucose, HbA1c, medicament, rendez-vous and journal;
        // the counts the tests assert are these plus one row per patient.
        db.glucoseDao().insertLecture(LectureGlucoseEntity(patientId = patientId, valeur = 142.0, contexte = ContexteGlucose.A_JEUN, lastModified = lastModified))
        db.hba1cDao().insertHbA1c(HbA1cEntity(patientId = patientId, valeur = 7.1, laboratoire = "Bio", lastModified = lastModified))
        db.medicamentDao().insertMedicament(MedicamentEntity(patientId = patientId, nom = "Metformine", dosage = "500 mg",
            frequence = FrequencePrise.DEUX_FOIS_PAR_JOUR, heurePrise = LocalTime.of(8, 0), lastModified = lastModified))
        db.rendezVousDao().insertRendezVous(RendezVousEntity(patientId = patientId, titre = "Contrôle",
            dateHeure = LocalDateTime.of(2030, 1, 15, 10, 30), lastModified = lastModified))
        db.journalDao().insertEntry(JournalEntity(patientId = patientId, pas = 8000, notes = "Marche", lastModified = lastModified))
    }

    @Test
    fun backupIsRestoredOnANewDevice() = runBlocking {
        val db = database()
        val first = db.patientDao().insertPatient(patient())
        fill(db, first, before)
        // A second patient that differs only in nom, so the restore has to keep two patients and
        // their rows apart.
        val second = db.patientDao().insertPatient(patient().copy(nom = "Ba"))
        fill(db, second, before)
        // Two patients plus five rows each: 2 + 2 × 5 = 12 rows on this first sync.
        assertEquals(12, backup(db).syncBackup().getOrThrow())

        // A second, empty database stands for a new device signed in to the same account, whose
        // backup now holds those 12 rows.
        val all = database()
        assertTrue(backup(all).isLocalDatabaseEmpty() && backup(all).hasCloudBackup())
        // The restore is expected to write back all 12 rows, with the same ids as in the first
        // database.
        assertEquals(12, backup(all).restoreFromCloud().getOrThrow())
        assertEquals(db.patientDao().getAllPatientsList(), all.patientDao().getAllPatientsList())
        // Medicaments are compared through today's active list, sorted by id so that the order the
        // query returns does not matter.
        assertEquals(db.medicamentDao().getAllActiveMedicaments(LocalDate.now()).sortedBy { it.id },
            all.medicamentDao().getAllActiveMedicaments(LocalDate.now()).sortedBy { it.id })
        // The other tables are compared patient by patient, using the ids the first database gave.
        for (id in listOf(first, second)) {
            assertEquals(db.glucoseDao().getLecturesByPatientList(id), all.glucoseDao().getLecturesByPatientList(id))
            assertEquals(db.hba1cDao().getHbA1cByPatientList(id), all.hba1cDao().getHbA1cByPatientList(id))
            assertEquals(db.rendezVousDao().getRendezVousByPatientList(id), all.rendezVousDao().getRendezVousByPatientList(id))
            assertEquals(db.journalDao().getEntriesByPatientList(id), all.journalDao().getEntriesByPatientList(id))
        }
    }

    @Test
    fun localChangesReachTheCloudOnTheNextSync() = runBlocking {
        val db = database()
        // One BackupRepository is shared by every repository below, so a change made through any
        // of them is picked up by its syncBackup().
        val cloudBackup = backup(db)
        // The repositories as CoreServiceProvider builds them, all on the one database.
        val patients = PatientSync(db.patientDao(), cloudBackup)
        val glucose = GlucoseRepository(db.glucoseDao(), db.hba1cDao(), cloudBackup)
        val rendezVous = RendezVousSync(db.rendezVousDao(), cloudBackup)
        val medicaments = MedicamentBackup(db.medicamentDao(), cloudBackup)
        val journal = JournalRepository(db.journalDao(), cloudBackup)
        val patientId = patients.patientDao.insertPatient(patient())
        // Only the patient exists yet: 1 row is sent.
        assertEquals(1, cloudBackup.syncBackup().getOrThrow())

        // One millisecond past the current time, so every stamp below is later than the first
        // sync.
        val now = System.currentTimeMillis() + 1
        patients.patientDao.updatePatient(patients.patientDao.getPatientById(patientId)!!.copy(poids = 68.0, lastModified = now))
        glucose.glucoseDao.insertLecture(LectureGlucoseEntity(patientId = patientId, valeur = 95.0, contexte = ContexteGlucose.A_JEUN, lastModified = now))
        rendezVous.rendezVousDao.insertRendezVous(RendezVousEntity(patientId = patientId, titre = "Suivi", dateHeure = LocalDateTime.of(2030, 2, 1, 9, 0), lastModified = now))
        medicaments.medicamentDao.insertMedicament(MedicamentEntity(patientId = patientId, nom = "Insuline", dosage = "10 UI",
            frequence = FrequencePrise.UNE_FOIS_PAR_JOUR, heurePrise = LocalTime.of(21, 0), lastModified = now))
        // The entry is inserted through the repository, which returns its id.
        val entryId = journal.insertEntry(JournalEntity(patientId = patientId, pas = 4000, lastModified = now))
        // No date was given; the entry is expected to be found under today's date with that id.
        assertEquals(journal.getEntryByDate(patientId, LocalDate.now())!!.id, entryId)
        // Lets the clock move past now before the next sync; the final sync, which must send 0,
        // depends on that sync's time not being earlier than these stamps.
        Thread.sleep(5)

        // One updated patient plus four new rows (glucose, rendez-vous, medicament, journal): 5.
        assertEquals(5, cloudBackup.syncBackup().getOrThrow())
        // The cloud document id is the local patient id as text.
        assertEquals(68.0, cloud("patients").document("$patientId").get().await().getDouble("poids")!!, 0.0)
        // This test added only one reading, so the glucose collection holds a single document.
        assertEquals(95.0, cloud("glucose").get().await().documents.single().getDouble("valeur")!!, 0.0)
        assertEquals("incremental", cloud("metadata").document("info").get().await().getString("lastBackupKind"))
        assertEquals(listOf(95.0), glucose.getReadings(patientId).map { it.valeur })
        // Nothing changed since: nothing is sent.
        assertEquals(0, cloudBackup.syncBackup().getOrThrow())
    }

    @Test
    fun pendingOperationsAreReplayedBeforeTheSync() = runBlocking {
        val db = database()
        // The cloud document exists first, so that the DELETE queued below has something to
        // remove.
        cloud("patients").document("7").set(mapOf("nom" to "Ancien")).await()
        // The payload is JSON; replaying the SET is expected to write its fields, null included,
        // as document j1.
        db.pendingOperationDao().insert(PendingOperationEntity(operationType = "SET", collection = "journal", documentId = "j1", payload = """{"pas":1200,"notes":null}"""))
        db.pendingOperationDao().insert(PendingOperationEntity(operationType = "DELETE", collection = "patients", documentId = "7", payload = "{}"))
        // Only the effects of the replay are checked here, not the count returned.
        backup(db).syncBackup().getOrThrow()
        assertEquals(0, db.pendingOperationDao().pendingCount())
        assertFalse(cloud("patients").document("7").get().await().exists())
        // Firestore returns whole numbers as Long, hence 1200L; notes stays as a field holding
        // null instead of being dropped.
        assertEquals(mapOf("pas" to 1200L, "notes" to null), cloud("journal").document("j1").get().await().data)
    }

    @Test
    fun aLargeDeltaFallsBackToAFullBackup() = runBlocking {
        val db = database()
        val patientId = db.patientDao().insertPatient(patient())
        fill(db, patientId, before)
        val cloudBackup = backup(db)
        // One patient and five rows: 6.
        assertEquals(6, cloudBackup.syncBackup().getOrThrow())
        val now = System.currentTimeMillis() + 1
        // One reading more than fullBackupThreshold, all stamped after the first sync; the values
        // cycle from 100 to 149.
        repeat(cloudBackup.fullBackupThreshold + 1) {
            db.glucoseDao().insertLecture(LectureGlucoseEntity(patientId = patientId, valeur = 100.0 + it % 50, contexte = ContexteGlucose.A_JEUN, lastModified = now))
        }
        Thread.sleep(5)
        // A full backup sends every row, not only the changed ones: the 6 older rows plus the
        // threshold + 1 new readings.
        assertEquals(6 + cloudBackup.fullBackupThreshold + 1, cloudBackup.syncBackup().getOrThrow())
        assertEquals("full", cloud("metadata").document("info").get().await().getString("lastBackupKind"))
    }
}
