/*
 * Login screen state; default construction is signed out, idle and error-free.
 */
package app.viewmodel

public data class LoginUiState(
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val showDeleteConfirmation: Boolean = false
)
