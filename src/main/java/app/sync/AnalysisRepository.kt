package app.sync

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import com.branerex.data.dao.AiCacheDao
import com.branerex.data.entity.AiCacheEntity
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * Client du service d'analyse IA (POST JSON sur [AI_ANALYSIS_URL]) : analyses glycémiques,
 * prévisions, photos de repas et documents. Les réponses sont gardées 24 h dans ai_cache, par le
 * hash de la requête.
 */
class AnalysisRepository(
    private val authGateway: AuthGateway,
    internal val aiCacheDao: AiCacheDao,
    val context: Context
) {
    /** Au plus deux requêtes IA en parallèle. */
    val semaphore = Semaphore(2)

    /** Historique de la conversation en cours avec l'assistant. */
    private val chatHistory = mutableListOf<String>()

    private val _syncStatus = MutableStateFlow(false)

    /** true pendant qu'une requête au service est en cours. */
    fun observeSyncStatus(): StateFlow<Boolean> = _syncStatus.asStateFlow()

    /** Efface l'historique de la conversation ; une discussion reprise y remet ses réponses [reponses]. */
    fun reinitialiserChat(reponses: List<String> = emptyList()) {
        synchronized(chatHistory) { chatHistory.clear(); chatHistory.addAll(reponses) }
    }

    /** Analyse d'une photo (repas, document) ; [prompt] remplace la consigne par défaut. */
    suspend fun analyze(bitmap: Bitmap, prompt: String?): String {
        val bytes = ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
            out.toByteArray()
        }
        return request("image_analysis", prompt ?: "Analyse le repas sur la photo.", "", bytes)
    }

    /**
     * Analyse du repas décrit par [path] (ReadAnalysisJob lui passe le texte saisi) : la réponse
     * donne ses valeurs en lignes « clé : valeur » (MealAnalysisParser).
     */
    suspend fun analyzeFile(path: String, prompt: String?): String =
        request("meal_analysis", prompt ?: "Analyse ce repas pour un patient diabétique.", "Repas : $path", null)

    /** Interprétation d'un repas analysé avec la glycémie (mg/dL) avant et après le repas. */
    suspend fun analyze(result: AnalysisResult, patientWeight: Double?, patientHeight: Double?): Result<String> = runCatching {
        val context = buildString {
            append("Résultat : ${result.label}\n")
            append("Glucides : ${result.carbGrams} g\nIG : ${result.gi}\nCalories : ${result.calories} kcal\n")
            if (result.flags.isNotEmpty()) append("Indicateurs : ${result.flags.joinToString(", ")}\n")
            patientWeight?.let { append("Glycémie avant : $it mg/dL\n") }
            patientHeight?.let { append("Glycémie après : $it mg/dL\n") }
        }
        request("result_analysis", "Interprète ce résultat pour le patient.", context.trim(), null)
    }

    /** Contexte de prévision du risque : patient, lectures et HbA1c mesurée. */
    fun analysePrediction(patient: PatientEntity?, readings: List<*>, hba1c: HbA1cEntity?, extra: String?): String = buildString {
        if (patient != null) append("Patient : ${patient.nomComplet}, Diabète ${patient.typeDiabete.name.replace("_", " ")}, ${patient.age} ans\n")
        readings.take(50).forEach { r ->
            when (r) {
                is LectureGlucoseEntity -> append("Lecture ${r.dateHeure} : ${r.valeur} mg/dL (${r.contexte.displayName})\n")
                is HbA1cEntity -> append("HbA1c ${r.dateMesure} : ${r.valeur}%\n")
            }
        }
        hba1c?.let { append("Dernière HbA1c : ${it.valeur}%\n") }
        extra?.let { append(it) }
    }.trim()

    /** Analyse glycémique complète d'un patient : lectures, dernière HbA1c mesurée et HbA1c estimée. */
    suspend fun analyze(
        patient: PatientEntity,
        readings: List<LectureGlucoseEntity>,
        hba1c: HbA1cEntity?,
        estimatedHba1c: Double?
    ): String {
        if (readings.isEmpty()) return "Aucune lecture de glycémie disponible pour l'analyse."
        val context = buildString {
            append(analysePrediction(patient, readings, hba1c, null))
            estimatedHba1c?.let { append("\nHbA1c estimée : ${"%.1f".format(it)}%") }
        }
        return request("glucose_analysis", "Analyse les tendances glycémiques fournies.", context, null)
    }

    /** L'analyse lancée d'elle-même après un nouvel enregistrement : la même analyse. */
    suspend fun autoAnalyze(
        patient: PatientEntity,
        readings: List<LectureGlucoseEntity>,
        hba1c: HbA1cEntity?,
        estimatedHba1c: Double?
    ): String = analyze(patient, readings, hba1c, estimatedHba1c)

    /** Analyse des tendances glycémiques ; chaque émission est le texte reçu jusque-là. */
    fun streamGlycemiaAnalysis(
        patient: PatientEntity,
        lectures: List<LectureGlucoseEntity>,
        hba1c: HbA1cEntity?,
        hba1cEstimee: Double?
    ): Flow<String> = flow {
        GlycemiaAnalysisStreamer(lectures, this@AnalysisRepository, patient, hba1c, hba1cEstimee).collect(this)
    }.catch(ChatbotErrorHandler(this, 0))

    /** Contexte de l'analyse glycémique ; [averageGlucose] est l'HbA1c estimée d'après la glycémie moyenne. */
    fun buildGlucoseContext(patient: PatientEntity?, readings: List<Any?>, latestHbA1c: HbA1cEntity?, averageGlucose: Double?): String =
        analysePrediction(patient, readings, latestHbA1c, averageGlucose?.let { "\nHbA1c estimée : $it%" })

    /** Le client du service, sous le nom qu'emploie GlycemiaAnalysisStreamer. */
    val aiClient: AnalysisRepository get() = this

    /** Une analyse du service ; chaque émission est le texte reçu jusque-là, paragraphe par paragraphe. */
    fun streamAnalysis(taskType: String, instructions: String, context: String): Flow<String> = flow {
        val builder = StringBuilder()
        for (part in request(taskType, instructions, context, null).split("\n")) {
            if (builder.isNotEmpty()) builder.append('\n')
            builder.append(part)
            emit(builder.toString())
        }
    }

    /** La cause première d'une erreur, celle dont le message est montré à l'utilisateur. */
    fun unwrapError(error: Throwable): Throwable {
        var cause = error
        while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
        return cause
    }

    fun isNetworkAvailable(): Boolean = isNetworkAvailable(context)

    fun isOnline(): Boolean = isNetworkAvailable(context)

    /**
     * Réponse de l'assistant à une question, avec le contexte du patient quand il y en a un ;
     * chaque émission est un fragment à ajouter au texte déjà reçu.
     */
    fun streamResponse(
        question: String,
        patient: PatientEntity?,
        lectures: List<LectureGlucoseEntity>,
        hba1c: HbA1cEntity?,
        hba1cEstime: Double?,
        contexteEvolutif: String?
    ): Flow<String> = flow {
        val context = buildString {
            patient?.let { append(analysePrediction(it, lectures, hba1c, null)) }
            hba1cEstime?.let { append("\nHbA1c estimée : $it%") }
            if (!contexteEvolutif.isNullOrBlank()) append("\n").append(contexteEvolutif)
        }
        val text = request("chat", question, context.trim(), null)
        text.split("\n").forEachIndexed { i, part -> emit(if (i == 0) part else "\n$part") }
    }

    /** Une requête au service, servie depuis le cache quand la même requête y est encore valide. */
    private suspend fun request(taskType: String, instructions: String, context: String, attachment: ByteArray?): String {
        val history = synchronized(chatHistory) { chatHistory.toList() }
        val hash = MessageDigest.getInstance("SHA-256").run {
            update(taskType.toByteArray()); update(instructions.toByteArray()); update(context.toByteArray())
            history.forEach { update(0.toByte()); update(it.toByteArray()) }
            attachment?.let { update(it) }
            digest().joinToString("") { AiCacheEntity.formatByte(it) }
        }
        val now = System.currentTimeMillis()
        aiCacheDao.getCached(hash, now)?.let {
            aiCacheDao.incrementHitCount(hash)
            return it.response
        }
        val body = JSONObject().apply {
            put("taskType", taskType)
            put("instructions", instructions)
            put("context", context)
            if (attachment != null) put("attachment", Base64.encodeToString(attachment, Base64.NO_WRAP))
            put("history", JSONArray(history))
        }
        val text = semaphore.withPermit {
            _syncStatus.value = true
            try {
                postAiRequest(body)
            } finally {
                _syncStatus.value = false
            }
        }
        if (taskType == "chat") synchronized(chatHistory) { chatHistory.add(text) }
        aiCacheDao.purgeExpired(now)
        aiCacheDao.insert(AiCacheEntity(queryHash = hash, response = text, createdAt = now, expiresAt = now + CACHE_TTL_MS))
        return text
    }

    companion object {
        /** Adresse du service d'analyse IA. */
        val AI_ANALYSIS_URL: String get() = "$API_BASE_URL/api/ai-analysis"
        private const val CACHE_TTL_MS = 24 * 60 * 60 * 1000L
    }
}

