/*
 * Fetches the doctor list into the chatbot UI state; a failure is only logged, leaving the
 * previous list in place.
 */
package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

class LoadDoctors(private val viewModel: ChatbotViewModel) {

    suspend operator fun invoke() {
        try {
            val doctors = viewModel.doctorRepository.getDoctors()
            viewModel.uiState.update { it.copy(doctors = doctors) }
        } catch (e: Exception) {
            Log.e("ChatbotViewModel", "Erreur chargement médecins", e)
        }
    }
}
