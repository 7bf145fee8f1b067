package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun GlucoseViewModel.autoAnalysisJob() {
    try {
        // Without a patient in state, the job ends here and autoAnalysisDone keeps its previous
        // value.
        val patient = _uiState.value.patient ?: return
        val readings = glucoseRepository.getReadings(patientId)
        
        // Vérifier si on a assez de données (min 3 lectures)
        if (readings.size < 3) return
        
        // This takes the first measured, non-estimated point. It is null when every point is an
        // estimate or the list is empty.
        val hba1c = _uiState.value.historicalPoints.firstOrNull { !it.estEstimation }
        val currentValue = _uiState.value.currentValue
        
        val analysis = chatbotRepository.autoAnalyze(
            patient = patient,
            readings = readings,
            hba1c = hba1c,
            estimatedHba1c = currentValue
        )
        
        _uiState.update { 
            it.copy(
                rollyAnalysis = analysis,
                autoAnalysisDone = true
            )
        }
    } catch (e: Exception) {
        // L'analyse auto échoue silencieusement - pas critique
        Log.d("GlucoseVM", "Auto-analysis skipped: ${e.message}")
    }
}

/** Launches autoAnalysisJob (the glucose screen's automatic analysis) from the screen's actions; the continuation argument (null) is not used. */
class AutoAnalysisJob(
    private val viewModel: GlucoseViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.autoAnalysisJob()
}
