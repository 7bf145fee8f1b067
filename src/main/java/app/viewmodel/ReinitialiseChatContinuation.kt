package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

suspend fun ChatbotViewModel.reinitialiseChat() {
    chatSession.reset()
    Log.d("ChatbotRepository", "reinitialiserChat() \u2014 no-op (stateless proxy)")
    selectedMedecinUid = ""
    // Start from a fresh state, keeping only the doctors and the patient.
    _chatState.update {
        // update applies atomically; every field not passed here falls back to its ChatbotUiState
        // default.
        ChatbotUiState(
            doctors = it.doctors,
            patient = it.patient,
            error = null,
            lastResponse = null
        )
    }
}
