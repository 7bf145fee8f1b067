package app.viewmodel

/**
 * Immutable snapshot; only error may be null, the other fields always hold a value.
 */
data class ValidationsUiState(
    val validations: List<ValidationResult>,
    val isLoading: Boolean,
    val isMedecin: Boolean,
    val error: String?
)
