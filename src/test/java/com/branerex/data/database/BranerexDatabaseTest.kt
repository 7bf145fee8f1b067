/*
 * Exercises each DAO of BranerexDatabase against a fresh database built before every test and
 * closed after it, so no test sees another's rows. Most tests insert a patient first because the
 * other rows carry its id. They then check ordering, date bounds, derived statistics, cascading
 * deletes, a reactive count flow, cache expiry, and a migration from a file-backed version-7
 * database.
 */
package com.branerex.data.database

import android.database.sqlite.SQLiteDatabase
import com.branerex.data.entity.AiCacheEntity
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** The DAOs on a real SQLite database held in memory. */
@RunWith(RobolectricTestRunner::class)
class BranerexDatabaseTest {
    private lateinit var db: BranerexDatabase
    private val today = LocalDate.now()

    @Before
    fun open() {
        // A null name gives the database held in memory, so each test starts empty.
        db = DatabaseBase.databaseBuilder(RuntimeEnvironment.getApplication(), BranerexDatabase::class.java, null).build()
    }

    @After
    fun close() {
        // The guard avoids an UninitializedPropertyAccessException when open failed before db was
        // assigned.
        if (::db.isInitialized) db.close()
    }

    private fun patient(nom: String = "Diallo") =
        PatientEntity(nom = nom, prenom = "Awa", dateNaissance = LocalDate.of(1980, 5, 2), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2)

    private fun lecture(patientId: Long, valeur: Double, at: LocalDateTime) =
        LectureGlucoseEntity(patientId = patientId, valeur = valeur, dateHeure = at, contexte = ContexteGlucose.A_JEUN)

    @Test
    fun patientIsSavedListedUpdatedAndDeleted() = runBlocking {
        val dao = db.patientDao()
        val id = dao.insertPatient(patient())
        dao.insertPatient(patient("Ba"))
        // Diallo was inserted before Ba, yet Ba is listed first: the list comes back sorted by
        // name, not by insertion.
        assertEquals(listOf("Ba", "Diallo"), dao.getAllPatientsList().map { it.nom })
        dao.updatePatient(dao.getPatientById(id)!!.copy(poids = 72.5, telephone = "0600"))
        assertEquals(72.5, dao.getPatientById(id)!!.poids)
        // The lowercase query "dia" matches "Diallo"; first() takes only the flow's first
        // emission.
        assertEquals(listOf("Diallo"), dao.searchPatients("dia").first().map { it.nom })
        dao.deletePatient(dao.getPatientById(id)!!)
        assertNull(dao.getPatientById(id))
    }

    @Test
    fun glucoseReadingsAreListedWithTheirStatistics() = runBlocking {
        val patientId = db.patientDao().insertPatient(patient())
        val dao = db.glucoseDao()
        val now = LocalDateTime.now().withNano(0)
        dao.insertLecture(lecture(patientId, 60.0, now.minusHours(2)))
        dao.insertLecture(lecture(patientId, 100.0, now.minusHours(1)))
        dao.insertLecture(lecture(patientId, 200.0, now))
        dao.insertLecture(lecture(patientId, 150.0, now.minusDays(10)))
        // Newest first: now (200), one hour ago (100), two hours ago (60), ten days ago (150).
        assertEquals(listOf(200.0, 100.0, 60.0, 150.0), dao.getLecturesByPatientList(patientId).map { it.valeur })
        assertEquals(200.0, dao.getLatestReading(patientId)!!.valeur, 0.0)

        // Over the last day: 60 is a hypoglycemia, 100 in range, 200 above; the reading of ten days ago is left out.
        val stats = dao.getStatistics(patientId, now.minusDays(1))
        // The mean of the three readings since now minus one day is (60 + 100 + 200) / 3 = 120.
        assertEquals(120.0, stats.moyenne, 1e-9)
        assertEquals(60.0, stats.minimum, 0.0)
        assertEquals(200.0, stats.maximum, 0.0)
        assertEquals(3, stats.totalLectures)
        // One of the three readings is in range and one is below, so each percentage is 100 / 3,
        // about 33.3.
        assertEquals(100.0 / 3, stats.timeInRange, 1e-9)
        assertEquals(100.0 / 3, stats.timeBelowRange, 1e-9)
        assertEquals(1, stats.hypoglycemies)
        // A start in the future leaves no reading: the count is 0, while the average is null
        // rather than 0.
        assertEquals(0, dao.getStatistics(patientId, now.plusDays(1)).totalLectures)
        assertNull(dao.getAverageGlucose(patientId, now.plusDays(1)))
    }

