package app.sync

import android.content.Context
import android.util.Base64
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
    /** Créé au premier envoi ; les envois de 3 MB en base64 demandent des délais larges. */
    val httpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).build()
    }

    /**
     * Envoie [file] (dossier « reports ») et retourne son URL publique, son nom et sa taille. Même
     * limite que uploadFile : 3 MB une fois sur le serveur.
     */
    fun sendFile(file: File): Triple<String, String, Long> {
        val bytes = file.readBytes()
        if (bytes.isEmpty()) error("Fichier vide")
        if (bytes.size > 3 * 1024 * 1024) error("Fichier ${bytes.size / 1024} KB depasse la limite Vercel (3 MB). Reduisez la taille.")
        val user = auth.currentUser ?: error("Aucun utilisateur connecte")
        val idToken = kotlinx.coroutines.runBlocking { user.getIdToken(false)?.await()?.token } ?: error("Aucun utilisateur connecte")
        val mimeType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val body = JSONObject().apply {
            put("folder", "reports")
            put("fileName", file.name)
            put("contentType", mimeType)
            put("base64", Base64.encodeToString(bytes, Base64.NO_WRAP))
        }
        val request = Request.Builder()
            .url(UPLOAD_URL)
            .header("Authorization", "Bearer $idToken")
            .post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()
        return httpClient.value.newCall(request).execute().use { response ->
            val responseBody = response.body?.string().orEmpty()
            if (!response.isSuccessful) error("HTTP ${response.code}: ${responseBody.take(200)}")
            val url = JSONObject(responseBody).optString("url")
            if (url.isBlank()) error("URL de retour vide")
            Triple(url, file.name, bytes.size.toLong())
        }
    }

    private fun files(uid: String) = firestore.collection("users").document(uid).collection("files")

    /**
     * Rapport d'un patient sur la période [from]–[to] (incluses), écrit dans le cache de l'app :
     * patient, statistiques et lectures de glycémie de la période, HbA1c, médicaments et journal.
     * [patientId] est le compte (uid) du patient ; sur l'appareil, ses données sont celles des
     * patients locaux.
     */
    suspend fun generate(patientId: String, reportType: String, from: LocalDate, to: LocalDate): Result<File> = runCatching {
        require(!from.isAfter(to)) { "Periode invalide" }
        val patients = patientSync.getAllPatientsList()
        if (patients.isEmpty()) error("Aucun patient enregistre")
        val start = from.atStartOfDay()
        val end = to.plusDays(1).atStartOfDay()
        val text = buildString {
            appendLine("Rapport ${reportType.lowercase()} — du $from au $to")
            appendLine("Compte : $patientId")
            for (patient in patients) {
                appendLine()
                appendLine("Patient : ${patient.nomComplet} (${patient.age} ans), ${patient.typeDiabete.name.replace("_", " ")}")
                val lectures = glucoseRepository.getReadings(patient.id)
                    .filter { !it.dateHeure.isBefore(start) && it.dateHeure.isBefore(end) }
                    .sortedBy { it.dateHeure }
                if (lectures.isEmpty()) {
                    appendLine("Aucune lecture de glycémie sur la période.")
                } else {
                    val valeurs = lectures.map { it.valeur }
                    val dansCible = valeurs.count { it in 70.0..180.0 }
                    appendLine("Lectures : ${lectures.size}, moyenne ${"%.0f".format(valeurs.average())} mg/dL, " +
                        "min ${"%.0f".format(valeurs.min())}, max ${"%.0f".format(valeurs.max())}, " +
                        "dans la cible ${dansCible * 100 / lectures.size} %")
                    lectures.forEach { appendLine("  ${it.dateHeure} ; ${it.valeur} mg/dL ; ${it.contexte.displayName}") }
                }
                glucoseRepository.getLastHbA1c(patient.id)
                    .filter { !it.dateMesure.isBefore(from) && !it.dateMesure.isAfter(to) }
                    .forEach { appendLine("HbA1c ${it.dateMesure} : ${it.valeur} %") }
                medicamentBackup.medicamentDao.getMedicamentsByPatientList(patient.id)
                    .forEach { appendLine("Médicament : ${it.nom} ${it.dosage}") }
                journalRepository.remote.getEntriesByPatientList(patient.id)
                    .filter { !it.date.isBefore(from) && !it.date.isAfter(to) }
                    .forEach { appendLine("Journal ${it.date} : ${it.notes}") }
            }
        }
        val dir = File(context.cacheDir, "reports").apply { mkdirs() }
        File(dir, "rapport_${reportType.lowercase()}_${from}_$to.txt").apply { writeText(text) }
    }

    /** Toutes les lectures de glycémie, en CSV, dans le cache de l'app ; retourne le chemin du fichier. */
    suspend fun exportCsv(): Result<String> = runCatching {
        val text = buildString {
            appendLine("patient;date;valeur_mg_dl;contexte;notes")
            for (patient in patientSync.getAllPatientsList()) {
                glucoseRepository.getReadings(patient.id).sortedBy { it.dateHeure }.forEach {
                    appendLine("${patient.nomComplet};${it.dateHeure};${it.valeur};${it.contexte.name};${it.notes.replace(";", ",")}")
                }
            }
        }
        val dir = File(context.cacheDir, "exports").apply { mkdirs() }
        File(dir, "glycemies_${LocalDate.now()}.csv").apply { writeText(text) }.absolutePath
    }

    /** Envoie [file] et le note dans les fichiers du compte (users/{uid}/files). */
    suspend fun upload(file: File): CloudFile {
        val (url, name, size) = withContext(Dispatchers.IO) { sendFile(file) }
        val uid = auth.currentUser?.uid ?: error("Aucun utilisateur connecte")
        val cloudFile = CloudFile(name, url, size, System.currentTimeMillis())
        files(uid).add(mapOf("name" to name, "url" to url, "size" to size, "uploadedAt" to cloudFile.uploadedAt)).await()
        return cloudFile
    }

    /** Les [limit] derniers fichiers envoyés par le compte, du plus récent au plus ancien. */
    suspend fun getRecentFiles(limit: Long): List<CloudFile> {
        val uid = auth.currentUser?.uid ?: return emptyList()
        return files(uid).orderBy("uploadedAt", Query.Direction.DESCENDING).limit(limit).get().await()
            .documents.mapNotNull { doc ->
                val url = doc.getString("url") ?: return@mapNotNull null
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
