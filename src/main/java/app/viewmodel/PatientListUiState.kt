package app.viewmodel

import com.branerex.data.entity.PatientEntity as PatientSummary

/**
 * Defaults give the initial state: no patients, empty query, not loading, no error.
 */
data class PatientListUiState(
    val patients: List<PatientSummary> = emptyList(),
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val error: String? = null
)
