package app.viewmodel

import app.model.PatientConversation
import app.model.UserProfile

/**
 * Écran de la messagerie : les conversations du compte connecté, son profil, les médecins qu'un
 * patient peut contacter et l'ouverture d'une nouvelle conversation.
 */
data class MessagerieUiState(
    val conversations: List<PatientConversation> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentProfile: UserProfile? = null,
    val medecins: List<UserProfile> = emptyList(),
    val showNouvelleConversation: Boolean = false,
    val isSending: Boolean = false
) {
    // The screens read the profile and the doctors under these names.
    val currentUser: UserProfile? get() = currentProfile

    val contacts: List<UserProfile> get() = medecins
}
