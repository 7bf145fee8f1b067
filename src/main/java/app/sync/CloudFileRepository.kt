/*
 * Uploads files to the app's upload server and builds a patient's PDF reports and CSV glucose
 * exports in the app cache. `upload` runs the blocking `sendFile` on the IO dispatcher and then
 * records the returned URL, name and size in the account's `users/{uid}/files`, which
 * `getRecentFiles` reads back newest first. `generate` first collects a `PatientReportData`. For
 * the signed-in user's own uid it comes from the local record; for any other uid it comes from
 * data shared over an active link. It then draws the data page by page through `PdfWriter`.
 */
package app.sync

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.util.Base64
import app.report.Col
import app.report.DoctorReportData
import app.report.PatientReportData
import app.report.PdfWriter
import app.report.ReportStyle
import com.branerex.data.entity.ContexteGlucose
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.net.URLConnection
import java.util.concurrent.TimeUnit

/**
 * Fichiers envoyés au serveur d'upload de l'app ([UPLOAD_URL], stockage Supabase derrière le proxy
 * Vercel) : pièces jointes (uploadFile) et rapports générés (sendFile). Les autres dépendances sont
 * celles des rapports construits à partir des données du patient.
 */
/** Un fichier envoyé au cloud : nom, URL publique, taille en octets, heure d'envoi (ms). */
data class CloudFile(val name: String, val url: String, val size: Long, val uploadedAt: Long)

/**
 * Most dependencies serve only `generate` and `exportCsv`; `sendFile`, `upload` and
 * `getRecentFiles` use just `auth`, `firestore` and the HTTP client.
 */
