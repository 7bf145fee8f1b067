package app.viewmodel

import android.util.Base64
import app.sync.AnalysisRepository
import app.sync.nutritionAdvice
import app.sync.streamAiRequest
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Semaphore
import org.json.JSONObject

/** Étapes des conseils nutritionnels : en cours, texte reçu jusque-là, ou erreur. */
sealed class AnalysisState {
    object Loading : AnalysisState()
    data class Success(val text: String) : AnalysisState()
    data class Error(val message: String?) : AnalysisState()
}

/** Les conseils nutritionnels du patient en étapes : Loading, puis le texte reçu jusque-là, ou Error. */
fun AnalysisRepository.getAnalysisStep(patient: PatientEntity, lastReading: LectureGlucoseEntity?, hba1c: HbA1cEntity?): Flow<AnalysisState> = flow {
    emit(AnalysisState.Loading)
    val text = StringBuilder()
    nutritionAdvice(this@getAnalysisStep, patient, lastReading, hba1c).collect {
        text.append(it)
        emit(AnalysisState.Success(text.toString()))
    }
}.catch { emit(AnalysisState.Error(unwrapError(it).message)) }

/**
 * Une demande au service d'analyse IA ([systemPrompt] est le type de tâche, [userPrompt] la consigne,
 * [contextPrefix] les données), au plus [maxTokens] de réponse, sous [semaphore] ; la réponse arrive
 * en fragments.
 */
fun streamPrompt(
    semaphore: Semaphore,
    systemPrompt: String,
    userPrompt: String,
    contextPrefix: String,
    imageBytes: ByteArray?,
    maxTokens: Int
): Flow<String> {
    val body = JSONObject()
        .put("taskType", systemPrompt)
        .put("instructions", userPrompt)
        .put("context", contextPrefix)
        .put("maxTokens", maxTokens)
    if (imageBytes != null) body.put("attachment", Base64.encodeToString(imageBytes, Base64.NO_WRAP))
    return streamAiRequest(body, semaphore)
}
