package app.sync

import android.content.Context
import app.speech.SymptomKeywords
import com.branerex.data.entity.AiCacheEntity
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import java.io.IOException
import java.security.MessageDigest

// Les réponses générales de l'assistant (sans données du patient) sont gardées dans ai_cache, sous
// la catégorie et la question normalisée, pour répondre sans réseau à la même question.
private const val KNOWLEDGE_TTL_MS = 30L * 24 * 60 * 60 * 1000

private fun knowledgeKey(category: String, message: String): String =
    MessageDigest.getInstance("SHA-256").digest("$category:${SymptomKeywords.normalize(message)}".toByteArray())
        .joinToString("") { AiCacheEntity.formatByte(it) }

/** Une question générale : ni chiffre ni donnée personnelle, que la réponse gardée peut servir à tous. */
internal fun canAnswer(repository: AnalysisRepository, message: String): Boolean =
    SymptomKeywords.normalize(message).let { it.length >= 3 && it.none(Char::isDigit) }

/** La réponse gardée pour cette question, s'il y en a une encore valide. */
internal suspend fun findContextAnswer(repository: AnalysisRepository, message: String): String? {
    val key = knowledgeKey("general", message)
    return repository.aiCacheDao.getCached(key, System.currentTimeMillis())?.response
        ?.also { repository.aiCacheDao.incrementHitCount(key) }
}

/** Garde la réponse à la question sous [category]. */
internal suspend fun saveExchange(repository: AnalysisRepository, message: String, answer: String, category: String) {
    val now = System.currentTimeMillis()
    repository.aiCacheDao.insert(AiCacheEntity(queryHash = knowledgeKey(category, message), response = answer, createdAt = now, expiresAt = now + KNOWLEDGE_TTL_MS))
}

/** Le contexte clinique envoyé avec la question : patient, glycémie actuelle, lectures et HbA1c. */
internal fun buildContext(patient: PatientEntity?, history: List<LectureGlucoseEntity>, hba1c: HbA1cEntity?, currentGlucose: Double?): String = buildString {
    patient?.let { append("Patient : ${it.nomComplet}, Diabète ${it.typeDiabete.name.replace("_", " ")}, ${it.age} ans\n") }
    currentGlucose?.let { append("Glycémie actuelle : $it mg/dL\n") }
    history.take(50).forEach { append("Lecture ${it.dateHeure} : ${it.valeur} mg/dL (${it.contexte.displayName})\n") }
    hba1c?.let { append("Dernière HbA1c : ${it.valeur}%\n") }
}.trim()

/**
 * Une demande au service d'analyse IA ([mode] est le type de tâche, [system] la consigne, [prompt]
 * les données, [documentContext] le texte d'un document joint) ; la réponse arrive en fragments.
 */
fun streamAiResponse(context: Context, mode: String, system: String, prompt: String, documentContext: String? = null): Flow<String> {
    if (!isNetworkAvailable(context)) throw IOException("Pas de connexion internet")
    val body = JSONObject()
        .put("taskType", mode)
        .put("instructions", system)
        .put("context", if (documentContext.isNullOrBlank()) prompt else "$prompt\nDocument joint :\n$documentContext")
    return streamAiRequest(body)
}
