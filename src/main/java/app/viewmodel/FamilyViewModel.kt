package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AlertFirestoreSource
import app.sync.FamilyLink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class FamilyUiState(
    val isLoading:  Boolean = true,
    val patients:   List<FamilyLink> = emptyList(),
    val relatives:  List<FamilyLink> = emptyList(),
    val isInviting: Boolean          = false,
    val message:    String?          = null,
    val error:      String?          = null
) {
    /** Les aidants du compte (les liens qu'il a envoyés), sous les noms que lisent les écrans. */
    val myAidants: List<FamilyLink> get() = relatives
    val caregivers: List<FamilyLink> get() = relatives

    /** Les patients que le compte aide. */
    val myOwners: List<FamilyLink> get() = patients

    val successMessage: String? get() = message
    val errorMessage: String? get() = error

    companion object {
        @JvmField val DEFAULT = FamilyUiState()

        /** copy with the fields whose bit is set in [mask] kept from [s], as OwnerListCollector passes it. */
        @JvmStatic
        fun `copy$default`(
            s: FamilyUiState, isLoading: Boolean, patients: List<FamilyLink>?, relatives: List<FamilyLink>?,
            isInviting: Boolean, message: String?, error: String?, mask: Int,
        ) = FamilyUiState(
            if (mask and 1 != 0) s.isLoading else isLoading,
            if (mask and 2 != 0) s.patients else patients!!,
            if (mask and 4 != 0) s.relatives else relatives!!,
            if (mask and 8 != 0) s.isInviting else isInviting,
            if (mask and 16 != 0) s.message else message,
            if (mask and 32 != 0) s.error else error,
        )
    }
}

class FamilyViewModel(
    internal val familyRepository: AlertFirestoreSource
) : ViewModel() {

    internal val _uiState = MutableStateFlow(FamilyUiState())
    val uiState: StateFlow<FamilyUiState> = _uiState.asStateFlow()

    /** The screens clear a shown message or error through the mutable flow. */
    val uiStateFlow: MutableStateFlow<FamilyUiState> get() = _uiState

    init {
        // Launched separately so a long-running observeHistory cannot hold up the sentRequests
        // collector below.
        viewModelScope.launch { runCatching { familyRepository.observeHistory() }.onFailure { e -> _uiState.update { it.copy(error = e.message) } } }
        // Each emission replaces relatives, newest createdAt first; isLoading stays true until the
        // first emission arrives or the flow fails.
        viewModelScope.launch { familyRepository.sentRequests.catch { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }.collect { requests ->
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    relatives = requests
                        .sortedByDescending { it.createdAt.toDate() }
                )
            }
        }}
        viewModelScope.launch { collectFlowContinuation() }
    }

    /** Chaque émission remplace la liste des patients que le compte aide. */
    fun onAidantLinkChanged(links: List<FamilyLink>) {
        _uiState.update { it.copy(isLoading = false, patients = links.sortedByDescending { link -> link.createdAt.toDate() }) }
    }

    fun acceptInvitation(code: String) {
        viewModelScope.launch { AcceptInvitation(this@FamilyViewModel, code)() }
    }

    /** Le patient invite l'aidant dont le compte porte [email] ; l'aidant accepte ou refuse l'invitation. */
    fun invite(email: String, nom: String) {
        if (_uiState.value.relatives.any { it.active || it.status == "PENDING" }) return _uiState.update { it.copy(error = "Version gratuite : 1 aidant maximum") }
        _uiState.update { it.copy(isInviting = true) }
        viewModelScope.launch {
            familyRepository.createInvitation(email, nom).fold(
                onSuccess = { _uiState.update { s -> s.copy(isInviting = false, message = "Invitation creee") } },
                onFailure = { ex -> _uiState.update { s -> s.copy(isInviting = false, error = "Erreur : ${ex.message}") } }
            )
        }
    }

    fun declineInvitation(linkId: String) {
        viewModelScope.launch { refuseInvitationContinuation(linkId) }
    }

    fun activateLink(linkId: String) {
        viewModelScope.launch { activateLinkContinuation(linkId) }
    }

    /** L'aidant supprime son lien au patient [ownerUid]. */
    fun removeMember(ownerUid: String) {
        viewModelScope.launch { deleteLink(ownerUid) }
    }
}