    @Test
    fun dateRangesIncludeBothEnds() = runBlocking {
        val patientId = db.patientDao().insertPatient(patient())
        val start = LocalDateTime.of(2024, 3, 1, 8, 0)
        val end = LocalDateTime.of(2024, 3, 3, 8, 0)
        // Four readings straddle the range: one second before start, start, end, and one second
        // after end.
        listOf(start.minusSeconds(1), start, end, end.plusSeconds(1)).forEach { db.glucoseDao().insertLecture(lecture(patientId, 110.0, it)) }
        // Only start and end come back, newest first, so both ends are inclusive.
        assertEquals(listOf(end, start), db.glucoseDao().getLecturesBetween(patientId, start, end).map { it.dateHeure })
        // March 3 holds end at 08:00:00 and the reading one second later, so the day count is 2
        // even though that later reading is outside the range.
        assertEquals(2, db.glucoseDao().getReadingsCountForDate(patientId, LocalDate.of(2024, 3, 3)))

        val journal = db.journalDao()
        (1..4).forEach { journal.insertEntry(JournalEntity(patientId = patientId, date = LocalDate.of(2024, 3, it))) }
        // Entries for March 1 to 4, queried with bounds March 2 and 3, give days 3 and 2: newest
        // first, both bounds included.
        assertEquals(listOf(3, 2), journal.getEntriesBetweenDates(patientId, LocalDate.of(2024, 3, 2), LocalDate.of(2024, 3, 3)).map { it.date.dayOfMonth })
    }

    @Test
    fun hbA1cValuesAreKeptNewestFirst() = runBlocking {
        val patientId = db.patientDao().insertPatient(patient())
        val dao = db.hba1cDao()
        dao.insertHbA1c(HbA1cEntity(patientId = patientId, valeur = 7.4, dateMesure = today.minusMonths(3), laboratoire = "Bio"))
        dao.insertHbA1c(HbA1cEntity(patientId = patientId, valeur = 6.8, dateMesure = today, estEstimation = true))
        assertEquals(listOf(6.8, 7.4), dao.getHbA1cByPatientList(patientId).map { it.valeur })
        val latest = dao.getLatestHbA1c(patientId)!!
        assertTrue(latest.estEstimation)
        // The latest value, the 6.8 estimate, is the one interpreted as DIABETE_EQUILIBRE.
        assertEquals(HbA1cEntity.Interpretation.DIABETE_EQUILIBRE, latest.interpretation)
    }

    @Test
    fun medicationRemindersComeWithTheirPatient() = runBlocking {
        val patientId = db.patientDao().insertPatient(patient())
        val dao = db.medicamentDao()
        fun med(nom: String, heure: LocalTime, fin: LocalDate? = null) =
            MedicamentEntity(patientId = patientId, nom = nom, dosage = "500 mg", frequence = FrequencePrise.DEUX_FOIS_PAR_JOUR, heurePrise = heure, dateFin = fin)
        val metformine = dao.insertMedicament(med("Metformine", LocalTime.of(8, 30)))
        dao.insertMedicament(med("Insuline", LocalTime.of(21, 0)))
        dao.insertMedicament(med("Ancien", LocalTime.of(9, 0), fin = today.minusDays(1)))

        // Hours 8 to 10 today: Metformine at 08:30 is due, Insuline at 21:00 is outside the hours,
        // and Ancien at 09:00 ended yesterday.
        val rappels = dao.getRappelsForHourRange(8, 10, today)
        assertEquals(listOf("Metformine"), rappels.map { it.medicament.nom })
        assertEquals("Awa Diallo", rappels[0].patient!!.nomComplet)
        // The names are sorted before comparing, so only membership is checked; Ancien is missing
        // because its end date has passed.
        assertEquals(listOf("Insuline", "Metformine"), dao.getAllActiveMedicaments(today).map { it.nom }.sorted())
        dao.updateRappelStatus(metformine, false)
        // With its reminder switched off, Metformine no longer appears, even though its hour is in
        // range.
        assertTrue(dao.getRappelsForHourRange(8, 10, today).isEmpty())
    }

    @Test
    fun appointmentsComeWithTheirPatient() = runBlocking {
        val patientId = db.patientDao().insertPatient(patient())
        val dao = db.rendezVousDao()
        val id = dao.insertRendezVous(RendezVousEntity(patientId = patientId, titre = "Contrôle", dateHeure = today.atTime(10, 0)))
        dao.insertRendezVous(RendezVousEntity(patientId = patientId, titre = "Demain", dateHeure = today.plusDays(1).atTime(9, 0)))
        val ofToday = dao.getRendezVousForDate(today)
        assertEquals(listOf("Contrôle"), ofToday.map { it.rendezVous.titre })
        assertEquals("Diallo", ofToday[0].patient.nom)
        // Confirming by id shows both in the day's confirmed count and on the row itself, while
        // tomorrow's appointment stays out of today's list.
        dao.updateConfirmationStatus(id, true)
        assertEquals(1, dao.getConfirmedCountForDate(today))
        assertTrue(dao.getRendezVousById(id)!!.estConfirme)
    }

