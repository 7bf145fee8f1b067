/*
 * Sends the current request to a chosen doctor for validation, then closes the doctor dialog,
 * marks sending, and appends and saves a confirmation chat message; any exception is logged and
 * stored in error.
 */
package app.viewmodel

import android.util.Log
import app.model.ChatMessage
import app.model.UserProfile
import kotlinx.coroutines.flow.update

internal suspend fun AssistantViewModel.sendValidationContinuation(doctor: UserProfile) {
        try {
            // The request id and token both come from this one state snapshot.
            val state = _uiState.value
            doctorRepository.sendValidation(
                requestId = state.requestId,
                requestToken = state.requestToken,
                doctor = doctor
            )

            // Reached only if sendValidation returns without throwing, so a failed send leaves the
            // dialog open.
            _uiState.update {
                it.copy(showDoctorDialog = false, isSending = true, validationTarget = doctor.displayName)
            }

            val confirmContent = "✅ Réponse envoyée à **Dr. ${doctor.displayName}** pour validation médicale.\n" +
                    "Vous serez notifié de sa réponse."

            val doctorMsg = ChatMessage(
                content = confirmContent,
                isUser = false
            )

            _uiState.update { it.copy(messages = it.messages + doctorMsg) }

            // Saved after the UI update, so if saving throws, the message stays shown and the
            // catch also sets error.
            chatRepository.saveMessage(doctorMsg)

        } catch (e: Exception) {
            Log.e("ChatbotViewModel", "Erreur validation", e)
            _uiState.update {
                it.copy(error = "Erreur lors de l'envoi: ${e.message}")
            }
        }
    }
