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
) {
    companion object {
        /**
         * copy as LoadingStateCoroutine calls it: a set bit of [mask] keeps that field from [state]
         * (1 patients, 2 searchQuery); isLoading is the one given and error is cleared.
         */
        @JvmStatic
        fun `copy$default`(state: PatientListUiState, patients: List<PatientSummary>?, isLoading: Boolean, mask: Int) =
            PatientListUiState(
                if (mask and 1 != 0) state.patients else patients!!,
                if (mask and 2 != 0) state.searchQuery else "",
                isLoading,
                null
            )
    }
}
