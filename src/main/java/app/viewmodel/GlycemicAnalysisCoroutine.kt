/*
 * Runs a glycemic analysis for one patient. It marks the UI as analyzing, loads the patient,
 * readings, a measured HbA1c and 30-day statistics, and streams the analysis text into the UI
 * state. It then stores a user placeholder and the final text as chat messages and rebuilds the
 * conversation context. isAnalyzing is cleared on every exit path, and analyseDisponible becomes
 * true only after a full successful run.
 */
package app.viewmodel

import app.model.ChatMessage
import com.branerex.data.entity.HbA1cEntity

import kotlinx.coroutines.flow.update

internal suspend fun GlycemicAnalysisCoroutine(viewModel: ChatbotViewModel, patientId: Long) {
        viewModel._uiState.update { it.copy(isAnalyzing = true, analyseDisponible = false) }

        // If not ready, this returns before any data is loaded, and analyseDisponible stays false.
        if (!viewModel.prepareIsReady()) {
            viewModel._uiState.update { it.copy(isAnalyzing = false) }
            return
        }

        try {
            val patient = viewModel.patientRepository.patientDao.getPatientById(patientId) ?: run {
                viewModel._uiState.update { it.copy(isAnalyzing = false) }
                return
            }

            // Récupérer les lectures et HbA1c
            val lectures = viewModel.glucoseRepository.getReadings(patientId)
            val hba1cList = viewModel.glucoseRepository.hba1cDao.getHbA1cByPatientList(patientId)
            // Only a measured value (estEstimation false) is passed on; if there is none, hba1c is
            // null.
            val hba1c = hba1cList.firstOrNull { !it.estEstimation }
            // The estimate below needs at least 10 readings and a positive mean. It is truncated
            // to one decimal, so 7.46 gives 74 and then 7.4.
            val stats30j = viewModel.glucoseRepository.getStatistics(patientId, 30)

            // Calculer l'HbA1c estimée si nécessaire
            val hba1cEstimee = if (stats30j.totalLectures >= 10 && stats30j.moyenne > 0) {
                (HbA1cEntity.estimerDepuisGlycemieMoyenne(stats30j.moyenne) * 10).toInt() / 10.0
            } else null

            // Générer l'analyse
            var finalAnalysis = ""
            // Each emission replaces the previous text, so finalAnalysis ends up holding the last
            // one.
            viewModel.analysisRepository.streamGlycemiaAnalysis(
                    patient            = patient,
                    lectures           = lectures,
                    hba1c              = hba1c,
                    hba1cEstimee       = hba1cEstimee
                )
                .collect { partial ->
                    finalAnalysis = partial
                    viewModel._uiState.update { it.copy(analysisResult = partial) }
                }

            viewModel.prepareConversation()

            // Enregistrer l'échange dans la conversation
            val messageAnalyse = ChatMessage(
                content  = "[Analyse glycémique demandée]",
                isUser   = true
            )
            viewModel.chatRepository.saveMessages(messageAnalyse, ChatMessage(
                content  = finalAnalysis,
                isUser   = false
            ))
            // The context is rebuilt after saving, so it includes this exchange.
            viewModel.conversationContext = viewModel.chatRepository.buildContext()

            viewModel._uiState.update { it.copy(
                isAnalyzing      = false,
                analyseDisponible = true,
                analysisResult   = finalAnalysis
            ) }

        } catch (e: Exception) {
            // Any failure leaves analyseDisponible false, as it was set at the start.
            viewModel._uiState.update { it.copy(
                isAnalyzing = false,
                error       = e.message
            ) }
        }
    }
