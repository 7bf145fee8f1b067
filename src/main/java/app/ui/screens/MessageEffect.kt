/*
 * Shows a snackbar with the localized reset-email confirmation when the auth state's
 * resetEmailSent flag is true, and otherwise returns without suspending.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.viewmodel.AuthUiState
import com.branerex.R

suspend fun MessageEffect(
    snackbarState: SnackbarHostState,
    context: Context,
    uiState: MutableState<AuthUiState>
) {
    if (uiState.value.resetEmailSent) {
        val message = context.getString(
            R.string.login_success_reset_email
        )
        // Suspends until the snackbar is dismissed.
        snackbarState.showSnackbar(message)
    }
}
