package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renralin.actions.SessionFlowContinuation
import app.renralin.actions.StateFlowCollector
import app.sync.PatientSync
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PatientViewModel(
    private val patientRepository: PatientSync
) : ViewModel() {

    @JvmField val uiState = MutableStateFlow(
        PatientListUiState(
            patients    = emptyList(),
            searchQuery = "",
            isLoading   = false,
            error       = null
        )
    )

    val query = MutableStateFlow("")

    /**
     * Both collectors run concurrently in viewModelScope, so neither blocks the other. Both stop
     * when the ViewModel is cleared.
     */
    init {
        // ✅ 1. Observer les patients
        viewModelScope.launch { observePatients() }

        // ✅ 2. Observer la recherche
        viewModelScope.launch { observeQuery() }
    }

    /** The repository under the name the job files read. */
    val patientSync: PatientSync get() = patientRepository

    /**
     * Each query switches to its DAO flow (SessionFlowContinuation, kind 1: every patient for a
     * blank query, a search otherwise); each list goes into uiState (StateFlowCollector, kind 8).
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun observePatients() {
        uiState.update { it.copy(isLoading = true) }
        query.transformLatest(SessionFlowContinuation(this) as suspend FlowCollector<Any?>.(String) -> Unit)
            .collect(StateFlowCollector(this, 8))
    }

    /** Mirrors the query into uiState, so the search field shows it. */
    suspend fun observeQuery() {
        query.collect { q -> uiState.update { it.copy(searchQuery = q) } }
    }
}
