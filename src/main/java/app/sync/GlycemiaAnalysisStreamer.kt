/*
 * Streams an AI analysis of glucose readings to a collector. An empty reading list yields a fixed
 * notice; otherwise the patient, the latest HbA1c and the average glucose are built into a context
 * for a glucose_analysis stream, and its chunks are forwarded as they arrive.
 */
package app.sync

import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class GlycemiaAnalysisStreamer(
    private val readings: List<Any?>,
    private val analyzer: RiskPredictor,
    private val patient: PatientEntity?,
    private val hba1c: HbA1cEntity?,
    private val averageGlucose: Double?,
) {
    suspend fun collect(collector: FlowCollector<String>) {
        if (readings.isEmpty()) {
            collector.emit("Aucune lecture de glycémie disponible pour l'analyse.")
            return
        }
        val context = analyzer.buildGlucoseContext(
            patient = patient,
            readings = readings,
            latestHbA1c = hba1c,
            averageGlucose = averageGlucose,
        )
        val handled = Ref.BooleanRef()
        analyzer.aiClient.streamAnalysis(
            taskType = "glucose_analysis",
            instructions = "Analyse les tendances glycémiques fournies.",
            context = context,
        ).collect(FlagSettingCollector(handled, collector, 0))
        // If the stream ended without emitting a chunk, the flag is still false and a fallback
        // message is sent.
        if (!handled.element) {
            collector.emit("Analyse indisponible.")
        }
    }
}
