package app.sync

import android.content.Context
import android.util.Base64
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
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

    companion object {
        /** Serveur d'upload de l'app. */
        val UPLOAD_URL: String get() = "$API_BASE_URL/api/upload-supabase"

        @JvmField
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
