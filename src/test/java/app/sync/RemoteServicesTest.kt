/*
 * Runs the app's HTTP clients against LocalServer, which is started before each test and stopped
 * after it, and checks what the server recorded or returned. Each test also signs up a new account
 * first; at the end the auth value read at construction is assigned back, and the one database a
 * test may build is closed. The analysis test streams a glycemia report, then checks that an
 * identical request is answered from the ai_cache table. The mail test checks the recorded mail
 * and a refusal, and the file test uploads files through CloudFileRepository and downloads them
 * again from the returned URL.
 */
package app.sync

import android.net.Uri
import com.branerex.data.database.BranerexDatabase
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import app.notify.NotificationClient
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.DatabaseBase
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.time.LocalDateTime

/** The app's HTTP services (AI analysis, report mail, file upload), answered by the local server. */
@RunWith(RobolectricTestRunner::class)
class RemoteServicesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fs = FirebaseFirestore.getInstance()
    private val auth = FirebaseAuth.getInstance()
    private lateinit var server: LocalServer
    /**
     * Set by database() so that stop() can close it; it stays null when a test builds no database.
     */
    private var db: BranerexDatabase? = null
    private val signedIn = auth.f

    @Before
    fun start() {
        server = LocalServer.start()
        // The address is unique for each test, so every test runs as a new account.
        runBlocking { auth.createUserWithEmailAndPassword("r${System.nanoTime()}@x.local", "secret1").await() }
    }

    @After
    fun stop() {
        server.stop()
        db?.close()
        auth.f = signedIn
    }

    private fun database(): BranerexDatabase =
        DatabaseBase.databaseBuilder(context, BranerexDatabase::class.java, null).build().also { db = it }

    @Test
    fun glycemiaIsAnalysedThenServedFromTheCache() = runBlocking {
        val analysis = AnalysisRepository(AuthGateway(auth), database().aiCacheDao(), context)
        val patient = PatientEntity(id = 1, nom = "Diallo", prenom = "Awa", dateNaissance = LocalDate.of(1980, 5, 2), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2)
        // Three fasting readings on 1, 2 and 3 January 2030: mean (60 + 100 + 200) / 3 = 120,
        // minimum 60, maximum 200.
        val lectures = listOf(60.0, 100.0, 200.0).mapIndexed { i, v ->
            LectureGlucoseEntity(patientId = 1, valeur = v, dateHeure = LocalDateTime.of(2030, 1, 1 + i, 8, 0), contexte = ContexteGlucose.A_JEUN)
        }
        // The flow emits the text as it arrives; its last value is taken as the whole answer.
        val text = analysis.streamGlycemiaAnalysis(patient, lectures, null, null).toList().last()
        // The figures are written with a decimal comma.
        assertTrue(text, text.contains("Moyenne : 120,0 mg/dL (minimum 60,0, maximum 200,0)"))
        // The same question is answered from ai_cache, without the service.
        System.setProperty("branerex.api.url", "http://127.0.0.1:9")
        assertEquals(text, analysis.streamGlycemiaAnalysis(patient, lectures, null, null).toList().last())
        System.clearProperty("branerex.api.url")
        // With no readings, the flow emits a single message.
        assertTrue(analysis.streamGlycemiaAnalysis(patient, emptyList(), null, null).toList().single().startsWith("Aucune lecture"))
    }

    @Test
    fun reportIsMailedWithItsLink() = runBlocking {
        val session = DoctorReviewRepository(auth, fs)
        EmailReportSender(session, "medecin@x.local", "Rapport glycémie", "<p>Rapport</p>", "http://x/r.pdf", "r.pdf").send(session).getOrThrow()
        // The recorded mail holds the recipient, subject, HTML body and link, but not the file
        // name.
        assertEquals(LocalServer.Mail("medecin@x.local", "Rapport glycémie", "<p>Rapport</p>", "http://x/r.pdf"), server.mails.last())
        val refused = EmailReportSender(session, "pas-une-adresse", "R", "", "", "").send(session)
        // The server's 400 status for a malformed address is carried in the failure message.
        assertTrue(refused.exceptionOrNull()!!.message!!.startsWith("Email HTTP 400"))
    }

    @Test
    fun filesAreUploadedAndServedBack() = runBlocking {
        val d = database()
        val authRepository = AuthRepository(auth, fs)
        val backup = BackupRepository(d, d.patientDao(), d.glucoseDao(), d.hba1cDao(), d.medicamentDao(), d.rendezVousDao(), d.journalDao(), d.pendingOperationDao())
        val files = CloudFileRepository(context, fs, auth, authRepository, PatientSync(d.patientDao(), backup),
            GlucoseRepository(d.glucoseDao(), d.hba1cDao(), backup), MedicamentBackup(d.medicamentDao(), backup),
            JournalRepository(d.journalDao(), backup), JournalSyncSource(fs, authRepository),
            ChatRepository2(fs, authRepository, NotificationClient(auth)), DataSharingRepository(fs, authRepository))
        val report = File(context.cacheDir, "rapport.pdf").apply { writeBytes("%PDF-1.4 rapport".toByteArray()) }
        val (url, name, size) = deliverFile(files, report).getOrThrow()
        // "%PDF-1.4 rapport" is 16 bytes, and the returned size is the length of the file.
        assertEquals("rapport.pdf" to 16L, name to size)
        assertArrayEquals(report.readBytes(), URL(url).readBytes())

        val attachment = File(context.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
        // The attachment goes through a file Uri instead of a File; the URL is the first value of
        // the result.
        val uploaded = uploadFile(files, Uri.fromFile(attachment)).getOrThrow()
        assertArrayEquals(attachment.readBytes(), URL(uploaded.first).readBytes())

        // 3 × 1024 × 1024 + 1 = 3,145,729 bytes, one byte over the limit that the error message
        // names.
        val tooBig = File(context.cacheDir, "gros.pdf").apply { writeBytes(ByteArray(3 * 1024 * 1024 + 1)) }
        assertTrue(deliverFile(files, tooBig).exceptionOrNull()!!.message!!.contains("3 MB"))
    }
}
