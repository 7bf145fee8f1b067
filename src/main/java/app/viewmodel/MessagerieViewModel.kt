/*
 * Drives the messaging screen through one state flow. On creation it fetches the current profile
 * and a patient's doctors, then follows the repository's conversations. setLoading and
 * startNewConversation only toggle the new-conversation chooser.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.UserRole
import app.sync.AuthRepository
import app.sync.ChatRepository2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessagerieViewModel(
    val messagerieRepository: ChatRepository2,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Public and mutable, so any holder can update it; uiStateFlow is the same state, read-only.
     */
    val uiState = MutableStateFlow(
        MessagerieUiState(
            conversations = emptyList(),
            isLoading = false,
            error = null,
            currentProfile = null,
            medecins = emptyList(),
            showNouvelleConversation = false
        )
    )
    public val uiStateFlow: StateFlow<MessagerieUiState> = uiState.asStateFlow()

    init {
        // One coroutine runs the steps in order, so conversations are observed only after the
        // profile lookups. An upstream flow error is stored in error and ends collection.
        viewModelScope.launch {
            // Cleared only by the first conversations list or a flow error.
            uiState.update { it.copy(isLoading = true, error = null) }

            // 1) Récupérer le profil
            val profile = authRepository.getCurrentProfile()
            uiState.update { it.copy(currentProfile = profile) }

            // 2) Si patient, charger ses médecins
            if (profile?.role == UserRole.PATIENT) {
                // A null profile or another role leaves medecins unchanged.
                val medecins = authRepository.getMedecins()
                uiState.update { it.copy(medecins = medecins) }
            }

            // 3) Observer les conversations
            messagerieRepository.conversations
                .catch { e -> uiState.update { it.copy(error = e.message, isLoading = false) } }
                .collect { conversations ->
                    uiState.update { it.copy(conversations = conversations, isLoading = false) }
                }

        }
    }

    // Affiche ou masque la création d'une nouvelle conversation
    fun setLoading(value: Boolean) {
        uiState.update { it.copy(showNouvelleConversation = value) }
    }

    /** Ouvre le choix du médecin pour une nouvelle conversation. */
    fun startNewConversation() = setLoading(true)

}
