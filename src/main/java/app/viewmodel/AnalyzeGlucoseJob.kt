/*
 * Runs the on-demand glucose analysis: it picks a patient, gathers readings, the latest HbA1c and
 * 7-day statistics, and sends them to the chatbot repository, whose result goes into
 * rollyAnalysis.
 */
package app.viewmodel

import com.branerex.data.entity.HbA1cEntity
import kotlinx.coroutines.flow.update

/**
 * The isAnalyzing flag is set before any lookup. The two early returns below clear it
 * again.
 */
internal suspend fun GlucoseViewModel.analyzeGlucoseJob() {
    try {
        _uiState.update { it.copy(isAnalyzing = true) }

        // Sans patient sélectionné, on prend le premier patient enregistré
        val patientId = if (this.patientId > 0L) {
            this.patientId
        } else {
            patientRepository.getAllPatientsList().firstOrNull()?.id ?: run {
                _uiState.update { it.copy(isAnalyzing = false) }
                return
            }
        }

        val patient = patientRepository.getPatientById(patientId) ?: run {
            _uiState.update { it.copy(isAnalyzing = false) }
            return
        }

        val readings = glucoseRepository.getReadings(patientId)
        val latestHbA1c = glucoseRepository.getLatestHbA1c(patientId)
        val stats = glucoseRepository.getStatistics(patientId, 7)
        // An estimate from the 7-day mean needs 10 or more readings; with 9 the analysis receives
        // null.
        val estimatedHb = if (stats.totalLectures >= 10) {
            HbA1cEntity.estimerDepuisGlycemieMoyenne(stats.moyenne)
        } else null

        val analysis = chatbotRepository.analyze(patient, readings, latestHbA1c, estimatedHb)

        _uiState.update { it.copy(isAnalyzing = false, rollyAnalysis = analysis) }
    } catch (e: Exception) {
        // Any failure, including in the chatbot call, clears the flag and stores the message as
        // error.
        _uiState.update { it.copy(isAnalyzing = false, error = "Erreur d'analyse: ${e.message}") }
    }
}
