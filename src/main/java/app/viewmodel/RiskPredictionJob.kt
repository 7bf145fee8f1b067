/*
 * Runs one streamed risk prediction for a patient and records it in the chatbot view model. It
 * sets loading, gathers the patient, readings and first measured HbA1c, and shows streamed chunks
 * as they arrive. It then refreshes sessions, saves the question and answer, reloads the risk
 * summary and finally sets showPrediction.
 */
package app.viewmodel

import app.model.ChatMessage
import app.sync.ChatbotErrorHandler
import app.sync.RiskPredictionCollector
import app.util.BlockFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

class RiskPredictionJob(
    private val viewModel: ChatbotViewModel,
    private val patientId: Long,
) {
    suspend fun run() {
        var result = ""
        // Leaves the state untouched when no prediction is needed.
        if (!viewModel.isPredictionNeeded()) {
            return
        }
        viewModel.state.update { current ->
            current.copy(loading = true, showPrediction = false)
        }
        try {
            // A missing patient only clears loading, and showPrediction stays false.
            val patient = viewModel.patientSync.patientDao.getPatientById(patientId) ?: run {
                viewModel.state.update { current ->
                    current.copy(loading = false)
                }
                return
            }
            val readings = viewModel.glucoseRepository.getReadings(patientId)
            // Estimated HbA1c entries are skipped, so this can be null.
            val hba1c = viewModel.glucoseRepository.hba1cDao.getHbA1cByPatientList(patientId).firstOrNull { !it.estEstimation }
            val analysisRepository = viewModel.analysisRepository
            BlockFlow(RiskPredictionCollector(readings, analysisRepository, patient, hba1c))
                .catch(ChatbotErrorHandler(analysisRepository, 3))
                .collect { msg ->
                    result = "$result$msg"
                    viewModel.state.update { current ->
                        current.copy(loading = false, prediction = result)
                    }
                }
            viewModel.refreshSessions()
            val question = ChatMessage(content = "[Pr\u00e9vision de risque demand\u00e9e]", isUser = true)
            val answer = ChatMessage(content = result, isUser = false)
            viewModel.repository.saveMessages(question, answer)
            viewModel.riskSummary = viewModel.repository.fetchRiskSummary()
            viewModel.state.update { current ->
                current.copy(loading = false, prediction = result, showPrediction = true)
            }
        } catch (e: Exception) {
            // An exception that reaches this handler clears loading and stores its message as the
            // error.
            viewModel.state.update { current ->
                current.copy(loading = false, error = e.message)
            }
        }
    }
}
