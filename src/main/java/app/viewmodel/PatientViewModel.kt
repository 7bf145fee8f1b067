package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.PatientSync
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PatientViewModel(
    private val patientRepository: PatientSync
) : ViewModel() {

    val uiState = MutableStateFlow(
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
}