/** Le dépôt de l'assistant, sous le nom que lui donnent ses flux (ChatbotErrorHandler, GlycemiaAnalysisStreamer). */
typealias RiskPredictor = AnalysisRepository

private val aiHttpClient by lazy { OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build() }

private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

/** Un POST de [body] au service d'analyse IA, avec le jeton de l'utilisateur connecté ; rend le texte de la réponse. */
internal suspend fun postAiRequest(body: JSONObject): String {
    val token = FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token
    return withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(AnalysisRepository.AI_ANALYSIS_URL)
            .post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
        if (token != null) builder.header("Authorization", "Bearer $token")
        aiHttpClient.newCall(builder.build()).execute().use { response ->
            val responseBody = response.body?.string().orEmpty()
            if (!response.isSuccessful) error("HTTP ${response.code}: ${responseBody.take(200)}")
            JSONObject(responseBody).optString("text").ifBlank { error("Réponse IA vide") }
        }
    }
}

/** La réponse du service à [body] en fragments, ligne après ligne (« \n » en tête des suivantes). */
internal fun streamAiRequest(body: JSONObject, semaphore: Semaphore? = null): Flow<String> = flow {
    val text = semaphore?.withPermit { postAiRequest(body) } ?: postAiRequest(body)
    text.split("\n").forEachIndexed { i, part -> emit(if (i == 0) part else "\n$part") }
}

/** true quand le réseau actif donne accès à internet. */
internal fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    if (manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) return true
    @Suppress("DEPRECATION")
    return manager.activeNetworkInfo?.isConnected == true
}
