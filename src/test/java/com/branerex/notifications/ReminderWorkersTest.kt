/*
 * Builds each reminder worker with BranerexWorkerFactory over a fresh in-memory database, runs it
 * once through runDueWork, and reads back the texts of the notifications it posted. The tests
 * check which patients and medicaments the workers skip, and that a closed database fails the run
 * without a retry.
 */
package com.branerex.notifications

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import com.branerex.data.database.BranerexDatabase
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.FrequencePrise
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.MedicamentEntity
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import com.branerex.sync.BranerexWorkerFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import persistence.DatabaseBase
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** The reminder workers, built by the app's worker factory and run by WorkManager. */
@RunWith(RobolectricTestRunner::class)
class ReminderWorkersTest {
    /**
     * A getter, so the application is looked up on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var db: BranerexDatabase

    @Before
    fun open() {
        db = DatabaseBase.databaseBuilder(app, BranerexDatabase::class.java, null).build()
    }

    @After
    fun close() {
        if (::db.isInitialized) db.close()
    }

    private fun patient(nom: String) = runBlocking {
        db.patientDao().insertPatient(PatientEntity(nom = nom, prenom = "Awa", dateNaissance = LocalDate.of(1980, 5, 2), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2))
    }

    private fun run(worker: Class<out ListenableWorker>): ListenableWorker.Result {
        val workManager = q2.p_2.G(app)
        // The factory gets this test's database; the second lambda throws an IllegalStateException
        // through error(), so any worker reaching for it fails.
        workManager.workerFactory = BranerexWorkerFactory({ db }, { error("no backup here") })
        q2.m_2(workManager, "rappel", 1, listOf(p2.w_2(worker).a())).R()
        // single() fails unless exactly one run comes back.
        return workManager.runDueWork().single().result
    }

    /**
     * One entry per posted notification: its EXTRA_TEXT, or null if it has none.
     */
    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getString(Notification.EXTRA_TEXT) }

    @Test
    fun measurementReminderGoesToPatientsWithoutAReadingToday() = runBlocking {
        val diallo = patient("Diallo")
        val ba = patient("Ba")
        fun lecture(patientId: Long, at: LocalDateTime) = LectureGlucoseEntity(patientId = patientId, valeur = 110.0, dateHeure = at, contexte = ContexteGlucose.A_JEUN)
        // Ba's reading is at 00:05 today and Diallo's at 23:55 yesterday, ten minutes apart across
        // midnight, so only Diallo has no reading today.
        db.glucoseDao().insertLecture(lecture(ba, LocalDate.now().atTime(0, 5)))
        db.glucoseDao().insertLecture(lecture(diallo, LocalDate.now().minusDays(1).atTime(23, 55)))

        assertTrue(run(GlucoseMeasurementReminderWorker::class.java) is ListenableWorker.Result.Success)
        // Exactly one notification is posted, for Diallo, with the name written prenom then nom.
        assertEquals(listOf("Aucune mesure aujourd'hui pour Awa Diallo"), posted())
    }

    @Test
    fun medicationReminderSkipsSwitchedOffAndEndedMedicaments() = runBlocking {
        val diallo = patient("Diallo")
        fun med(nom: String, rappel: Boolean = true, fin: LocalDate? = null) = MedicamentEntity(
            patientId = diallo, nom = nom, dosage = "500 mg", frequence = FrequencePrise.UNE_FOIS_PAR_JOUR,
            heurePrise = LocalTime.of(8, 0), dateFin = fin, rappelActive = rappel)
        // Three medicaments at 08:00: one with its reminder on, one switched off, and one that
        // ended yesterday; only the first is posted.
        db.medicamentDao().insertMedicament(med("Metformine"))
        db.medicamentDao().insertMedicament(med("Insuline", rappel = false))
        db.medicamentDao().insertMedicament(med("Ancien", fin = LocalDate.now().minusDays(1)))

        assertTrue(run(MedicationReminderWorker::class.java) is ListenableWorker.Result.Success)
        // The text is the patient's full name, a colon, then the medicament's name and dosage.
        assertEquals(listOf("Awa Diallo : Metformine 500 mg"), posted())
    }

    @Test
    fun aDatabaseErrorFailsTheRunWithoutRetry() {
        // With the database closed, the worker's reads fail; the run must end in Failure rather
        // than Retry, and must post nothing.
        db.close()
        assertTrue(run(GlucoseMeasurementReminderWorker::class.java) is ListenableWorker.Result.Failure)
        assertTrue(posted().isEmpty())
    }
}
