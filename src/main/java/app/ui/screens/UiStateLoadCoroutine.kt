/*
 * When the family UI state holds a message, shows it in the snackbar host and suspends until that
 * snackbar ends. It then writes the view model's state flow back with message set to null. With no
 * message it returns at once.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.viewmodel.FamilyUiState
import app.viewmodel.FamilyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shows the pending message of the UI state in a snackbar, then clears it.
 */
internal class UiStateLoadCoroutine(
    private val uiState: State<FamilyUiState>,
    private val repository: SnackbarHostState,
    private val stateHolder: FamilyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = uiState.value.message
        if (message != null) {
            repository.showSnackbar(message)
            val flow: MutableStateFlow<FamilyUiState> = stateHolder.uiStateFlow
            var value: FamilyUiState
            // Compare-and-set loop: if another update lands between the read and the write, the
            // set fails and retries on the newer value, so only message is changed.
            do {
                value = flow.value
            } while (!flow.compareAndSet(value, value.copy(message = null)))
        }
    }
}