    @Test
    fun journalEntryIsFoundByDate() = runBlocking {
        val patientId = db.patientDao().insertPatient(patient())
        val dao = db.journalDao()
        dao.insertEntry(JournalEntity(patientId = patientId, date = today, heuresSommeil = 6.5, pas = 8000, notes = "Marche"))
        val entry = dao.getEntryByDate(patientId, today)!!
        assertEquals(8000, entry.pas)
        dao.updateEntry(entry.copy(notes = "Vélo"))
        assertEquals("Vélo", dao.getEntryById(entry.id)!!.notes)
        assertEquals(1, dao.getEntryCount(patientId))
    }

    @Test
    fun pendingOperationsAreCountedUntilDeleted() = runBlocking {
        val dao = db.pendingOperationDao()
        // Collects the first two emissions of getPendingCount in the background; take(2) lets the
        // collection end so that await can return.
        val counts = async { dao.getPendingCount().take(2).toList() }
        // Yielding lets the collector start before any insert, so its first emission is the empty
        // count, 0.
        yield()
        val id = dao.insert(PendingOperationEntity(operationType = "SET", collection = "patients", documentId = "p1", payload = "{}"))
        dao.insert(PendingOperationEntity(operationType = "DELETE", collection = "patients", documentId = "p2", payload = "{}"))
        assertEquals(listOf("p1", "p2"), dao.getPendingOperations().map { it.documentId })
        dao.deleteById(id)
        assertEquals(1, dao.pendingCount())
        assertEquals(0, counts.await().first())
    }

    @Test
    fun aiAnswersAreCachedUntilTheyExpire() = runBlocking {
        val dao = db.aiCacheDao()
        // Times here are plain numbers passed to each call: the entry is created at 1 000 and
        // expires at 2 000.
        dao.insert(AiCacheEntity(queryHash = "a1", response = "Réponse", createdAt = 1_000, expiresAt = 2_000))
        dao.incrementHitCount("a1")
        // At 1 500 the entry is still live, and the single increment shows as hitCount 1.
        assertEquals(1, dao.getCached("a1", 1_500)!!.hitCount)
        // At exactly 2 000 the entry counts as expired, so its validity stops short of its own
        // expiry instant.
        assertNull(dao.getCached("a1", 2_000))
        dao.purgeExpired(2_000)
        assertEquals(0, dao.count())
    }

    @Test
    fun deletingAPatientDeletesItsData() = runBlocking {
        val keep = db.patientDao().insertPatient(patient("Ba"))
        val gone = db.patientDao().insertPatient(patient())
        // Each patient gets one reading, one appointment and one journal entry, so the delete
        // below can be checked on both sides.
        listOf(keep, gone).forEach { id ->
            db.glucoseDao().insertLecture(lecture(id, 110.0, LocalDateTime.now()))
            db.rendezVousDao().insertRendezVous(RendezVousEntity(patientId = id, titre = "Suivi", dateHeure = today.atTime(11, 0)))
            db.journalDao().insertEntry(JournalEntity(patientId = id))
        }
        // Deleting by id removes this patient's readings, appointments and journal entries with
        // it, while the other patient's data stays.
        db.patientDao().deletePatientById(gone)
        assertTrue(db.glucoseDao().getLecturesByPatientList(gone).isEmpty())
        assertTrue(db.rendezVousDao().getRendezVousByPatientList(gone).isEmpty())
        assertTrue(db.journalDao().getEntriesByPatientList(gone).isEmpty())
        assertEquals(1, db.glucoseDao().getLecturesByPatientList(keep).size)
    }

    @Test
    fun versionSevenIsMigratedToNine() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // A real file, unlike the in-memory databases above, so that the builder can reopen the
        // old schema.
        val file = context.getDatabasePath("old.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE ai_cache (queryHash TEXT NOT NULL PRIMARY KEY, response TEXT NOT NULL, createdAt INTEGER NOT NULL, expiresAt INTEGER NOT NULL, hitCount INTEGER NOT NULL DEFAULT 0)")
            // The table has no hmac column and the file is marked version 7, so opening it with
            // the builder needs the migrations passed below.
            old.version = 7
        }
        val migrated = DatabaseBase.databaseBuilder(context, BranerexDatabase::class.java, file.path)
            .addMigrations(*BranerexDatabase.MIGRATIONS).build()
        try {
            // Writing and reading hmac works only if the migration added that column; expiresAt at
            // Long.MAX_VALUE keeps the entry live at time 0.
            migrated.aiCacheDao().insert(AiCacheEntity(queryHash = "h", response = "r", expiresAt = Long.MAX_VALUE, hmac = "sig"))
            assertEquals("sig", migrated.aiCacheDao().getCached("h", 0)!!.hmac)
            assertEquals(0, migrated.pendingOperationDao().pendingCount())
        } finally {
            migrated.close()
        }
    }
}
