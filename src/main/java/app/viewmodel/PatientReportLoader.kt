/*
 * Produces nutrition advice for one patient. After a consent check it reads the patient, the
 * latest glucose reading and an HbA1c value, then streams the analysis states into the chat UI
 * state. When some text was generated, it saves the request and the answer as a chat exchange.
 */
package app.viewmodel

import app.model.ChatMessage
import kotlinx.coroutines.flow.update

/** Loads the patient's data and asks the chatbot for nutrition advice. */
class PatientReportLoader(
    private val viewModel: ChatbotViewModel,
    private val patientId: Long
) {

    suspend fun load() {
        // Clearing hasAdvice first keeps an old answer from looking current while this load runs.
        viewModel.mutableState.update { it.copy(isLoading = true, hasAdvice = false) }
        // Without consent it only turns loading off and reads nothing.
        if (!viewModel.hasConsent()) return viewModel.mutableState.update { it.copy(isLoading = false) }

        try {
            val patient = viewModel.patientSync.patientDao.getPatientById(patientId)
                ?: return viewModel.mutableState.update { it.copy(isLoading = false) }
            val lastReading = viewModel.glucoseRepository.glucoseDao.getLatestReading(patientId)
            // Takes the first non-estimated entry in the order the DAO returns them, or null if
            // there is none.
            val hba1c = viewModel.glucoseRepository.hba1cDao.getHbA1cByPatientList(patientId)
                .firstOrNull { !it.estEstimation }

            // Keeps the last Success text, and stays empty if the flow emits only Loading or
            // Error.
            var generatedText = ""

            viewModel.analysisRepository
                .getAnalysisStep(patient, lastReading, hba1c)
                .collect { state ->
                    when (state) {
                        is AnalysisState.Success -> {
                            generatedText = state.text
                            viewModel.mutableState.update {
                                it.copy(
                                    advice = state.text,
                                    hasAdvice = true,
                                    isLoading = false
                                )
                            }
                            viewModel.mutableState.update { it.copy(advice = state.text) }
                        }
                        is AnalysisState.Error -> viewModel.mutableState.update {
                            it.copy(
                                error = state.message,
                                isLoading = false
                            )
                        }
                        is AnalysisState.Loading -> viewModel.mutableState.update { it.copy(isLoading = true) }
                    }
                }

            // refreshAdvice runs even when no text was produced.
            viewModel.refreshAdvice()
            // For example, a flow that emitted only Error ends here, and no chat exchange is
            // saved.
            if (generatedText.isEmpty()) return

            val userAction = ChatMessage("[Conseils nutritionnels demandés]", isUser = true)
            val resultCard = ChatMessage(generatedText, isUser = false)
            viewModel.chatRepository.saveExchange(userAction, resultCard)
            // lastAdvice takes the repository's reply, not generatedText.
            viewModel.lastAdvice = viewModel.chatRepository.fetchReply()
            viewModel.mutableState.update { it.copy(isLoading = false, advice = generatedText, hasAdvice = true) }

        } catch (e: Exception) {
            // Exceptions from the reads, the flow or the save all end here. The stored error may
            // be null if the exception has no message.
            viewModel.mutableState.update { it.copy(isLoading = false, error = e.message) }
        }
    }
}
