/*
 * Holds the sharing screen's state for the signed-in user. On creation it reads the session.
 * Doctors and admins get their local patients, sharings, connections and confirmations loaded into
 * one MedecinUiState flow, and other roles are marked as having no access. Each load catches
 * exceptions and reports them as message text.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ConfirmationStatus
import app.model.UserRole
import app.sync.AuthRepository
import app.sync.DataSharingRepository
import app.sync.PatientSync
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SharingViewModel(
    internal val authRepository:     AuthRepository,
    internal val dataSharingRepository: DataSharingRepository,
    private val patientRepository:  PatientSync
) : ViewModel() {

    internal val _uiState = MutableStateFlow(MedecinUiState())
    val uiState: StateFlow<MedecinUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { resolveRole() }
    }

    private suspend fun resolveRole() {
        // With no session nothing is updated, so the state keeps its defaults.
        val session = authRepository.getSession() ?: return
        when (session.role) {
            // loadPatients finishes before refreshConnections starts, and each one sets isLoading
            // to false on its own.
            UserRole.MEDECIN, UserRole.ADMIN -> { loadPatients(); refreshConnections() }
            else -> _uiState.update { it.copy(isLoading = false, hasAccess = false) }
        }
    }

    internal suspend fun refreshConnections() {
        // Both fetches finish before the single update, so if getConfirmations throws, the
        // connections already fetched are dropped as well.
        try {
            val connections = dataSharingRepository.getConnections()
            val confList    = dataSharingRepository.getConfirmations()
            // This keeps only confirmations that are both ACCEPTED and confirmed. For example, an
            // ACCEPTED one with confirmed false stays in confirmations but is left out here.
            val acceptedConfirmed = confList.filter {
                it.status == ConfirmationStatus.ACCEPTED && it.confirmed
            }
            _uiState.update {
                it.copy(
                    isLoading     = false,
                    connections   = connections,
                    confirmations = confList,
                    acceptedConfirmations = acceptedConfirmed
                )
            }
        } catch (e: Exception) {
            _uiState.update { it.copy(isLoading = false, message = "Erreur: ${e.message}") }
        }
    }

    internal suspend fun loadPatients() {
        try {
            val patients = patientRepository.patientDao.getAllPatientsList()
            val sharings = dataSharingRepository.getSharings()
            _uiState.update { it.copy(isLoading = false, patients = patients, sharings = sharings) }
        } catch (e: Exception) {
            _uiState.update { it.copy(isLoading = false, message = "Erreur: ${e.message}") }
        }
    }

    /**
     * This method only stores the query and does no filtering itself.
     */
    fun updateSearchQuery(query: String) { _uiState.update { it.copy(searchQuery = query) } }
}