class CloudFileRepository(
    val context: Context,
    val firestore: FirebaseFirestore,
    val auth: FirebaseAuth,
    val authRepository: AuthRepository,
    val patientSync: PatientSync,
    val glucoseRepository: GlucoseRepository,
    val medicamentBackup: MedicamentBackup,
    val journalRepository: JournalRepository,
    val journalSyncSource: JournalSyncSource,
    val chatRepository: ChatRepository2,
    val dataSharingRepository: DataSharingRepository
) {
    /** Le compte connecté, sous le nom que lit SharedDataFlowProducer. */
    val session get() = authRepository

    /** Créé au premier envoi ; les envois de 3 MB en base64 demandent des délais larges. */
    val httpClient: Lazy<OkHttpClient> = lazy {
        // Base64 inflates the payload by about 4/3, so a 3 MB file becomes a request body of
        // roughly 4 MB, hence the 60-second write and read timeouts.
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).build()
    }

    /**
     * Envoie [file] (dossier « reports/{uid} » du compte connecté) et retourne son URL publique, son nom et sa taille. Même
     * limite que uploadFile : 3 MB une fois sur le serveur.
     */
    fun sendFile(file: File): Triple<String, String, Long> {
        val bytes = file.readBytes()
        if (bytes.isEmpty()) error("Fichier vide")
        // The limit applies to the raw bytes, 3 × 1024 × 1024 = 3,145,728. The message uses
        // integer division, so 3,500,000 bytes is reported as 3417 KB.
        if (bytes.size > 3 * 1024 * 1024) error("Fichier ${bytes.size / 1024} KB depasse la limite Vercel (3 MB). Reduisez la taille.")
        val user = auth.currentUser ?: error("Aucun utilisateur connecte")
        // `runBlocking` holds the calling thread until the token task ends, so callers must
        // already be off the main thread. `false` takes the cached token unless it has expired. A
        // null token fails with the same message as no user.
        val idToken = kotlinx.coroutines.runBlocking { user.getIdToken(false)?.await()?.token } ?: error("Aucun utilisateur connecte")
        // The type is guessed from the extension, e.g. `rapport.pdf` gives `application/pdf`; an
        // unknown extension falls back to a generic binary type.
        val mimeType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val body = JSONObject().apply {
            put("folder", "reports/${user.uid}")
            put("fileName", file.name)
            put("contentType", mimeType)
            // `NO_WRAP` keeps the encoded text free of line breaks inside the JSON string.
            put("base64", Base64.encodeToString(bytes, Base64.NO_WRAP))
        }
        val request = Request.Builder()
            .url(UPLOAD_URL)
            .header("Authorization", "Bearer $idToken")
            .post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()
        // `execute` is synchronous, and `use` closes the response even when one of the checks
        // below throws.
        return httpClient.value.newCall(request).execute().use { response ->
            val responseBody = response.body?.string().orEmpty()
            // Only the first 200 characters of the server's error body are kept in the exception
            // message.
            if (!response.isSuccessful) error("HTTP ${response.code}: ${responseBody.take(200)}")
            val url = JSONObject(responseBody).optString("url")
            // `optString` yields an empty string when `url` is absent, so a missing field and a
            // blank one fail the same way.
            if (url.isBlank()) error("URL de retour vide")
            Triple(url, file.name, bytes.size.toLong())
        }
    }

    /**
     * This subcollection is shared by `upload` (writes) and `getRecentFiles` (reads).
     */
    private fun files(uid: String) = firestore.collection("users").document(uid).collection("files")

    /**
     * Rapport PDF d'un patient sur la période [from]–[to] (incluses), écrit par [PdfWriter] dans le
     * cache de l'app (reports/{id}.pdf) : textes du médecin ([doctor]), lectures de glycémie de la
     * période et leurs statistiques, HbA1c, médicaments, repas de la période et journal. [patientId] est le compte (uid) du
     * patient : le sien, ses données sont celles de sa fiche locale (getOwnPatient) ; un autre, celles
     * qu'il partage avec le médecin connecté.
     */
    suspend fun generate(
        patientId: String, reportType: String, from: LocalDate, to: LocalDate, doctor: DoctorReportData? = null
    ): Result<File> = runCatching {
        // `from` equal to `to` is allowed and covers that single day.
        require(!from.isAfter(to)) { "Periode invalide" }
        val start = from.atStartOfDay()
        // The end is exclusive midnight after `to`, so `from == to` gives the 24-hour window
        // [start, end).
        val end = to.plusDays(1).atStartOfDay()
        val period = "du $from au $to"
        val zone = java.time.ZoneId.systemDefault()
        // Meal dates are epoch milliseconds, so the bounds are converted in the system zone; the
        // same half-open window applies.
        fun repas(meals: List<app.viewmodel.Meal>) = meals.filter { it.date >= start.atZone(zone).toInstant().toEpochMilli() && it.date < end.atZone(zone).toInstant().toEpochMilli() }
            .sortedBy { it.date }.map { "${java.time.Instant.ofEpochMilli(it.date).atZone(zone).toLocalDateTime().withNano(0)} : ${it.analysis.nomRepas}, " +
                "${it.analysis.carbGrams} g de glucides, IG ${it.analysis.gi}, charge glycémique ${it.analysis.glycemicLoad}" }
        // The user's own uid reads the local record. Any other uid goes through the sharing checks
        // in `DataSharingRepository`.
        val data = if (patientId == auth.currentUser?.uid) {
            val profile = authRepository.currentProfile()
            val patient = patientSync.getOwnPatient()
            // Without a local patient record, the readings, medications and journal are all empty
            // rather than failing.
            val lectures = patient?.let { glucoseRepository.getReadings(it.id) }.orEmpty()
                .filter { !it.dateHeure.isBefore(start) && it.dateHeure.isBefore(end) }.sortedBy { it.dateHeure }
                .map { listOf(it.dateHeure.toString(), "${it.valeur}", it.contexte.displayName) }
            // The local full name wins, then the profile display name. The profile email wins when
            // not blank, then the auth email.
            PatientReportData(
                patientNom = patient?.nomComplet ?: profile?.displayName.orEmpty(),
                patientEmail = profile?.email?.takeIf { it.isNotBlank() } ?: auth.currentUser?.email.orEmpty(), periodLabel = period,
                glucoseLectures = lectures,
                medicaments = patient?.let { medicamentBackup.medicamentDao.getMedicamentsByPatientList(it.id) }.orEmpty()
                    .map { "${it.nom} ${it.dosage}" },
                repas = repas(firestore.collection("users").document(patientId).collection("repas").get().await()
                    .documents.mapNotNull { it.toObject(MealFirestore::class.java)?.toMeal() }),
                journal = patient?.let { journalRepository.remote.getEntriesByPatientList(it.id) }.orEmpty()
                    .filter { !it.date.isBefore(from) && !it.date.isAfter(to) }.map { "${it.date} : ${it.notes}" }
            )
        } else {
            // A null here means no active link, and the thrown error becomes the failure of the
            // returned `Result`.
            val profile = dataSharingRepository.fetchSharedData(patientId) ?: error("Aucune donnee partagee par ce patient")
            val (readings, meals) = dataSharingRepository.fetchSharedRecords(patientId)
            // Readings are filtered by comparing ISO strings against `start` and `end`. A reading
            // with no `dateHeure` becomes an empty string, which sorts before any start, so it is
            // dropped.
            val lectures = readings.filter { (it["dateHeure"] as? String).orEmpty().let { d -> d >= "$start" && d < "$end" } }
                .sortedBy { it["dateHeure"] as? String }
                .map { listOf("${it["dateHeure"]}", "${it["valeur"]}", ContexteGlucose.entries.find { c -> c.name == it["contexte"] }?.displayName ?: "${it["contexte"]}") }
            // Shared reports never include a journal; medications come from the patient's
            // `backups` copy instead of a local table.
            PatientReportData(
                patientNom = profile.displayName, patientEmail = profile.email, periodLabel = period,
                glucoseLectures = lectures, journal = emptyList(), repas = repas(meals),
                medicaments = firestore.collection("backups").document(patientId).collection("medicaments").get().await()
                    .documents.mapNotNull { it.data }.map { "${it["nom"]} ${it["dosage"]}" }
            )
        }
        val dir = File(context.cacheDir, "reports").apply { mkdirs() }
        // Identical type, patient and period give the same name, so regenerating overwrites the
        // earlier file.
        val file = File(dir, "rapport_${reportType.lowercase()}_${patientId}_${from}_$to.pdf")
        val style = ReportStyle()
        val document = PdfDocument()
        // The `finally` closes the native `PdfDocument` even when drawing or writing fails.
        try {
            val writer = PdfWriter(style, document)
            // A page must be open before any section, line or table is drawn.
            writer.newPage()
            if (doctor != null) {
                writer.drawSection("Consultation du Dr ${doctor.medecinNom} pour ${doctor.patientNom}")
                if (doctor.compteRendu.isNotBlank()) writer.drawWrapped("Compte rendu : ${doctor.compteRendu}", style.textPaint)
                if (doctor.ordonnance.isNotBlank()) writer.drawWrapped("Ordonnance : ${doctor.ordonnance}", style.textPaint)
                if (doctor.recommandations.isNotBlank()) writer.drawWrapped("Recommandations : ${doctor.recommandations}", style.textPaint)
            }
            writer.drawSection("Rapport ${reportType.lowercase()} ${data.periodLabel}")
            writer.drawLine("Patient : ${data.patientNom} (${data.patientEmail})", style.textPaint)
            writer.drawSection("Glycémie")
            @Suppress("UNCHECKED_CAST")
            val lectures = data.glucoseLectures as List<List<String>>
            if (lectures.isEmpty()) {
                writer.drawLine("Aucune lecture de glycémie sur la période.", style.textPaint)
            } else {
                // Values that do not parse are left out of the statistics, but the in-range share
                // still divides by all readings. For example, 7 of 10 between 70 and 180 gives 70
                // %, and 2 of 3 truncates to 66 %.
                val valeurs = lectures.mapNotNull { it[1].toDoubleOrNull() }
                writer.drawLine("Lectures : ${lectures.size}, moyenne ${"%.0f".format(valeurs.average())} mg/dL, " +
                    "min ${"%.0f".format(valeurs.min())}, max ${"%.0f".format(valeurs.max())}, " +
                    "dans la cible ${valeurs.count { it in 70.0..180.0 } * 100 / lectures.size} %", style.textPaint)
                // Column widths are fractions of the page width and sum to 1.0.
                val columns = listOf(Col("Date", 0.4f), Col("mg/dL", 0.2f), Col("Contexte", 0.4f))
                writer.drawTable(columns)
                lectures.forEach { writer.drawColumns(columns, it) }
            }
            // An empty list skips its whole section, title included.
            listOf("Médicaments" to data.medicaments, "Repas" to data.repas, "Journal" to data.journal).forEach { (titre, lignes) ->
                if (lignes.isNotEmpty()) {
                    writer.drawSection(titre)
                    lignes.forEach { writer.drawWrapped("$it", style.textPaint) }
                }
            }
            // Only the page still open is finished here; `page` is null when no page is open.
            writer.page?.let { document.finishPage(it) }
            // The document is written before the `finally` closes it; writing after `close` is not
            // possible.
            file.outputStream().use { document.writeTo(it) }
        } finally {
            document.close()
        }
        file
    }

    /** Les lectures de glycémie du [fromDate] au [toDate] inclus, en CSV, dans le cache de l'app ; retourne le chemin du fichier. */
    suspend fun exportCsv(fromDate: LocalDate, toDate: LocalDate): Result<String> = runCatching {
        val text = buildString {
            appendLine("patient;date;valeur_mg_dl;contexte;notes")
            // Every locally stored patient is exported. Semicolons in notes are replaced by commas
            // so each row keeps five fields.
            for (patient in patientSync.getAllPatientsList()) {
                // The date range is inclusive at both ends on the reading's calendar date.
                glucoseRepository.getReadings(patient.id).filter { it.dateHeure.toLocalDate() in fromDate..toDate }.sortedBy { it.dateHeure }.forEach {
                    appendLine("${patient.nomComplet};${it.dateHeure};${it.valeur};${it.contexte.name};${it.notes.replace(";", ",")}")
                }
            }
        }
        val dir = File(context.cacheDir, "exports").apply { mkdirs() }
        // The file is named by today's date, so a second export on the same day overwrites the
        // first.
        File(dir, "glycemies_${LocalDate.now()}.csv").apply { writeText(text) }.absolutePath
    }

    /** Envoie [file] et le note dans les fichiers du compte (users/{uid}/files). */
    suspend fun upload(file: File): CloudFile {
        // `sendFile` blocks on the token and the HTTP call, so it runs on the IO dispatcher.
        val (url, name, size) = withContext(Dispatchers.IO) { sendFile(file) }
        val uid = auth.currentUser?.uid ?: error("Aucun utilisateur connecte")
        val cloudFile = CloudFile(name, url, size, System.currentTimeMillis())
        // The stored `uploadedAt` equals the one in the returned `CloudFile`, so the recent-files
        // list matches what the caller received.
        files(uid).add(mapOf("name" to name, "url" to url, "size" to size, "uploadedAt" to cloudFile.uploadedAt)).await()
        return cloudFile
    }

    /** Les [limit] derniers fichiers envoyés par le compte, du plus récent au plus ancien. */
    suspend fun getRecentFiles(limit: Long): List<CloudFile> {
        // Signed out gives an empty list, not an error.
        val uid = auth.currentUser?.uid ?: return emptyList()
        return files(uid).orderBy("uploadedAt", Query.Direction.DESCENDING).limit(limit).get().await()
            .documents.mapNotNull { doc ->
                val url = doc.getString("url") ?: return@mapNotNull null
                // Documents without a URL were skipped above; a missing name, size or time
                // defaults to empty or 0.
                CloudFile(doc.getString("name").orEmpty(), url, doc.getLong("size") ?: 0L, doc.getLong("uploadedAt") ?: 0L)
            }
    }

    companion object {
        /** Serveur d'upload de l'app. */
        val UPLOAD_URL: String get() = "$API_BASE_URL/api/upload-supabase"

        @JvmField
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
