/*
 * Validations screen state; its list holds PatientSummary values imported under the alias
 * ValidationResult.
 */
package app.viewmodel

import app.model.PatientSummary as ValidationResult

data class ValidationsUiState(
    val validations: List<ValidationResult>,
    val isLoading: Boolean,
    val isMedecin: Boolean,
    val error: String?,
    val isProcessing: Boolean = false
)
