package app.sync

import app.viewmodel.streamPrompt
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the streamed risk prediction for a patient, or a fallback message when there are
 * fewer than three readings or the stream produced nothing.
 */
internal class RiskPredictionCollector(
    private val readings: List<LectureGlucoseEntity>,
    private val predictor: AnalysisRepository,
    private val patient: PatientEntity,
    private val hba1c: HbA1cEntity?
) : suspend (FlowCollector<String>) -> Unit {
    /** The body of the flow that BlockFlow builds. */
    override suspend fun invoke(collector: FlowCollector<String>) = collector.emitPrediction()

    suspend fun FlowCollector<String>.emitPrediction() {
        // With fewer than three readings, the fallback is emitted and the predictor is never
        // called.
        if (readings.size < 3) {
            emit("Minimum 3 lectures nécessaires pour une prévision fiable.")
            return
        }
        val prompt = predictor.analysePrediction(patient, readings, hba1c, null)
        // This tracks whether the stream produced any chunk, so an empty stream still ends with
        // one fallback message.
        var emitted = false
        streamPrompt(
            semaphore = predictor.semaphore,
            systemPrompt = "risk_prediction",
            userPrompt = "Évalue le risque métabolique sur les 6 prochaines heures.",
            contextPrefix = prompt,
            imageBytes = null,
            maxTokens = 24
        ).collect {
            emitted = true
            emit(it)
        }
        if (!emitted) emit("Prévision indisponible.")
    }
}
